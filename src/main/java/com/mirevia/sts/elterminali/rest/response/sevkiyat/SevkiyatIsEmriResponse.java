/*
 * Plain holder for one isEmri row within an ikmal: ikmalId, isEmriId, an isEmriAdet count and a
 * bolum text, each with a getter and setter. All three Integer fields are nullable, so an unset
 * count reads as null, not 0.
 */
package com.mirevia.sts.elterminali.rest.response.sevkiyat;

public class SevkiyatIsEmriResponse {

    private Integer ikmalId;
    private Integer isEmriId;
    private Integer isEmriAdet;

    private String bolum;

    public Integer getIkmalId() {
        return ikmalId;
    }

    public void setIkmalId(Integer ikmalId) {
        this.ikmalId = ikmalId;
    }

    public Integer getIsEmriId() {
        return isEmriId;
    }

    public void setIsEmriId(Integer isEmriId) {
        this.isEmriId = isEmriId;
    }

    public Integer getIsEmriAdet() {
        return isEmriAdet;
    }

    public void setIsEmriAdet(Integer isEmriAdet) {
        this.isEmriAdet = isEmriAdet;
    }

    public String getBolum() {
        return bolum;
    }

    public void setBolum(String bolum) {
        this.bolum = bolum;
    }
}
