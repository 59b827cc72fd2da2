/*
 * A plain holder pairing one barcode string with the product code it belongs to; each accessor
 * reads or writes its field directly.
 */
package com.mirevia.sts.elterminali.rest.response.urunkabul;

/**
 * A supplier barcode known for a product.
 */
public class UrunKabulBarkodResponse {

    private String barkod;
    private Integer urunKodu;

    public String getBarkod() {
        return barkod;
    }

    public void setBarkod(String barkod) {
        this.barkod = barkod;
    }

    public Integer getUrunKodu() {
        return urunKodu;
    }

    public void setUrunKodu(Integer urunKodu) {
        this.urunKodu = urunKodu;
    }
}
