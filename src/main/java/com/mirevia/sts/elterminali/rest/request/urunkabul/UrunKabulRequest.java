package com.mirevia.sts.elterminali.rest.request.urunkabul;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson request body for the product-acceptance list filters and for the status change of one
 * record. Fields left null do not filter.
 */
public class UrunKabulRequest {
    @SerializedName("urunKabulId")
    @Expose
    private Integer urunKabulId;
    @SerializedName("vergiNo")
    @Expose
    private String vergiNo;
    @SerializedName("firmaAdi")
    @Expose
    private String firmaAdi;
    @SerializedName("dosyaNo")
    @Expose
    private String dosyaNo;

    public void setUrunKabulId(Integer urunKabulId) {
        this.urunKabulId = urunKabulId;
    }

    public void setVergiNo(String vergiNo) {
        this.vergiNo = vergiNo;
    }

    public void setFirmaAdi(String firmaAdi) {
        this.firmaAdi = firmaAdi;
    }

    public void setDosyaNo(String dosyaNo) {
        this.dosyaNo = dosyaNo;
    }
}
