/*
 * Six status constants, each with a display label read through getMessage; there is no lookup from
 * a label back to a constant.
 */
package com.mirevia.sts.elterminali.enumeration;

public enum SevkiyatDurumEnum {

    YENI("Yeni"),
    HAZIRLANIYOR("Hazırlanılıyor"),
    ARAC_YUKLENDI("Araç Yüklendi"),
    SEVK_EDILDI("Sevk Edildi"),
    TESLIMAT_SONLANDI("Teslimat Bitirildi"),
    TAMAMLANDI("Evraklar Teslim Edildi");



    private String message;

    SevkiyatDurumEnum( String message) {

        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
