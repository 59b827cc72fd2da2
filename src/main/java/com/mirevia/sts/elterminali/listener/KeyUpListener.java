/*
 * Forwards key-up events to a component, which returns a boolean as Android's onKeyUp does.
 */
package com.mirevia.sts.elterminali.listener;

import android.view.KeyEvent;

public interface KeyUpListener {
    boolean onKeyUp(int keyCode, KeyEvent event);
}
