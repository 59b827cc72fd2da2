/*
 * One line carried in TransferDepoIslemRequest's transferHareketList. It holds its id and
 * depoIslemId, an urunKodu with urunAdi and olcu, an Integer miktar, the perakendeAlan and
 * nonPerakendeAlan strings, a tamamlandi flag and a nested FizikselAlanUrunRequest.
 */
package com.mirevia.sts.elterminali.rest.request.transfer;

import com.mirevia.sts.elterminali.rest.request.fizikselAlan.FizikselAlanUrunRequest;

public class TransferHareketRequest {
    private Integer id;
    private Integer depoIslemId;
    /**
     * urunKodu is an Integer while urunAdi and olcu are free Strings, so nothing here checks that
     * the name or the olcu matches the code.
     */
    private Integer urunKodu;
    private String urunAdi;
    private String olcu;
    private Integer miktar;
    private String perakendeAlan;
    private String nonPerakendeAlan;
    /**
     * tamamlandi is a Boolean, not a boolean, so it can be null as well as true or false. Code
     * such as if (getTamamlandi()) throws a NullPointerException when it is unset.
     */
    private Boolean tamamlandi;
    /**
     * Holds a FizikselAlanUrunRequest reference that stays null until setEslestirmeRequest is
     * called. The getter returns that same object.
     */
    private FizikselAlanUrunRequest eslestirmeRequest;

    public FizikselAlanUrunRequest getEslestirmeRequest() {
        return eslestirmeRequest;
    }

    public void setEslestirmeRequest(FizikselAlanUrunRequest eslestirmeRequest) {
        this.eslestirmeRequest = eslestirmeRequest;
    }

    public Integer getDepoIslemId() {
        return depoIslemId;
    }

    public void setDepoIslemId(Integer depoIslemId) {
        this.depoIslemId = depoIslemId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUrunKodu() {
        return urunKodu;
    }

    public void setUrunKodu(Integer urunKodu) {
        this.urunKodu = urunKodu;
    }

    public String getUrunAdi() {
        return urunAdi;
    }

    public void setUrunAdi(String urunAdi) {
        this.urunAdi = urunAdi;
    }

    public String getOlcu() {
        return olcu;
    }

    public void setOlcu(String olcu) {
        this.olcu = olcu;
    }

    public Integer getMiktar() {
        return miktar;
    }

    public void setMiktar(Integer miktar) {
        this.miktar = miktar;
    }

    public String getPerakendeAlan() {
        return perakendeAlan;
    }

    public void setPerakendeAlan(String perakendeAlan) {
        this.perakendeAlan = perakendeAlan;
    }

    public String getNonPerakendeAlan() {
        return nonPerakendeAlan;
    }

    public void setNonPerakendeAlan(String nonPerakendeAlan) {
        this.nonPerakendeAlan = nonPerakendeAlan;
    }

    public Boolean getTamamlandi() {
        return tamamlandi;
    }

    public void setTamamlandi(Boolean tamamlandi) {
        this.tamamlandi = tamamlandi;
    }
}
