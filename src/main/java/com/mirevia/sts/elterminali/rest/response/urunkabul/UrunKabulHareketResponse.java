package com.mirevia.sts.elterminali.rest.response.urunkabul;

import com.mirevia.sts.elterminali.rest.response.urun.AltUrunResponse;

import java.util.Date;
import java.util.List;

/**
 * One movement line of a product acceptance, with what its temporary entry recorded so far
 * (physical area, sub-product, expiry date, shortage and note).
 */
public class UrunKabulHareketResponse {

    /**
     * The id a URUNKABULHAR barcode carries.
     */
    private Integer id;
    private Integer urunKodu;
    private String urunAdi;
    private Integer satinalmaHareketNo;
    private Integer miktar;
    private String olcu;
    private String ozellik;
    private String fizikselAlan;
    /**
     * Null or 0 when nothing is missing.
     */
    private Integer eksikMiktar;
    private String aciklama;
    /**
     * Read in RetrofitUtil.DATE_FORMAT, like every Date that comes through the shared Gson.
     */
    private Date sonKullanmaTarihi;
    /**
     * True when the product is taken in as one of its sub-products (brand/model).
     */
    private boolean markaModelOzellik;
    /**
     * True when the product needs an expiry date (son kullanma tarihi).
     */
    private boolean skt;
    private List<AltUrunResponse> altUrunResponseList;
    private Integer altUrunKodu;

    public Integer getId() {
        return id;
    }

    public Integer getUrunKodu() {
        return urunKodu;
    }

    public String getUrunAdi() {
        return urunAdi;
    }

    public Integer getSatinalmaHareketNo() {
        return satinalmaHareketNo;
    }

    public Integer getMiktar() {
        return miktar;
    }

    public String getOlcu() {
        return olcu;
    }

    public String getOzellik() {
        return ozellik;
    }

    public String getFizikselAlan() {
        return fizikselAlan;
    }

    /**
     * This class has only two setters. The area and the sub-product code are the fields the client
     * changes; every other field stays as the server sent it.
     */
    public void setFizikselAlan(String fizikselAlan) {
        this.fizikselAlan = fizikselAlan;
    }

    public Integer getEksikMiktar() {
        return eksikMiktar;
    }

    public String getAciklama() {
        return aciklama;
    }

    public Date getSonKullanmaTarihi() {
        return sonKullanmaTarihi;
    }

    public boolean isMarkaModelOzellik() {
        return markaModelOzellik;
    }

    public boolean isSkt() {
        return skt;
    }

    public List<AltUrunResponse> getAltUrunResponseList() {
        return altUrunResponseList;
    }

    public Integer getAltUrunKodu() {
        return altUrunKodu;
    }

    public void setAltUrunKodu(Integer altUrunKodu) {
        this.altUrunKodu = altUrunKodu;
    }
}
