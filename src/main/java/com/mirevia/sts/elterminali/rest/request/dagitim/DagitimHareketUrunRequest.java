/*
 * Request body that names one item by barkod, together with hareketId, depoIslemId, fizikselAlanId
 * and urunKodu. The fields are boxed and unannotated, so any field left unset is null and is
 * dropped from the JSON under Gson's default settings.
 */
package com.mirevia.sts.elterminali.rest.request.dagitim;

public class DagitimHareketUrunRequest {

    /**
     * Held as a String, so leading zeros and non-digit characters pass through unchanged.
     */
    private String barkod;
    private Integer hareketId;
    private Integer depoIslemId;
    private Integer fizikselAlanId;
    private Integer urunKodu;

    public Integer getDepoIslemId() {
        return depoIslemId;
    }

    public void setDepoIslemId(Integer depoIslemId) {
        this.depoIslemId = depoIslemId;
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
}
