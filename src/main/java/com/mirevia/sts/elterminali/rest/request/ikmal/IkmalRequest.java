/*
 * Gson-mapped request gathering the acting personelId, a DepoIslemDurumEnum and an
 * IkmalToplamaIslemEnum, several Integer ids and numbers, product codes with miktar and barkod, a
 * Boolean flag and a nested list of IkmalSeriNoRequest items. All fields are boxed types or
 * references, so any key the sender omits deserializes as null. Setters store what they receive
 * without checks.
 */
package com.mirevia.sts.elterminali.rest.request.ikmal;

import com.mirevia.sts.elterminali.enumeration.DepoIslemDurumEnum;
import com.mirevia.sts.elterminali.enumeration.IkmalToplamaIslemEnum;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IkmalRequest {

    @SerializedName("personelId")
    @Expose
    private String personelId;

    @SerializedName("depoIslemDurumEnum")
    @Expose
    private DepoIslemDurumEnum depoIslemDurumEnum;

    /**
     * Boxed Boolean, so it has three states: true, false, and null when the key is absent;
     * unboxing it directly in a condition throws NullPointerException on null.
     */
    @SerializedName("urunSonKontrolOnay")
    @Expose
    private Boolean urunSonKontrolOnay;

    /**
     * ikmalDepoIslemId, ikmalDepoHareketId, ikmalNo and ikmalHareketNo are all Integer, so mixing
     * them up still compiles; match each to its own JSON key.
     */
    @SerializedName("ikmalDepoIslemId")
    @Expose
    private Integer ikmalDepoIslemId;

    @SerializedName("ikmalDepoHareketId")
    @Expose
    private Integer ikmalDepoHareketId;

    @SerializedName("ikmalNo")
    @Expose
    private Integer ikmalNo;

    @SerializedName("ikmalHareketNo")
    @Expose
    private Integer ikmalHareketNo;

    @SerializedName("miktar")
    @Expose
    private Integer miktar;

    @SerializedName("urunKod")
    @Expose
    private Integer urunKod;

    @SerializedName("altUrunKod")
    @Expose
    private Integer altUrunKod;

    @SerializedName("barkod")
    @Expose
    private String barkod;

    @SerializedName("ikmalToplamaIslemEnum")
    @Expose
    private IkmalToplamaIslemEnum ikmalToplamaIslemEnum;

    @SerializedName("ikmalSeriNoRequestList")
    @Expose
    private List<IkmalSeriNoRequest> ikmalSeriNoRequestList;

    public String getPersonelId() {
        return personelId;
    }

    public void setPersonelId(String personelId) {
        this.personelId = personelId;
    }

    public DepoIslemDurumEnum getDepoIslemDurumEnum() {
        return depoIslemDurumEnum;
    }

    public void setDepoIslemDurumEnum(DepoIslemDurumEnum depoIslemDurumEnum) {
        this.depoIslemDurumEnum = depoIslemDurumEnum;
    }

    public Integer getIkmalDepoIslemId() {
        return ikmalDepoIslemId;
    }

    public void setIkmalDepoIslemId(Integer ikmalDepoIslemId) {
        this.ikmalDepoIslemId = ikmalDepoIslemId;
    }

    public Integer getIkmalDepoHareketId() {
        return ikmalDepoHareketId;
    }

    public void setIkmalDepoHareketId(Integer ikmalDepoHareketId) {
        this.ikmalDepoHareketId = ikmalDepoHareketId;
    }

    public Integer getIkmalNo() {
        return ikmalNo;
    }

    public void setIkmalNo(Integer ikmalNo) {
        this.ikmalNo = ikmalNo;
    }

    public Integer getIkmalHareketNo() {
        return ikmalHareketNo;
    }

    public void setIkmalHareketNo(Integer ikmalHareketNo) {
        this.ikmalHareketNo = ikmalHareketNo;
    }

    public Integer getMiktar() {
        return miktar;
    }

    public void setMiktar(Integer miktar) {
        this.miktar = miktar;
    }

    public Integer getUrunKod() {
        return urunKod;
    }

    public void setUrunKod(Integer urunKod) {
        this.urunKod = urunKod;
    }

    public Integer getAltUrunKod() {
        return altUrunKod;
    }

    public void setAltUrunKod(Integer altUrunKod) {
        this.altUrunKod = altUrunKod;
    }

    public Boolean getUrunSonKontrolOnay() {
        return urunSonKontrolOnay;
    }

    public void setUrunSonKontrolOnay(Boolean urunSonKontrolOnay) {
        this.urunSonKontrolOnay = urunSonKontrolOnay;
    }

    public IkmalToplamaIslemEnum getIkmalToplamaIslemEnum() {
        return ikmalToplamaIslemEnum;
    }

    public void setIkmalToplamaIslemEnum(IkmalToplamaIslemEnum ikmalToplamaIslemEnum) {
        this.ikmalToplamaIslemEnum = ikmalToplamaIslemEnum;
    }

    public String getBarkod() {
        return barkod;
    }

    public void setBarkod(String barkod) {
        this.barkod = barkod;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this request's
     * contents.
     */
    public List<IkmalSeriNoRequest> getIkmalSeriNoRequestList() {
        return ikmalSeriNoRequestList;
    }

    public void setIkmalSeriNoRequestList(List<IkmalSeriNoRequest> ikmalSeriNoRequestList) {
        this.ikmalSeriNoRequestList = ikmalSeriNoRequestList;
    }
}
