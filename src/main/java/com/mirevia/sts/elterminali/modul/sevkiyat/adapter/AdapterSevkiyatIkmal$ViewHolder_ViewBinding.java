/*
 * Connects the six views of an AdapterSevkiyatIkmal row holder to views found by id under a source
 * view, and clears them again. These are five text fields and the row's parent layout. unbind
 * nulls every field and the stored target. A second call throws IllegalStateException, because the
 * target is already null by then.
 */
package com.mirevia.sts.elterminali.modul.sevkiyat.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirevia.sts.elterminali.R;

public class AdapterSevkiyatIkmal$ViewHolder_ViewBinding<T extends AdapterSevkiyatIkmal.ViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public AdapterSevkiyatIkmal$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mIkmalNo = Utils.findRequiredViewAsType(source, R.id.ikmalId, "field 'mIkmalNo'", TextView.class);
        target.mIsEmriAdet = Utils.findRequiredViewAsType(source, R.id.isEmriAdet, "field 'mIsEmriAdet'", TextView.class);
        target.mKalemAdet = Utils.findRequiredViewAsType(source, R.id.kalemAdet, "field 'mKalemAdet'", TextView.class);
        target.mMudurluk = Utils.findRequiredViewAsType(source, R.id.mudurluk, "field 'mMudurluk'", TextView.class);
        target.mRota = Utils.findRequiredViewAsType(source, R.id.rota, "field 'mRota'", TextView.class);
        // lyt_parent is looked up as a LinearLayout, so the row layout must give that id to a
        // LinearLayout or this lookup throws.
        target.lyt_parent = Utils.findRequiredViewAsType(source, R.id.lyt_parent, "field 'lyt_parent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIkmalNo = null;
        target.mIsEmriAdet = null;
        target.mKalemAdet = null;
        target.mMudurluk = null;
        target.mRota = null;
        target.lyt_parent = null;

        this.target = null;
    }
}
