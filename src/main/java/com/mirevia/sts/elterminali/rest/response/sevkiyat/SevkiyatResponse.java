/*
 * Carries one sevkiyat summary: its number, the plaka and sofor texts, counts of ikmal, isEmri and
 * kalem, a combined mudurlukRota text and a SevkiyatDurumEnum status. It implements Serializable
 * with no explicit serialVersionUID, so the JVM computes one from the class shape. Adding or
 * removing a field therefore stops older serialized instances from being read back.
 */
package com.mirevia.sts.elterminali.rest.response.sevkiyat;

import com.mirevia.sts.elterminali.enumeration.SevkiyatDurumEnum;

import java.io.Serializable;

public class SevkiyatResponse implements Serializable {

    private Integer sevkiyatNo;
    private String plaka;
    private String sofor;
    /**
     * ikmalSayisi, isEmriAdet and kalemAdet are stored as given. The class does not derive them
     * from any list, so they agree with other objects only if the code that fills them keeps them
     * in step.
     */
    private Integer ikmalSayisi;
    private Integer isEmriAdet;
    private Integer kalemAdet;
    private String mudurlukRota;
    private SevkiyatDurumEnum sevkiyatDurumEnum;

    public Integer getSevkiyatNo() {
        return sevkiyatNo;
    }

    public void setSevkiyatNo(Integer sevkiyatNo) {
        this.sevkiyatNo = sevkiyatNo;
    }

    public String getPlaka() {
        return plaka;
    }

    public void setPlaka(String plaka) {
        this.plaka = plaka;
    }

    public String getSofor() {
        return sofor;
    }

    public void setSofor(String sofor) {
        this.sofor = sofor;
    }

    public Integer getIkmalSayisi() {
        return ikmalSayisi;
    }

    public void setIkmalSayisi(Integer ikmalSayisi) {
        this.ikmalSayisi = ikmalSayisi;
    }

    public Integer getIsEmriAdet() {
        return isEmriAdet;
    }

    public void setIsEmriAdet(Integer isEmriAdet) {
        this.isEmriAdet = isEmriAdet;
    }

    public Integer getKalemAdet() {
        return kalemAdet;
    }

    public void setKalemAdet(Integer kalemAdet) {
        this.kalemAdet = kalemAdet;
    }

    public String getMudurlukRota() {
        return mudurlukRota;
    }

    public void setMudurlukRota(String mudurlukRota) {
        this.mudurlukRota = mudurlukRota;
    }

    public SevkiyatDurumEnum getSevkiyatDurumEnum() {
        return sevkiyatDurumEnum;
    }

    public void setSevkiyatDurumEnum(SevkiyatDurumEnum sevkiyatDurumEnum) {
        this.sevkiyatDurumEnum = sevkiyatDurumEnum;
    }
}
