/*
 * Two tab constants, each pairing a string resource id with a fixed label, read through
 * getTextResourceId and getMessage.
 */
package com.mirevia.sts.elterminali.enumeration;

import com.mirevia.sts.elterminali.R;

public enum TransferHareketTabEnum {
    YAPILACAK(R.string.enum_transfer_hareket_yapilacak, "Yapılacaklar"),
    TAMAMLANDI(R.string.enum_transfer_hareket_tamamlandi, "Tamamlandı");

    private int textResourceId;
    private String message;

    TransferHareketTabEnum(int textResourceId, String message) {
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
