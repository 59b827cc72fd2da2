/*
 * One entry of a SayimRequest's list, holding the entry id, an urunId and an altUrunId, a siraNo
 * and a BigDecimal miktar. All fields are nullable.
 */
package com.mirevia.sts.elterminali.rest.request.sayim;

import java.math.BigDecimal;

public class SayimUrunRequest {
    private Integer id;
    /**
     * BigDecimal allows fractional amounts such as 2.5. Compare amounts with compareTo, because
     * equals treats 2.5 and 2.50 as different.
     */
    private BigDecimal miktar;
    private Integer urunId;
    private Integer altUrunId;
    private Integer siraNo;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public BigDecimal getMiktar() {
        return miktar;
    }

    public void setMiktar(BigDecimal miktar) {
        this.miktar = miktar;
    }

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

    public Integer getSiraNo() {
        return siraNo;
    }

    public void setSiraNo(Integer siraNo) {
        this.siraNo = siraNo;
    }
}
