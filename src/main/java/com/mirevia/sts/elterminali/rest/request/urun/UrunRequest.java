package com.mirevia.sts.elterminali.rest.request.urun;

/**
 * A product lookup by one of: product id, sub-product id, supplier barcode or name.
 */
public class UrunRequest {

    /**
     * Every field starts null; a lookup sets only the one it searches by.
     */
    private Integer urunId;
    private Integer altUrunId;
    private String barkod;
    private String urunAdi;

    /**
     * urunId is the only field with a getter.
     */
    public Integer getUrunId() {
        return urunId;
    }

    public void setUrunId(Integer urunId) {
        this.urunId = urunId;
    }

    public void setAltUrunId(Integer altUrunId) {
        this.altUrunId = altUrunId;
    }

    public void setBarkod(String barkod) {
        this.barkod = barkod;
    }

    public void setUrunAdi(String urunAdi) {
        this.urunAdi = urunAdi;
    }
}
