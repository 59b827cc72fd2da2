/*
 * Plain holder for one ikmal in a sevkiyat listing: its id, an isEmriSayisi count, an ikmalKalem
 * count, and the mudurluk and rota texts. Each has a getter and setter.
 */
package com.mirevia.sts.elterminali.rest.response.sevkiyat;

public class SevkiyatIkmalResponse {

    /**
     * The three Integer fields are boxed, so an unset value is null rather than 0. Summing them
     * across rows needs a null check first.
     */
    private Integer ikmalId;
    private Integer isEmriSayisi;
    private Integer ikmalKalem;

    private String mudurluk;
    private String rota;

    public Integer getIkmalId() {
        return ikmalId;
    }

    public void setIkmalId(Integer ikmalId) {
        this.ikmalId = ikmalId;
    }

    public Integer getIsEmriSayisi() {
        return isEmriSayisi;
    }

    public void setIsEmriSayisi(Integer isEmriSayisi) {
        this.isEmriSayisi = isEmriSayisi;
    }

    public Integer getIkmalKalem() {
        return ikmalKalem;
    }

    public void setIkmalKalem(Integer ikmalKalem) {
        this.ikmalKalem = ikmalKalem;
    }

    public String getMudurluk() {
        return mudurluk;
    }

    public void setMudurluk(String mudurluk) {
        this.mudurluk = mudurluk;
    }

    public String getRota() {
        return rota;
    }

    public void setRota(String rota) {
        this.rota = rota;
    }
}
