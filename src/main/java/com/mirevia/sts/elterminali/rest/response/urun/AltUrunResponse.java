package com.mirevia.sts.elterminali.rest.response.urun;

/**
 * A sub-product (brand/model) of a product; its name is the text of the sub-product spinner.
 */
public class AltUrunResponse {

    private Integer altUrunId;
    private String adi;

    public Integer getAltUrunId() {
        return altUrunId;
    }

    @Override
    public String toString() {
        // The spinner's text; getAltUrunId gives the value behind it.
        return adi;
    }
}
