/*
 * Flat request object carrying a hareketId, a fizikselAlanId, an urunKodu and a miktar, a
 * minPerakende and maxPerakende pair, a yonetici flag, a barkod and a kullanici string. It has
 * only the default constructor, so all fields start null.
 */
package com.mirevia.sts.elterminali.rest.request.transfer;

public class TransferHareketUrunRequest {
    private Integer hareketId;
    private Integer fizikselAlanId;
    private Integer urunKodu;
    private Integer miktar;
    /**
     * The setters accept any pair of values, so nothing here ensures minPerakende is not above
     * maxPerakende, and either may also be null.
     */
    private Integer maxPerakende;
    private Integer minPerakende;
    /**
     * yonetici is a nullable Boolean, so unboxing it in a condition throws a NullPointerException
     * when it was never set.
     */
    private Boolean yonetici;
    private String barkod;
    private String kullanici;

    public String getKullanici() {
        return kullanici;
    }

    public void setKullanici(String kullanici) {
        this.kullanici = kullanici;
    }

    public Integer getMaxPerakende() {
        return maxPerakende;
    }

    public void setMaxPerakende(Integer maxPerakende) {
        this.maxPerakende = maxPerakende;
    }

    public Integer getMinPerakende() {
        return minPerakende;
    }

    public void setMinPerakende(Integer minPerakende) {
        this.minPerakende = minPerakende;
    }

    public Boolean getYonetici() {
        return yonetici;
    }

    public void setYonetici(Boolean yonetici) {
        this.yonetici = yonetici;
    }

    public String getBarkod() {
        return barkod;
    }

    public void setBarkod(String barkod) {
        this.barkod = barkod;
    }

    public Integer getHareketId() {
        return hareketId;
    }

    public void setHareketId(Integer hareketId) {
        this.hareketId = hareketId;
    }

    public Integer getFizikselAlanId() {
        return fizikselAlanId;
    }

    public void setFizikselAlanId(Integer fizikselAlanId) {
        this.fizikselAlanId = fizikselAlanId;
    }

    public Integer getUrunKodu() {
        return urunKodu;
    }

    public void setUrunKodu(Integer urunKodu) {
        this.urunKodu = urunKodu;
    }

    public Integer getMiktar() {
        return miktar;
    }

    public void setMiktar(Integer miktar) {
        this.miktar = miktar;
    }
}
