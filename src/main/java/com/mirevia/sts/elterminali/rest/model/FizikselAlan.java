/*
 * Gson data model that holds adi, seviye, perakende, koordinat and a list of FizikselAlanUrun
 * entries. Every field carries @Expose, which matters when Gson is built to skip fields without
 * it. Each FizikselAlanUrun can point back to its FizikselAlan, so the two types link both ways.
 */
package com.mirevia.sts.elterminali.rest.model;

import com.google.gson.annotations.Expose;

import java.util.List;

public class FizikselAlan extends BaseEntity {
    @Expose
    private Integer id;
    @Expose
    private String adi;
    @Expose
    private Integer seviye;
    @Expose
    private Boolean perakende;
    /**
     * Despite its name this is a List, so order is kept and repeats are allowed; it stays null
     * when the JSON lacks it.
     */
    @Expose
    private List<FizikselAlanUrun> fizikselAlanUrunSet;
    @Expose
    private String koordinat;

    public String getAdi() {
        return adi;
    }

    public void setAdi(String adi) {
        this.adi = adi;
    }

    public List<FizikselAlanUrun> getFizikselAlanUrunSet() {
        return fizikselAlanUrunSet;
    }

    public void setFizikselAlanUrunSet(List<FizikselAlanUrun> fizikselAlanUrunSet) {
        this.fizikselAlanUrunSet = fizikselAlanUrunSet;
    }

    /**
     * Overrides the id accessor declared in BaseEntity, using this class's own id field.
     */
    @Override
    public Integer getId() {
        return id;
    }

    @Override
    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getSeviye() {
        return seviye;
    }

    public void setSeviye(Integer seviye) {
        this.seviye = seviye;
    }

    public Boolean getPerakende() {
        return perakende;
    }

    public void setPerakende(Boolean perakende) {
        this.perakende = perakende;
    }

    public String getKoordinat() {
        return koordinat;
    }

    public void setKoordinat(String koordinat) {
        this.koordinat = koordinat;
    }

}
