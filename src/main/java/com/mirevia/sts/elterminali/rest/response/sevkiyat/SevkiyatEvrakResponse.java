/*
 * Plain holder for one sevkiyat row: ikmalNo with an altIkmalNo, a kalemAdet count, the mudurluk
 * name and an evrakTuru text. Each has a getter and setter, with no further logic.
 */
package com.mirevia.sts.elterminali.rest.response.sevkiyat;

public class SevkiyatEvrakResponse {

    /**
     * ikmalNo and altIkmalNo are both nullable Integers. A row with only ikmalNo set leaves
     * altIkmalNo null, so readers must not unbox it unchecked.
     */
    private Integer ikmalNo;
    private Integer altIkmalNo;

    private Integer kalemAdet;
    private String mudurluk;
    private String evrakTuru;

    public Integer getIkmalNo() {
        return ikmalNo;
    }

    public void setIkmalNo(Integer ikmalNo) {
        this.ikmalNo = ikmalNo;
    }

    public Integer getAltIkmalNo() {
        return altIkmalNo;
    }

    public void setAltIkmalNo(Integer altIkmalNo) {
        this.altIkmalNo = altIkmalNo;
    }

    public Integer getKalemAdet() {
        return kalemAdet;
    }

    public void setKalemAdet(Integer kalemAdet) {
        this.kalemAdet = kalemAdet;
    }

    public String getMudurluk() {
        return mudurluk;
    }

    public void setMudurluk(String mudurluk) {
        this.mudurluk = mudurluk;
    }


    public String getEvrakTuru() {
        return evrakTuru;
    }

    public void setEvrakTuru(String evrakTuru) {
        this.evrakTuru = evrakTuru;
    }
}
