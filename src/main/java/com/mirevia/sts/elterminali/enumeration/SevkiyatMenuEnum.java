/*
 * Menu entry constants with labels. getDurumFromMessage maps a label back by exact match and
 * returns null when none matches.
 */
package com.mirevia.sts.elterminali.enumeration;

public enum SevkiyatMenuEnum {

    IKMAL("İkmal"),
    ISEMRI("İkmal Parçası"),
    EVRAK("Evrak"),
    URUN("Ürünler");

    private String message;

    SevkiyatMenuEnum(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public static SevkiyatMenuEnum getDurumFromMessage(String message) {
        for (SevkiyatMenuEnum sme : SevkiyatMenuEnum.values()) {
            if (sme.message.equals(message)){
                return sme;
            }
        }
        return null;
    }

}
