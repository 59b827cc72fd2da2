package com.mirevia.sts.elterminali.rest.response.tanim;

/**
 * A definition entry, such as a reason a delivery could not be made; the spinner shows its text.
 */
public class TanimResponse {

    private Integer id;
    private String adi;

    public Integer getId() {
        return id;
    }

    @Override
    public String toString() {
        // The spinner text; getId gives the value behind it.
        return adi;
    }
}
