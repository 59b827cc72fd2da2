/*
 * Mutable holder of product codes, an ikmalHarNo, a miktar, a depoHareketId and a boolean
 * silindiMi flag. Unlike the other ikmal classes, it has no Gson annotations.
 */
package com.mirevia.sts.elterminali.rest.request.ikmal;

public class IkmalToplamaDetay {

    private Integer urunKodu;

    private Integer altUrunKodu;

    private Integer ikmalHarNo;

    private Integer miktar;

    private Integer depoHareketId;

    /**
     * Primitive boolean initialised to false, so it is never null; Gson, using the implicit
     * no-argument constructor, leaves it false when the JSON lacks the key.
     */
    private boolean silindiMi = false;

    public Integer getDepoHareketId() {
        return depoHareketId;
    }

    public void setDepoHareketId(Integer depoHareketId) {
        this.depoHareketId = depoHareketId;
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

    public Integer getIkmalHarNo() {
        return ikmalHarNo;
    }

    public void setIkmalHarNo(Integer ikmalHarNo) {
        this.ikmalHarNo = ikmalHarNo;
    }

    public Integer getMiktar() {
        return miktar;
    }

    public void setMiktar(Integer miktar) {
        this.miktar = miktar;
    }

    public boolean isSilindiMi() {
        return silindiMi;
    }

    public void setSilindiMi(boolean silindiMi) {
        this.silindiMi = silindiMi;
    }
}
