/*
 * Holds a product code and a barcode string; the class declares no accessors, so the fields are
 * reachable only by reflection-based tools.
 */
package com.mirevia.sts.elterminali.rest.request.urun;

public class UrunBarkod
{
    private Integer urunKod;

    private String  barkod;

}
