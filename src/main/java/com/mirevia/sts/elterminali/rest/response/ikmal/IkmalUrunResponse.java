/*
 * Holds one item's fields as read from JSON by Gson and builds a display label from the name,
 * measure and optional ozellik.
 */
package com.mirevia.sts.elterminali.rest.response.ikmal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IkmalUrunResponse {
    @SerializedName("urunKodu")
    @Expose
    private Integer urunKodu;

    @SerializedName("urunAdi")
    @Expose
    private String urunAdi;

    @SerializedName("miktar")
    @Expose
    private Integer miktar;

    @SerializedName("ozellik")
    @Expose
    private String ozellik;

    @SerializedName("olcu")
    @Expose
    private String olcu;

    @SerializedName("altUrunKodu")
    @Expose
    private Integer altUrunKodu;

    public Integer getUrunKodu() {
        return urunKodu;
    }

    public void setUrunKodu(Integer urunKodu) {
        this.urunKodu = urunKodu;
    }

    public String getUrunAdi() {
        return urunAdi;
    }

    public void setUrunAdi(String urunAdi) {
        this.urunAdi = urunAdi;
    }

    public Integer getMiktar() {
        return miktar;
    }

    public void setMiktar(Integer miktar) {
        this.miktar = miktar;
    }

    public String getOzellik() {
        return ozellik;
    }

    public void setOzellik(String ozellik) {
        this.ozellik = ozellik;
    }

    public String getOlcu() {
        return olcu;
    }

    public void setOlcu(String olcu) {
        this.olcu = olcu;
    }

    public Integer getAltUrunKodu() {
        return altUrunKodu;
    }

    public void setAltUrunKodu(Integer altUrunKodu) {
        this.altUrunKodu = altUrunKodu;
    }

    /**
     * Puts olcu in parentheses directly after urunAdi with no space, then adds ozellik in
     * parentheses after a space only when it is non-null. For example, urunAdi "Bolt", olcu "pcs"
     * and ozellik "M6" give "Bolt(pcs) (M6)", while a null ozellik gives "Bolt(pcs)". A null
     * urunAdi or olcu is concatenated as the text "null", and an empty ozellik still adds " ()".
     */
    public String getUrunAdiWithOzellik() {
        String urunAdiWithOzellik = urunAdi + "(" + olcu + ")";
        if (ozellik == null)
            return urunAdiWithOzellik;
        return urunAdiWithOzellik + " (" + ozellik + ")";
    }
}
