/*
 * Sets IkmalSeriNoDialog's serial-number list field from its layout, and releases it on unbind so
 * the dialog stops referencing the view.
 */
package com.mirevia.sts.elterminali.modul.ikmal.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirevia.sts.elterminali.R;

/**
 * Binds the serial number list of IkmalSeriNoDialog; the id is required.
 */
public class IkmalSeriNoDialog_ViewBinding<T extends IkmalSeriNoDialog> implements Unbinder {

    protected T target;

    @UiThread
    public IkmalSeriNoDialog_ViewBinding(T target, View source) {
        this.target = target;

        // Fails with an exception naming mListView when seriNoList is missing or not a ListView.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.seriNoList, "field 'mListView'", ListView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        // Target is null after the first unbind, so repeating the call throws.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mListView = null;
        this.target = null;
    }
}
