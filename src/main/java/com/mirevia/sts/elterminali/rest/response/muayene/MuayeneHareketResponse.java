/*
 * Holds one muayene movement row as mapped by Gson from JSON. It carries several ids plus
 * urunKodu, altUrunKodu, urunAdi, olcu, marka, miktar, eksikMiktar, barkod, aciklama, fizikselAlan
 * and alturunVeyaSkt. Every field has a @SerializedName equal to its Java name and @Expose, along
 * with a plain getter and setter. There is no logic beyond storing values.
 */
package com.mirevia.sts.elterminali.rest.response.muayene;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MuayeneHareketResponse {
    /**
     * geciciHareketId, urunKabulHareketId and geciciGirisId are independent nullable Integer
     * references. Each one stays null when the JSON omits it, so code reading them must check for
     * null before unboxing.
     */
    @SerializedName("geciciHareketId")
    @Expose
    private Integer geciciHareketId;

    @SerializedName("urunKabulHareketId")
    @Expose
    private Integer urunKabulHareketId;

    @SerializedName("geciciGirisId")
    @Expose
    private Integer geciciGirisId;

    @SerializedName("hareketNo")
    @Expose
    private Integer hareketNo;

    /**
     * id is a separate key from the three ids above and from hareketNo, and the class keeps no
     * relation between them.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("urunKodu")
    @Expose
    private Integer urunKodu;

    @SerializedName("altUrunKodu")
    @Expose
    private Integer altUrunKodu;

    @SerializedName("urunAdi")
    @Expose
    private String urunAdi;

    @SerializedName("olcu")
    @Expose
    private String olcu;

    @SerializedName("marka")
    @Expose
    private String marka;

    /**
     * miktar and eksikMiktar are boxed Integers, so a missing JSON value leaves them null.
     * Comparing or subtracting them without a null check throws NullPointerException on unboxing.
     */
    @SerializedName("miktar")
    @Expose
    private Integer miktar;

    @SerializedName("eksikMiktar")
    @Expose
    private Integer eksikMiktar;

    @SerializedName("barkod")
    @Expose
    private String barkod;

    @SerializedName("aciklama")
    @Expose
    private String aciklama;

    @SerializedName("fizikselAlan")
    @Expose
    private String fizikselAlan;

    /**
     * The key spelling alturunVeyaSkt, with a lower-case u, must match the JSON exactly. Gson
     * matches names case-sensitively, so changing the casing here would leave the field null.
     */
    @SerializedName("alturunVeyaSkt")
    @Expose
    private String alturunVeyaSkt;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUrunKabulHareketId() {
        return urunKabulHareketId;
    }

    public void setUrunKabulHareketId(Integer urunKabulHareketId) {
        this.urunKabulHareketId = urunKabulHareketId;
    }

    public Integer getGeciciGirisId() {
        return geciciGirisId;
    }

    public void setGeciciGirisId(Integer geciciGirisId) {
        this.geciciGirisId = geciciGirisId;
    }

    public Integer getGeciciHareketId() {
        return geciciHareketId;
    }

    public void setGeciciHareketId(Integer geciciHareketId) {
        this.geciciHareketId = geciciHareketId;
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

    public String getUrunAdi() {
        return urunAdi;
    }

    public void setUrunAdi(String urunAdi) {
        this.urunAdi = urunAdi;
    }

    public Integer getHareketNo() {
        return hareketNo;
    }

    public void setHareketNo(Integer hareketNo) {
        this.hareketNo = hareketNo;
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

    public String getMarka() {
        return marka;
    }

    public void setMarka(String marka) {
        this.marka = marka;
    }

    public String getBarkod() {
        return barkod;
    }

    public void setBarkod(String barkod) {
        this.barkod = barkod;
    }

    public Integer getEksikMiktar() {
        return eksikMiktar;
    }

    public void setEksikMiktar(Integer eksikMiktar) {
        this.eksikMiktar = eksikMiktar;
    }

    public String getAciklama() {
        return aciklama;
    }

    public void setAciklama(String aciklama) {
        this.aciklama = aciklama;
    }

    public String getFizikselAlan() {
        return fizikselAlan;
    }

    public void setFizikselAlan(String fizikselAlan) {
        this.fizikselAlan = fizikselAlan;
    }

    public String getAlturunVeyaSkt() {
        return alturunVeyaSkt;
    }

    public void setAlturunVeyaSkt(String alturunVeyaSkt) {
        this.alturunVeyaSkt = alturunVeyaSkt;
    }
}
