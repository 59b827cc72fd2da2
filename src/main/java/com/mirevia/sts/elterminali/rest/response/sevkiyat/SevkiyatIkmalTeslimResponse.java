/*
 * Carries one ikmal's teslim data: the ikmal id, a birim text, a tanimId and a
 * teslimEdilenPersonelId, plus lists of PersonelResponse, TanimResponse and SevkiyatEvrakResponse
 * entries. Unlike the scalar fields, the three lists are created empty with each object. The
 * setters swap in the caller's own list.
 */
package com.mirevia.sts.elterminali.rest.response.sevkiyat;

import com.mirevia.sts.elterminali.rest.response.personel.PersonelResponse;
import com.mirevia.sts.elterminali.rest.response.tanim.TanimResponse;

import java.util.ArrayList;
import java.util.List;

public class SevkiyatIkmalTeslimResponse {

    private Integer ikmalId;
    private String birim;
    /**
     * tanimId is a single id kept apart from tanimList, and the class does not check that it
     * matches any entry.
     */
    private Integer tanimId;

    /**
     * teslimEdilenPersonelId has the same type as PersonelResponse.soaPersonelId, a String, not
     * the Integer depoPersonelId.
     */
    private String teslimEdilenPersonelId;


    /**
     * The lists start as empty ArrayLists, so a newly constructed object can be iterated or added
     * to without a null check. The setters replace the list outright, so passing null makes the
     * getter return null afterwards.
     */
    private List<PersonelResponse> tasinirKontrolYetkiliList = new ArrayList<>();
    private List<TanimResponse> tanimList = new ArrayList<>();
    private List<SevkiyatEvrakResponse> evrakResponseList = new ArrayList<>();

    public Integer getIkmalId() {
        return ikmalId;
    }

    public void setIkmalId(Integer ikmalId) {
        this.ikmalId = ikmalId;
    }

    public String getBirim() {
        return birim;
    }

    public void setBirim(String birim) {
        this.birim = birim;
    }

    public Integer getTanimId() {
        return tanimId;
    }

    public void setTanimId(Integer tanimId) {
        this.tanimId = tanimId;
    }

    public String getTeslimEdilenPersonelId() {
        return teslimEdilenPersonelId;
    }

    public void setTeslimEdilenPersonelId(String teslimEdilenPersonelId) {
        this.teslimEdilenPersonelId = teslimEdilenPersonelId;
    }

    public List<PersonelResponse> getTasinirKontrolYetkiliList() {
        return tasinirKontrolYetkiliList;
    }

    public void setTasinirKontrolYetkiliList(List<PersonelResponse> tasinirKontrolYetkiliList) {
        this.tasinirKontrolYetkiliList = tasinirKontrolYetkiliList;
    }

    public List<TanimResponse> getTanimList() {
        return tanimList;
    }

    public void setTanimList(List<TanimResponse> tanimList) {
        this.tanimList = tanimList;
    }

    public List<SevkiyatEvrakResponse> getEvrakResponseList() {
        return evrakResponseList;
    }

    public void setEvrakResponseList(List<SevkiyatEvrakResponse> evrakResponseList) {
        this.evrakResponseList = evrakResponseList;
    }
}
