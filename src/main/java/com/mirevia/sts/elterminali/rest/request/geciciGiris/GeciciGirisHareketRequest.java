/*
 * Plain mutable holder of ten fields combining Integer ids, a BigDecimal quantity, several Strings
 * and a Date; it has no Gson annotations, so any Gson mapping uses the Java field names as keys.
 */
package com.mirevia.sts.elterminali.rest.request.geciciGiris;

import java.math.BigDecimal;
import java.util.Date;

public class GeciciGirisHareketRequest {

    private Integer geciciGirisHareketId;

    private Integer urunKabulHareketId;

    /**
     * BigDecimal keeps the exact decimal sent, including its scale, so 2.50 and 2.5 are not equal
     * under equals; compare with compareTo when the scale may differ.
     */
    private BigDecimal eksikMiktar;

    private String aciklama;

    /**
     * Held as a String here, while the fizikselAlan request classes carry fizikselAlanId as an
     * Integer.
     */
    private String fizikselAlan;

    private Integer altUrunKodu;

    private String marka;

    private String model;

    /**
     * Date is mutable and setSkt stores the reference it receives, so later changes to that object
     * show through getSkt; its JSON form follows the date settings of the Gson instance.
     */
    private Date skt;

    private Integer urunKabulId;

    public Integer getGeciciGirisHareketId() {
        return geciciGirisHareketId;
    }

    public void setGeciciGirisHareketId(Integer geciciGirisHareketId) {
        this.geciciGirisHareketId = geciciGirisHareketId;
    }

    public Integer getUrunKabulHareketId() {
        return urunKabulHareketId;
    }

    public void setUrunKabulHareketId(Integer urunKabulHareketId) {
        this.urunKabulHareketId = urunKabulHareketId;
    }

    public BigDecimal getEksikMiktar() {
        return eksikMiktar;
    }

    public void setEksikMiktar(BigDecimal eksikMiktar) {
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

    public Integer getAltUrunKodu() {
        return altUrunKodu;
    }

    public void setAltUrunKodu(Integer altUrunKodu) {
        this.altUrunKodu = altUrunKodu;
    }

    public String getMarka() {
        return marka;
    }

    public void setMarka(String marka) {
        this.marka = marka;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public Date getSkt() {
        return skt;
    }

    public void setSkt(Date skt) {
        this.skt = skt;
    }

    public Integer getUrunKabulId() {
        return urunKabulId;
    }

    public void setUrunKabulId(Integer urunKabulId) {
        this.urunKabulId = urunKabulId;
    }
}
