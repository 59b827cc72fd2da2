package com.mirevia.sts.elterminali.rest.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One counted product row of an area; id and siraNo stay null until the server has saved it.
 */
public class SayimHareket implements Serializable {
    @Expose
    private Integer id;
    @Expose
    private Urun urun;
    /**
     * BigDecimal keeps amounts exact: 0.1 plus 0.2 is exactly 0.3.
     */
    @Expose
    private BigDecimal miktar;
    @Expose
    private Integer siraNo;

    public Integer getId() {
        return id;
    }

    public Urun getUrun() {
        return urun;
    }

    /**
     * Only urun and miktar have setters; id and siraNo come only from the server.
     */
    public void setUrun(Urun urun) {
        this.urun = urun;
    }

    public BigDecimal getMiktar() {
        return miktar;
    }

    public void setMiktar(BigDecimal miktar) {
        this.miktar = miktar;
    }

    public Integer getSiraNo() {
        return siraNo;
    }
}
