/*
 * Holds a staff entry with two ids and name parts, and gives two text forms: getAdSoyad for
 * labels, and toString, which hands ad and soyad to StringUtil.mergeString.
 */
package com.mirevia.sts.elterminali.rest.response.personel;

import com.mirevia.sts.elterminali.util.StringUtil;

public class PersonelResponse {


    private Integer depoPersonelId;
    private String soaPersonelId;
    private String ad;
    private String soyad;

    public Integer getDepoPersonelId() {
        return depoPersonelId;
    }

    public void setDepoPersonelId(Integer depoPersonelId) {
        this.depoPersonelId = depoPersonelId;
    }

    public String getSoaPersonelId() {
        return soaPersonelId;
    }

    public void setSoaPersonelId(String soaPersonelId) {
        this.soaPersonelId = soaPersonelId;
    }

    public String getAd() {
        return ad;
    }

    public void setAd(String ad) {
        this.ad = ad;
    }

    public String getSoyad() {
        return soyad;
    }

    public void setSoyad(String soyad) {
        this.soyad = soyad;
    }

    /**
     * Returns ad and soyad joined by one space only when both are non-null. If either is null, it
     * returns the fixed prompt text instead. Empty strings pass the check, so "" and "" yield a
     * single space.
     */
    public String getAdSoyad() {
        if (ad != null && soyad != null)
            return ad + " " + soyad;
        return "Lütfen Personel Seçiniz";
    }

    /**
     * toString goes through StringUtil.mergeString rather than getAdSoyad, so it does not use the
     * null check or the prompt text above.
     */
    @Override
    public String toString() {
        return StringUtil.mergeString(ad, soyad);
    }
}
