/*
 * Gson model of one operation: an assigned SOAPersonel, a DepoIslemDurumEnum status, a start Date
 * and a list of SayimDepoIslemHareket entries. Every field is marked @Expose, and the id accessors
 * override those of BaseEntity.
 */
package com.mirevia.sts.elterminali.rest.model;

import com.mirevia.sts.elterminali.enumeration.DepoIslemDurumEnum;
import com.google.gson.annotations.Expose;

import java.util.Date;
import java.util.List;

public class SayimDepoIslem extends BaseEntity {
    @Expose
    private Integer id;
    @Expose
    private SOAPersonel atananPersonel;
    /**
     * Gson reads an enum by its constant name, and a name with no matching constant becomes null.
     */
    @Expose
    private DepoIslemDurumEnum durum;
    /**
     * How Gson parses this value depends on the date format or adapter its builder registers.
     */
    @Expose
    private Date baslamaTarihi;
    @Expose
    private List<SayimDepoIslemHareket> hareketSet;

    @Override
    public Integer getId() {
        return id;
    }

    @Override
    public void setId(Integer id) {
        this.id = id;
    }

    public SOAPersonel getAtananPersonel() {
        return atananPersonel;
    }

    public void setAtananPersonel(SOAPersonel atananPersonel) {
        this.atananPersonel = atananPersonel;
    }

    public DepoIslemDurumEnum getDurum() {
        return durum;
    }

    public void setDurum(DepoIslemDurumEnum durum) {
        this.durum = durum;
    }

    public Date getBaslamaTarihi() {
        return baslamaTarihi;
    }

    public void setBaslamaTarihi(Date baslamaTarihi) {
        this.baslamaTarihi = baslamaTarihi;
    }

    public List<SayimDepoIslemHareket> getHareketSet() {
        return hareketSet;
    }

    public void setHareketSet(List<SayimDepoIslemHareket> hareketSet) {
        this.hareketSet = hareketSet;
    }

}
