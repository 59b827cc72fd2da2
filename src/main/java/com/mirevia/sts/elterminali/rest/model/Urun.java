/*
 * Gson model that holds adi, olcu, depoStok, a list of FizikselAlanUrun and one separate
 * FizikselAlanUrun in perakendeStok. Because FizikselAlanUrun points back to Urun, objects can
 * link in a loop.
 */
package com.mirevia.sts.elterminali.rest.model;

import com.google.gson.annotations.Expose;

import java.util.List;

public class Urun extends BaseEntity {

    @Expose
    private Integer id;
    @Expose
    private String adi;
    @Expose
    private String olcu;
    /**
     * Despite its name this is a List; it may repeat entries and is null when the JSON omits it.
     */
    @Expose
    private List<FizikselAlanUrun> fizikselAlanUrunSet;
    @Expose
    private Double depoStok;
    /**
     * A single entry kept apart from the list above; nothing in this class ties it to any item of
     * that list.
     */
    @Expose
    private FizikselAlanUrun perakendeStok;

    @Override
    public Integer getId() {
        return id;
    }

    @Override
    public void setId(Integer id) {
        this.id = id;
    }

    public String getAdi() {
        return adi;
    }

    public void setAdi(String adi) {
        this.adi = adi;
    }

    public String getOlcu() {
        return olcu;
    }

    public void setOlcu(String olcu) {
        this.olcu = olcu;
    }

    public List<FizikselAlanUrun> getFizikselAlanUrunSet() {
        return fizikselAlanUrunSet;
    }

    public void setFizikselAlanUrunSet(List<FizikselAlanUrun> fizikselAlanUrunSet) {
        this.fizikselAlanUrunSet = fizikselAlanUrunSet;
    }

    public Double getDepoStok() {
        return depoStok;
    }

    public void setDepoStok(Double depoStok) {
        this.depoStok = depoStok;
    }

    public FizikselAlanUrun getPerakendeStok() {
        return perakendeStok;
    }

    public void setPerakendeStok(FizikselAlanUrun perakendeStok) {
        this.perakendeStok = perakendeStok;
    }
}
