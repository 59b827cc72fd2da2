/*
 * Operation type constants, each with a display label and a flag that is true only for IKMAL.
 * getDurumFromMessage maps a label back to its constant.
 */
package com.mirevia.sts.elterminali.enumeration;

public enum DepoIslemTipiEnum {

    IKMAL("İkmal", true),
    SAYIM("Sayım", false),
    TRANSFER("Transfer", false),
    URUN_KABUL("Ürün Kabul", false),
    CIKIS("Çıkış", false);

    private String message;
    private boolean tamamlandiEnable;

    DepoIslemTipiEnum(String message, boolean tamamlandiEnable) {
        this.message = message;
        this.tamamlandiEnable = tamamlandiEnable;
    }

    /**
     * Exact label match; an unmatched or null label returns null, so callers must check the
     * result.
     */
    public static DepoIslemTipiEnum getDurumFromMessage(String message) {
        for (DepoIslemTipiEnum dite : DepoIslemTipiEnum.values()) {
            if (dite.message.equals(message)){
                return dite;
            }
        }
        return null;
    }

    public String getMessage() {
        return message;
    }
}
