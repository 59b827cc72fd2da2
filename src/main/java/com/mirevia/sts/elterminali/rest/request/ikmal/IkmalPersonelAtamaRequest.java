/*
 * Gson-mapped request naming two user ids and an ikmalNo. atananUserId and atayanUserId are both
 * Strings with near-identical names, so the compiler cannot catch them being swapped; the JSON
 * keys equal the field names.
 */
package com.mirevia.sts.elterminali.rest.request.ikmal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IkmalPersonelAtamaRequest {

    @SerializedName("atananUserId")
    @Expose
    private String atananUserId;

    @SerializedName("atayanUserId")
    @Expose
    private String atayanUserId;

    @SerializedName("ikmalNo")
    @Expose
    private Integer ikmalNo;

    public String getAtananUserId() {
        return atananUserId;
    }

    public void setAtananUserId(String atananUserId) {
        this.atananUserId = atananUserId;
    }

    public String getAtayanUserId() {
        return atayanUserId;
    }

    public void setAtayanUserId(String atayanUserId) {
        this.atayanUserId = atayanUserId;
    }

    public Integer getIkmalNo() {
        return ikmalNo;
    }

    public void setIkmalNo(Integer ikmalNo) {
        this.ikmalNo = ikmalNo;
    }
}
