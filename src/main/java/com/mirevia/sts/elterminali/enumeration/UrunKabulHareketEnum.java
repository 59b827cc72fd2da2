/*
 * Three constants pairing a string resource id with an upper-case label. MuayeneEnum reuses the
 * same resource ids, so a change to those strings shows in both enums.
 */
package com.mirevia.sts.elterminali.enumeration;

import com.mirevia.sts.elterminali.R;

public enum UrunKabulHareketEnum {


    URUNLER(R.string.enum_urunkabul_hareket_urunler, "ÜRÜNLER"),
    TAMAMLANDI(R.string.enum_urunkabul_hareket_tamamlandi, "TAMAMLANDI"),
    EKSIKLER(R.string.enum_urunkabul_hareket_eksikler, "EKSİKLER");

    private int textResourceId;
    private String message;

    UrunKabulHareketEnum(int textResourceId, String message) {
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
