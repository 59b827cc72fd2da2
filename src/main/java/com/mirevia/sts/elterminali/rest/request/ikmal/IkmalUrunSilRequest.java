/*
 * Gson-mapped request carrying urunId and altUrunId together with miktar, ikmalNo, ikmalHarNo and
 * depoHareketId. All of these are Integer, so they arrive as null when omitted.
 */
package com.mirevia.sts.elterminali.rest.request.ikmal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IkmalUrunSilRequest {

    /**
     * Keys here are urunId and altUrunId, while IkmalRequest uses urunKod and altUrunKod, so
     * neither class can be filled from the other's JSON without mapping the names.
     */
    @SerializedName("urunId")
    @Expose
    private Integer urunId;

    @SerializedName("altUrunId")
    @Expose
    private Integer altUrunId;

    @SerializedName("miktar")
    @Expose
    private Integer miktar;

    @SerializedName("ikmalNo")
    @Expose
    private Integer ikmalNo;

    /**
     * ikmalHarNo, miktar and depoHareketId share names and Integer types with IkmalToplamaDetay's
     * fields, so those values copy across directly.
     */
    @SerializedName("ikmalHarNo")
    @Expose
    private Integer ikmalHarNo;

    @SerializedName("depoHareketId")
    @Expose
    private Integer depoHareketId;

    public Integer getUrunId() {
        return urunId;
    }

    public void setUrunId(Integer urunId) {
        this.urunId = urunId;
    }

    public Integer getAltUrunId() {
        return altUrunId;
    }

    public void setAltUrunId(Integer altUrunId) {
        this.altUrunId = altUrunId;
    }

    public Integer getMiktar() {
        return miktar;
    }

    public void setMiktar(Integer miktar) {
        this.miktar = miktar;
    }

    public Integer getIkmalNo() {
        return ikmalNo;
    }

    public void setIkmalNo(Integer ikmalNo) {
        this.ikmalNo = ikmalNo;
    }

    public Integer getIkmalHarNo() {
        return ikmalHarNo;
    }

    public void setIkmalHarNo(Integer ikmalHarNo) {
        this.ikmalHarNo = ikmalHarNo;
    }

    public Integer getDepoHareketId() {
        return depoHareketId;
    }

    public void setDepoHareketId(Integer depoHareketId) {
        this.depoHareketId = depoHareketId;
    }
}
