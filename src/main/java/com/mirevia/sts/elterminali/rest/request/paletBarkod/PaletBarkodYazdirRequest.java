/*
 * Gson-mapped request body holding three nullable Integers: id, miktar and cihazId.
 */
package com.mirevia.sts.elterminali.rest.request.paletBarkod;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaletBarkodYazdirRequest {
    /**
     * The field is named Id with a capital letter, but the annotation keeps the JSON key as
     * lowercase "id", which Gson would otherwise write as "Id". For the same reason, setId can
     * assign Id = id without "this".
     */
    @SerializedName("id")
    @Expose
    private Integer Id;

    @SerializedName("miktar")
    @Expose
    private Integer miktar;

    @SerializedName("cihazId")
    @Expose
    private Integer cihazId;

    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public Integer getMiktar() {
        return miktar;
    }

    public void setMiktar(Integer miktar) {
        this.miktar = miktar;
    }

    public Integer getCihazId() {
        return cihazId;
    }

    public void setCihazId(Integer cihazId) {
        this.cihazId = cihazId;
    }
}
