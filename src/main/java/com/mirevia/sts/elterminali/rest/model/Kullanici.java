/*
 * Immutable holder of a user's id, ad and yonetici flag. The values are set once in the
 * constructor, there are only getters, and no field has a Gson @Expose mark.
 */
package com.mirevia.sts.elterminali.rest.model;

public class Kullanici {
    private String id;
    private String ad;
    private boolean yonetici;

    public Kullanici(String id, String ad, boolean yonetici) {
        this.id = id;
        this.ad = ad;
        this.yonetici = yonetici;
    }

    public String getId() {
        return id;
    }

    public String getAd() {
        return ad;
    }

    public boolean isYonetici() {
        return yonetici;
    }
}
