package com.mirevia.sts.elterminali.rest.request.ikmal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One collect (take out) of a replenishment line: the line and the amount taken.
 */
public class IkmalUrunCikisRequest {

    /**
     * The name equals the field's, which fixes the JSON key even if the field is renamed.
     */
    @SerializedName("ikmalDepoHareketId")
    @Expose
    private Integer ikmalDepoHareketId;

    @SerializedName("miktar")
    @Expose
    private Integer miktar;

    public void setIkmalDepoHareketId(Integer ikmalDepoHareketId) {
        this.ikmalDepoHareketId = ikmalDepoHareketId;
    }

    public void setMiktar(Integer miktar) {
        this.miktar = miktar;
    }
}
