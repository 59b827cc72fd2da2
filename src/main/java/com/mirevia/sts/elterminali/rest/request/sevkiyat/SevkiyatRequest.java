/*
 * Request object for a sevkiyat that bundles six Integer ids (sevkiyatId, depoIslemId,
 * depoPersonelId, aracId, ikmalId and tanimId) with a soaPersonelId string. All fields are
 * nullable and are set only through the setters.
 */
package com.mirevia.sts.elterminali.rest.request.sevkiyat;

public class SevkiyatRequest {

    private Integer sevkiyatId;

    private Integer depoIslemId;
    /**
     * depoPersonelId is an Integer while soaPersonelId is a String, so the two personnel
     * identifiers cannot be copied into each other without a conversion.
     */
    private Integer depoPersonelId;
    private Integer aracId;
    private Integer ikmalId;
    private Integer tanimId;

    private String soaPersonelId;

    public Integer getSevkiyatId() {
        return sevkiyatId;
    }

    public void setSevkiyatId(Integer sevkiyatId) {
        this.sevkiyatId = sevkiyatId;
    }

    public Integer getDepoIslemId() {
        return depoIslemId;
    }

    public void setDepoIslemId(Integer depoIslemId) {
        this.depoIslemId = depoIslemId;
    }

    public Integer getDepoPersonelId() {
        return depoPersonelId;
    }

    public void setDepoPersonelId(Integer depoPersonelId) {
        this.depoPersonelId = depoPersonelId;
    }

    public Integer getAracId() {
        return aracId;
    }

    public void setAracId(Integer aracId) {
        this.aracId = aracId;
    }

    public Integer getIkmalId() {
        return ikmalId;
    }

    public void setIkmalId(Integer ikmalId) {
        this.ikmalId = ikmalId;
    }

    public String getSoaPersonelId() {
        return soaPersonelId;
    }

    public void setSoaPersonelId(String soaPersonelId) {
        this.soaPersonelId = soaPersonelId;
    }

    /**
     * These accessors belong to the tanimId field declared with the other Integer ids, even though
     * they appear after the soaPersonelId accessors.
     */
    public Integer getTanimId() {
        return tanimId;
    }

    public void setTanimId(Integer tanimId) {
        this.tanimId = tanimId;
    }
}
