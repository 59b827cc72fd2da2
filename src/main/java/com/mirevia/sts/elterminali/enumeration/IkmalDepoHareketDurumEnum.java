/*
 * Three outcome constants, each carrying a label string. isTamamlandi is true only for TAMAMLANDI.
 */
package com.mirevia.sts.elterminali.enumeration;

public enum IkmalDepoHareketDurumEnum {

    TAMAMLANDI("Tamamlandı"),
    EKSIK_URUN("Eksik Ürün"),
    YANLIS_URUN("Yanlış ÜRün");

    private String message;

    IkmalDepoHareketDurumEnum(String message) {
        this.message = message;
    }

    public boolean isTamamlandi() {
        return TAMAMLANDI.equals(this);
    }

}
