/*
 * Gson-mapped request body with six nullable fields, each bound to a JSON key identical to its
 * field name. Callers fill it through the setters, and Gson reads and writes the fields directly
 * by reflection rather than through the accessors.
 */
package com.mirevia.sts.elterminali.rest.request.muayene;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MuayeneHareketRequest {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("geciciGirisId")
    @Expose
    private Integer geciciGirisId;
    @SerializedName("geciciGirisHareketId")
    @Expose
    private Integer geciciGirisHareketId;
    @SerializedName("durum")
    @Expose
    private String durum;
    /**
     * miktar is an Integer rather than an int, so when unset it stays null and a default Gson
     * instance omits it from the output instead of sending 0.
     */
    @SerializedName("miktar")
    @Expose
    private Integer miktar;
    @SerializedName("aciklama")
    @Expose
    private String aciklama;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getGeciciGirisId() {
        return geciciGirisId;
    }

    public void setGeciciGirisId(Integer geciciGirisId) {
        this.geciciGirisId = geciciGirisId;
    }

    public Integer getGeciciGirisHareketId() {
        return geciciGirisHareketId;
    }

    public void setGeciciGirisHareketId(Integer geciciGirisHareketId) {
        this.geciciGirisHareketId = geciciGirisHareketId;
    }

    public String getDurum() {
        return durum;
    }

    public void setDurum(String durum) {
        this.durum = durum;
    }

    public Integer getMiktar() {
        return miktar;
    }

    public void setMiktar(Integer miktar) {
        this.miktar = miktar;
    }

    public String getAciklama() {
        return aciklama;
    }

    public void setAciklama(String aciklama) {
        this.aciklama = aciklama;
    }
}
