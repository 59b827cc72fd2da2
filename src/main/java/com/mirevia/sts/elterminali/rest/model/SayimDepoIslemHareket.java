package com.mirevia.sts.elterminali.rest.model;

import com.google.gson.annotations.Expose;
import com.mirevia.sts.elterminali.enumeration.DepoIslemDurumEnum;

import java.io.Serializable;
import java.util.List;

/**
 * One physical area of a count with its state and the product rows counted there so far.
 */
public class SayimDepoIslemHareket implements Serializable {
    @Expose
    private Integer id;
    @Expose
    private FizikselAlan fizikselAlan;
    @Expose
    private DepoIslemDurumEnum depoIslemDurum;
    /**
     * A List despite the name: the screen shows it in this order.
     */
    @Expose
    private List<SayimHareket> sayimHareketSet;

    public Integer getId() {
        return id;
    }

    public FizikselAlan getFizikselAlan() {
        return fizikselAlan;
    }

    public DepoIslemDurumEnum getDepoIslemDurum() {
        return depoIslemDurum;
    }

    /**
     * Returns the list itself, not a copy. Gson leaves it null when the body has no such key.
     */
    public List<SayimHareket> getSayimHareketSet() {
        return sayimHareketSet;
    }
}
