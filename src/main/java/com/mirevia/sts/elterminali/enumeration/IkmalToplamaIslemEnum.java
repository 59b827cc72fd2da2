/*
 * Four status constants with labels, plus a lookup from a label back to its constant.
 */
package com.mirevia.sts.elterminali.enumeration;

public enum IkmalToplamaIslemEnum {
    KONTROL("Kontrol"),
    HAZIRLANIYOR("Hazırlanıyor"),
    HAZIR("Hazır"),
    IPTAL("İptal");

    private String message;

    IkmalToplamaIslemEnum(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Enum constants are single shared instances, so this changes the label for every user, and
     * getDurumFromMessage then matches the new text instead of the old.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public static IkmalToplamaIslemEnum getDurumFromMessage(String message) {
        for (IkmalToplamaIslemEnum itie : IkmalToplamaIslemEnum.values()) {
            if (itie.message.equals(message)){
                return itie;
            }
        }
        return null;
    }


}
