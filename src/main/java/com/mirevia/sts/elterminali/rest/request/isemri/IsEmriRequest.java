/*
 * Mutable holder for a DepoIslemTipiEnum, a DepoIslemDurumEnum and a personelId string, passed
 * around as one request. Every field starts null, and the setters store values without any check.
 */
package com.mirevia.sts.elterminali.rest.request.isemri;

import com.mirevia.sts.elterminali.enumeration.DepoIslemDurumEnum;
import com.mirevia.sts.elterminali.enumeration.DepoIslemTipiEnum;

public class IsEmriRequest {

    /**
     * Because these fields are enum-typed, they accept only the declared constants or null, so a
     * caller cannot pass an unknown type or status here.
     */
    private DepoIslemTipiEnum depoIslemTipiEnum;
    private DepoIslemDurumEnum depoIslemDurumEnum;
    private String personelId;

    public String getPersonelId() {
        return personelId;
    }

    public void setPersonelId(String personelId) {
        this.personelId = personelId;
    }

    public DepoIslemTipiEnum getDepoIslemTipiEnum() {
        return depoIslemTipiEnum;
    }

    public void setDepoIslemTipiEnum(DepoIslemTipiEnum depoIslemTipiEnum) {
        this.depoIslemTipiEnum = depoIslemTipiEnum;
    }

    public DepoIslemDurumEnum getDepoIslemDurumEnum() {
        return depoIslemDurumEnum;
    }

    public void setDepoIslemDurumEnum(DepoIslemDurumEnum depoIslemDurumEnum) {
        this.depoIslemDurumEnum = depoIslemDurumEnum;
    }
}
