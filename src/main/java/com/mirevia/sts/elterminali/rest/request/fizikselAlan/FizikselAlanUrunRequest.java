/*
 * Mutable holder for five Integer values, filled either through the all-arguments constructor or
 * through setters. Its fields carry no Gson annotations, so Gson uses the field names as JSON
 * keys, and a Gson instance set to exclude fields without @Expose would skip them all.
 */
package com.mirevia.sts.elterminali.rest.request.fizikselAlan;

public class FizikselAlanUrunRequest {

    /**
     * Declaring the five-argument constructor removes Java's implicit no-argument one. This
     * explicit constructor keeps setter-based construction possible, and Gson uses it when
     * present.
     */
    public FizikselAlanUrunRequest() {
    }

    /**
     * Every argument is Integer, so swapping any two still compiles and silently stores values in
     * the wrong fields.
     */
    public FizikselAlanUrunRequest(Integer fizikselAlanId, Integer urunKod , Integer stokMiktar , Integer perakendeMaks ,
                                   Integer perakendeMin) {
        this.fizikselAlanId = fizikselAlanId;
        this.urunKod = urunKod;
        this.stokMiktar = stokMiktar;
        this.perakendeMaks = perakendeMaks;
        this.perakendeMin = perakendeMin;
    }

    private Integer fizikselAlanId;

    private Integer urunKod;

    private Integer stokMiktar;

    private Integer perakendeMaks;

    private Integer perakendeMin;

    public Integer getFizikselAlanId() {
        return fizikselAlanId;
    }

    public void setFizikselAlanId(Integer fizikselAlanId) {
        this.fizikselAlanId = fizikselAlanId;
    }

    public Integer getUrunKod() {
        return urunKod;
    }

    public void setUrunKod(Integer urunKod) {
        this.urunKod = urunKod;
    }

    public Integer getStokMiktar() {
        return stokMiktar;
    }

    public void setStokMiktar(Integer stokMiktar) {
        this.stokMiktar = stokMiktar;
    }

    public Integer getPerakendeMaks() {
        return perakendeMaks;
    }

    public void setPerakendeMaks(Integer perakendeMaks) {
        this.perakendeMaks = perakendeMaks;
    }

    public Integer getPerakendeMin() {
        return perakendeMin;
    }

    public void setPerakendeMin(Integer perakendeMin) {
        this.perakendeMin = perakendeMin;
    }
}
