/*
 * Three constants whose label equals the constant name and which each carry a string resource id.
 * These are the same resources UrunKabulHareketEnum uses for URUNLER, TAMAMLANDI and EKSIKLER.
 */
package com.mirevia.sts.elterminali.enumeration;

import com.mirevia.sts.elterminali.R;

public enum MuayeneEnum {

    MUAYENE(R.string.enum_urunkabul_hareket_urunler, "MUAYENE"),
    UYGUN(R.string.enum_urunkabul_hareket_tamamlandi, "UYGUN"),
    DEGISECEK(R.string.enum_urunkabul_hareket_eksikler, "DEGISECEK");

    private int textResourceId;
    private String message;

    MuayeneEnum(int textResourceId, String message) {
        this.textResourceId = textResourceId;
        this.message = message;
    }

    public int getTextResourceId() {
        return textResourceId;
    }

    public String getMessage() {
        return message;
    }
}
