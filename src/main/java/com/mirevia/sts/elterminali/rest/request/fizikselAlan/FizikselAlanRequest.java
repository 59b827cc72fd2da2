/*
 * Carries a physical-area id and name as a Gson-mapped request body; the @SerializedName keys fix
 * the JSON names, so renaming a Java field leaves the wire format unchanged while editing an
 * annotation string changes it.
 */
package com.mirevia.sts.elterminali.rest.request.fizikselAlan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FizikselAlanRequest {

    @SerializedName("fizikselAlanId")
    @Expose
    private Integer fizikselAlanId;

    @SerializedName("fizikselAlanAdi")
    @Expose
    private String fizikselAlanAdi;

    public String getFizikselAlanAdi() {
        return fizikselAlanAdi;
    }

    public void setFizikselAlanAdi(String fizikselAlanAdi) {
        this.fizikselAlanAdi = fizikselAlanAdi;
    }

    public Integer getFizikselAlanId() {
        return fizikselAlanId;
    }

    public void setFizikselAlanId(Integer fizikselAlanId) {
        this.fizikselAlanId = fizikselAlanId;
    }

}
