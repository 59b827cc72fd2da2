/*
 * Connects TextGirisDialog's title and input fields to the views of its inflated layout, then
 * disconnects them on unbind. Construction must come before any use of the fields, and unbind may
 * be called only once.
 */
package com.mirevia.sts.elterminali.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirevia.sts.elterminali.R;

/**
 * Binds the dialog's title and input views in the inflated layout; every id is required.
 */
public class TextGirisDialog_ViewBinding<T extends TextGirisDialog> implements Unbinder {

    protected T target;

    @UiThread
    public TextGirisDialog_ViewBinding(T target, View source) {
        this.target = target;

        // Throws an exception naming the field when the id is missing or the view has another
        // type.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mInput = Utils.findRequiredViewAsType(source, R.id.input, "field 'mInput'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds target null and throws.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling the fields keeps the dialog from holding views after they are gone.
        target.mTitle = null;
        target.mInput = null;
        this.target = null;
    }
}
