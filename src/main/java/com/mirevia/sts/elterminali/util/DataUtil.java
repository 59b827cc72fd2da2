package com.mirevia.sts.elterminali.util;

import android.content.Context;

/**
 * Checks on data that arrived from the server or through fragment arguments.
 */
public class DataUtil {

    /**
     * Shows the message when the data did not arrive.
     */
    public static void checkData(Context context, Object data, String message) {
        // Only warns. The caller must still stop when the data is null.
        if (data == null) {
            GuiUtil.showMessage(context, message);
        }
    }

    /**
     * Fails fast with a NullPointerException when the value is missing.
     */
    public static <T> T requireNonNull(T value) {
        // Throws without a message.
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
