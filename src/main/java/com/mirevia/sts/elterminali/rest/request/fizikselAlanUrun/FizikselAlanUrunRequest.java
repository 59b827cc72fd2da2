/*
 * Gson-mapped pair of fizikselAlanId and urunKod; it shares its simple name with the five-field
 * class in the fizikselAlan package, so code using both must fully qualify one of them.
 */
package com.mirevia.sts.elterminali.rest.request.fizikselAlanUrun;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FizikselAlanUrunRequest {
    @SerializedName("fizikselAlanId")
    @Expose
    private Integer fizikselAlanId;

    @SerializedName("urunKod")
    @Expose
    private Integer urunKod;

    public Integer getFizikselAlanId() {
        return fizikselAlanId;
    }

    public void setFizikselAlanId(Integer fizikselAlanId) {
        this.fizikselAlanId = fizikselAlanId;
    }

    public Integer getUrunKod() {
        return urunKod;
    }

    public void setUrunKod(Integer urunKod) {
        this.urunKod = urunKod;
    }
}
