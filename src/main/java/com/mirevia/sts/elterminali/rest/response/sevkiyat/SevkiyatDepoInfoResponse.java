/*
 * Bundles two lists returned together for a depot: PersonelResponse entries and
 * SevkiyatAracResponse entries. Neither list is initialised, so both getters return null until
 * set. The setters keep the caller's list instance rather than a copy.
 */
package com.mirevia.sts.elterminali.rest.response.sevkiyat;

import com.mirevia.sts.elterminali.rest.response.personel.PersonelResponse;

import java.util.List;

public class SevkiyatDepoInfoResponse {

    private List<PersonelResponse> personelResponseList;

    private List<SevkiyatAracResponse> sevkiyatAracResponseList;

    public List<PersonelResponse> getPersonelResponseList() {
        return personelResponseList;
    }

    public void setPersonelResponseList(List<PersonelResponse> personelResponseList) {
        this.personelResponseList = personelResponseList;
    }

    public List<SevkiyatAracResponse> getSevkiyatAracResponseList() {
        return sevkiyatAracResponseList;
    }

    public void setSevkiyatAracResponseList(List<SevkiyatAracResponse> sevkiyatAracResponseList) {
        this.sevkiyatAracResponseList = sevkiyatAracResponseList;
    }
}
