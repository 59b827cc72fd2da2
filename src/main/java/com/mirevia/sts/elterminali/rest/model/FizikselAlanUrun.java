/*
 * Gson model that joins one Urun to one FizikselAlan and adds a perakende flag and the stock
 * figures stokMiktar, maxPerakende, minPerakende and minimumMiktar. All numbers are boxed Double,
 * so any value missing from the JSON stays null and must be checked before unboxing. Urun and
 * FizikselAlan each hold lists of this type, and this type points back to both, which forms a
 * two-way graph.
 */
package com.mirevia.sts.elterminali.rest.model;

import com.google.gson.annotations.Expose;

public class FizikselAlanUrun extends BaseEntity {
    @Expose
    private Integer id;
    @Expose
    private Urun urun;
    @Expose
    private FizikselAlan fizikselAlan;
    @Expose
    private Boolean perakende;
    @Expose
    private Double stokMiktar;
    @Expose
    private Double maxPerakende;
    @Expose
    private Double minPerakende;
    @Expose
    private Double minimumMiktar;

    /**
     * getId and setId override BaseEntity's accessors, using this class's id field.
     */
    @Override
    public Integer getId() {
        return id;
    }

    @Override
    public void setId(Integer id) {
        this.id = id;
    }

    public Urun getUrun() {
        return urun;
    }

    public void setUrun(Urun urun) {
        this.urun = urun;
    }

    public FizikselAlan getFizikselAlan() {
        return fizikselAlan;
    }

    public void setFizikselAlan(FizikselAlan fizikselAlan) {
        this.fizikselAlan = fizikselAlan;
    }

    public Boolean getPerakende() {
        return perakende;
    }

    public void setPerakende(Boolean perakende) {
        this.perakende = perakende;
    }

    public Double getStokMiktar() {
        return stokMiktar;
    }

    public void setStokMiktar(Double stokMiktar) {
        this.stokMiktar = stokMiktar;
    }

    public Double getMaxPerakende() {
        return maxPerakende;
    }

    public void setMaxPerakende(Double maxPerakende) {
        this.maxPerakende = maxPerakende;
    }

    public Double getMinPerakende() {
        return minPerakende;
    }

    public void setMinPerakende(Double minPerakende) {
        this.minPerakende = minPerakende;
    }

    public Double getMinimumMiktar() {
        return minimumMiktar;
    }

    public void setMinimumMiktar(Double minimumMiktar) {
        this.minimumMiktar = minimumMiktar;
    }
}
