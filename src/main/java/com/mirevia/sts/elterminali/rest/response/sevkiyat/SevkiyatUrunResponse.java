/*
 * Holds one item line of a sevkiyat: its ikmal, isEmri and sevkiyat ids, mudurluk, miktar, olcu,
 * urunAdi, urunKodu, altUrunKodu, ozellik and barkod, plus a kontrolEdildi flag the caller can
 * set. Unlike the other fields, the flag is a primitive boolean, so it is never null.
 */
package com.mirevia.sts.elterminali.rest.response.sevkiyat;

public class SevkiyatUrunResponse {

    /**
     * ikmalId, isEmriId and sevkiyatId are independent nullable ids. The class does not link them
     * or check that they agree.
     */
    private Integer ikmalId;
    private Integer isEmriId;
    private Integer sevkiyatId;

    private String mudurluk;

    private Integer miktar;
    private String olcu;
    private String urunAdi;
    private Integer urunKodu;
    private Integer altUrunKodu;
    private String ozellik;
    /**
     * barkod is stored exactly as given with no format check, so any comparison against it must
     * allow for null.
     */
    private String barkod;
    /**
     * The explicit false matches the Java default, so each object starts with the flag cleared. It
     * changes only through setKontrolEdildi, or when a JSON mapper writes the field.
     */
    private boolean kontrolEdildi = false;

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

    public Integer getSevkiyatId() {
        return sevkiyatId;
    }

    public void setSevkiyatId(Integer sevkiyatId) {
        this.sevkiyatId = sevkiyatId;
    }

    public String getMudurluk() {
        return mudurluk;
    }

    public void setMudurluk(String mudurluk) {
        this.mudurluk = mudurluk;
    }

    public Integer getMiktar() {
        return miktar;
    }

    public void setMiktar(Integer miktar) {
        this.miktar = miktar;
    }

    public String getOlcu() {
        return olcu;
    }

    public void setOlcu(String olcu) {
        this.olcu = olcu;
    }

    public String getUrunAdi() {
        return urunAdi;
    }

    public void setUrunAdi(String urunAdi) {
        this.urunAdi = urunAdi;
    }

    public Integer getUrunKodu() {
        return urunKodu;
    }

    public void setUrunKodu(Integer urunKodu) {
        this.urunKodu = urunKodu;
    }

    public Integer getAltUrunKodu() {
        return altUrunKodu;
    }

    public void setAltUrunKodu(Integer altUrunKodu) {
        this.altUrunKodu = altUrunKodu;
    }

    public String getOzellik() {
        return ozellik;
    }

    public void setOzellik(String ozellik) {
        this.ozellik = ozellik;
    }

    public String getBarkod() {
        return barkod;
    }

    public void setBarkod(String barkod) {
        this.barkod = barkod;
    }

    public boolean isKontrolEdildi() {
        return kontrolEdildi;
    }

    public void setKontrolEdildi(boolean kontrolEdildi) {
        this.kontrolEdildi = kontrolEdildi;
    }
}
