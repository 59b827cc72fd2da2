/*
 * Connects the five text fields of an AdapterSevkiyatEvrak row holder to views in a row layout,
 * and clears them again. The constructor looks up each view by id under the given source view and
 * stores it on the target. unbind then nulls those same fields and the target reference, so it can
 * run only once per binding.
 */
package com.mirevia.sts.elterminali.modul.sevkiyat.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirevia.sts.elterminali.R;

public class AdapterSevkiyatEvrak$ViewHolder_ViewBinding<T extends AdapterSevkiyatEvrak.ViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public AdapterSevkiyatEvrak$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a TextView. The
        // quoted field name appears in that error message.
        target.mIkmalNo = Utils.findRequiredViewAsType(source, R.id.ikmalId, "field 'mIkmalNo'", TextView.class);
        target.mAltIkmalNo = Utils.findRequiredViewAsType(source, R.id.altIkmalId, "field 'mAltIkmalNo'", TextView.class);
        target.mKalemAdet = Utils.findRequiredViewAsType(source, R.id.kalemAdet, "field 'mKalemAdet'", TextView.class);
        target.mMudurluk = Utils.findRequiredViewAsType(source, R.id.mudurluk, "field 'mMudurluk'", TextView.class);
        target.mEvrakTuru = Utils.findRequiredViewAsType(source, R.id.evrakTuru, "field 'mEvrakTuru'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already null and throws instead of clearing anything
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIkmalNo = null;
        target.mAltIkmalNo = null;
        target.mKalemAdet = null;
        target.mMudurluk = null;
        target.mEvrakTuru = null;

        this.target = null;
    }
}
