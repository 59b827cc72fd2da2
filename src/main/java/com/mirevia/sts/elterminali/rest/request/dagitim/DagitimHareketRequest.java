/*
 * Request body for one dagitim line, carrying depoIslemId, urunKodu, altUrunKodu, miktar and the
 * two flags dagitimYapildi and toplamaYapildi. Unlike the model classes, it has no @Expose marks
 * and extends nothing. Every field is boxed, so an unset field stays null, and by default Gson
 * leaves null fields out of the JSON.
 */
package com.mirevia.sts.elterminali.rest.request.dagitim;

public class DagitimHareketRequest {
    private Integer id;
    private Integer depoIslemId;
    private Integer urunKodu;
    private Integer altUrunKodu;
    /**
     * miktar is a whole Integer here, while the stock figures in the model classes are Double.
     */
    private Integer miktar;
    private Boolean dagitimYapildi;
    private Boolean toplamaYapildi;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getDepoIslemId() {
        return depoIslemId;
    }

    public void setDepoIslemId(Integer depoIslemId) {
        this.depoIslemId = depoIslemId;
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

    public Integer getMiktar() {
        return miktar;
    }

    public void setMiktar(Integer miktar) {
        this.miktar = miktar;
    }

    public Boolean getDagitimYapildi() {
        return dagitimYapildi;
    }

    public void setDagitimYapildi(Boolean dagitimYapildi) {
        this.dagitimYapildi = dagitimYapildi;
    }

    public Boolean getToplamaYapildi() {
        return toplamaYapildi;
    }

    public void setToplamaYapildi(Boolean toplamaYapildi) {
        this.toplamaYapildi = toplamaYapildi;
    }
}
