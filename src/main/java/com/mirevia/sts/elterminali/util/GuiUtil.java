package com.mirevia.sts.elterminali.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

import com.mirevia.sts.elterminali.dialog.ConfirmationDialog;
import com.mirevia.sts.elterminali.listener.ConfirmationListener;

/**
 * Messages, progress and confirmation dialogs shared by the screens.
 */
public class GuiUtil {

    /**
     * Shows a toast; a null context (a fragment already detached) shows nothing.
     */
    public static void showMessage(Context context, String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    public static ProgressDialog openProgressDialog(Context context, @StringRes int title, @StringRes int message) {
        // Needs a live context. Unlike showMessage, a null context throws here.
        return ProgressDialog.show(context, context.getString(title), context.getString(message));
    }

    public static ProgressDialog openProgressDialog(Context context, @StringRes int title, @StringRes int message,
                                                    boolean indeterminate, boolean cancelable) {
        // With cancelable false, the back button cannot close the dialog; only
        // dismissProgressDialog can.
        return ProgressDialog.show(context, context.getString(title), context.getString(message), indeterminate, cancelable);
    }

    /**
     * Closes the dialog when it is showing; the caller's field keeps its reference.
     */
    public static void dismissProgressDialog(ProgressDialog progressDialog) {
        // Does nothing for a null dialog or one already closed, so a second call is harmless.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public static void showConfirmDialog(Context context, ConfirmationListener listener, String message) {
        // The context must be an Activity, or this cast throws ClassCastException.
        ConfirmationDialog dialog = new ConfirmationDialog((Activity) context);
        dialog.setListener(listener);
        dialog.show(message);
    }
}
