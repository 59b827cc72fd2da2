/*
 * Pairs an ikmalSeriNoId with a seriNo string; without Gson annotations, its JSON keys are the
 * field names, and IkmalRequest nests it as list items.
 */
package com.mirevia.sts.elterminali.rest.request.ikmal;

public class IkmalSeriNoRequest {

    private Integer ikmalSeriNoId;

    private String seriNo;

    public Integer getIkmalSeriNoId() {
        return ikmalSeriNoId;
    }

    public void setIkmalSeriNoId(Integer ikmalSeriNoId) {
        this.ikmalSeriNoId = ikmalSeriNoId;
    }

    public String getSeriNo() {
        return seriNo;
    }

    public void setSeriNo(String seriNo) {
        this.seriNo = seriNo;
    }
}
