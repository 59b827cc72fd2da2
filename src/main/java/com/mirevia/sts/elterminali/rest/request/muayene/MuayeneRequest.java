/*
 * Gson-mapped request body that pairs two Integer ids, urunKabulId and geciciGirisId, with four
 * String fields. Every field is nullable, and every JSON key equals its field name.
 */
package com.mirevia.sts.elterminali.rest.request.muayene;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MuayeneRequest {
    @SerializedName("urunKabulId")
    @Expose
    private Integer urunKabulId;
    @SerializedName("geciciGirisId")
    @Expose
    private Integer geciciGirisId;
    /**
     * vergiNo and dosyaNo are Strings, so leading zeros and non-digit characters survive
     * serialization unchanged, which a numeric type would not keep.
     */
    @SerializedName("vergiNo")
    @Expose
    private String vergiNo;
    @SerializedName("firmaAdi")
    @Expose
    private String firmaAdi;
    @SerializedName("dosyaNo")
    @Expose
    private String dosyaNo;
    /**
     * durum is plain text here, not an enum, so any string passes through without a check,
     * including an empty one or null.
     */
    @SerializedName("durum")
    @Expose
    private String durum;

    public Integer getUrunKabulId() {
        return urunKabulId;
    }

    public void setUrunKabulId(Integer urunKabulId) {
        this.urunKabulId = urunKabulId;
    }

    public Integer getGeciciGirisId() {
        return geciciGirisId;
    }

    public void setGeciciGirisId(Integer geciciGirisId) {
        this.geciciGirisId = geciciGirisId;
    }

    public String getVergiNo() {
        return vergiNo;
    }

    public void setVergiNo(String vergiNo) {
        this.vergiNo = vergiNo;
    }

    public String getFirmaAdi() {
        return firmaAdi;
    }

    public void setFirmaAdi(String firmaAdi) {
        this.firmaAdi = firmaAdi;
    }

    public String getDosyaNo() {
        return dosyaNo;
    }

    public void setDosyaNo(String dosyaNo) {
        this.dosyaNo = dosyaNo;
    }

    public String getDurum() {
        return durum;
    }

    public void setDurum(String durum) {
        this.durum = durum;
    }

}
