package com.mirevia.sts.elterminali.rest.response.sevkiyat;

/**
 * A vehicle a shipment can be loaded on; the spinner shows it by its plate.
 */
public class SevkiyatAracResponse {

    private Integer aracId;
    private String plaka;

    public Integer getAracId() {
        return aracId;
    }

    public String getPlaka() {
        return plaka;
    }

    @Override
    public String toString() {
        // The spinner shows this text. The value behind it is read through getAracId.
        return plaka;
    }
}
