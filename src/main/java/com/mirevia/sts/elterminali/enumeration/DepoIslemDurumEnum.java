/*
 * Status constants that each pair a string resource id for display with a fixed label, with
 * conversion between a constant and its label in both directions.
 */
package com.mirevia.sts.elterminali.enumeration;

import com.mirevia.sts.elterminali.R;

public enum DepoIslemDurumEnum {

    ATANMIS(R.string.enum_depo_islem_durum_atanmis, "Atanmış"),
    YENIDEN_ATANMIS(R.string.enum_depo_islem_durum_yenidenAtanmis, "Yeniden Atanmış"),
    BASLADI(R.string.enum_depo_islem_durum_hazirlaniliyor, "Hazırlanılıyor"),
    BITTI(R.string.enum_depo_islem_durum_bitti, "Bitti"),
    TAMAMLANDI(R.string.enum_depo_islem_durum_tamamlandi, "Tamamlandı"),
    IPTAL(R.string.enum_depo_islem_durum_iptal, "İptal");

    private int textResourceId;
    private String message;

    DepoIslemDurumEnum(int textResourceId, String message) {
        this.textResourceId = textResourceId;
        this.message = message;
    }

    /**
     * Null-tolerant form of getMessage: a null status gives an empty string instead of throwing.
     */
    public static String getMessage(DepoIslemDurumEnum dide) {
        if (dide == null){
            return "";
        }
        return dide.getMessage();
    }
    public int getTextResourceId() {
        return textResourceId;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Linear search by exact, case-sensitive label match. An unknown or null label returns null;
     * for example, "Bitti" gives BITTI but "bitti" gives null.
     */
    public static DepoIslemDurumEnum getDurumFromMessage(String message) {
        for (DepoIslemDurumEnum dide : DepoIslemDurumEnum.values()) {
            if (dide.message.equals(message)){
                return dide;
            }
        }
        return null;
    }


}
