/*
 * Callback for a confirmation prompt with two outcomes: onaylandi or onaylanmadi.
 */
package com.mirevia.sts.elterminali.listener;

public interface ConfirmationListener {
    void onaylandi();
    void onaylanmadi();
}
