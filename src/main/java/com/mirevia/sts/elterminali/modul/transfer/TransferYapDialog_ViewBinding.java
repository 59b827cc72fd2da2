/*
 * Copies the dialog's nine views, three edit fields and six labels, out of the inflated layout
 * into its fields, and clears them on unbind. TransferYapDialog.init reaches the constructor
 * through ButterKnife.bind. unbind works once and then refuses further calls.
 */
package com.mirevia.sts.elterminali.modul.transfer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirevia.sts.elterminali.R;

public class TransferYapDialog_ViewBinding<T extends TransferYapDialog> implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    protected T target;

    @UiThread
    public TransferYapDialog_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the quoted
        // field in the message.
        target.mMiktar = Utils.findRequiredViewAsType(source, R.id.et_miktar, "field 'mMiktar'", EditText.class);
        // The max and min edit fields are required even when the dialog leaves them unused, so the
        // layout must always contain them.
        target.mMaxMiktar = Utils.findRequiredViewAsType(source, R.id.et_max_miktar, "field 'mMaxMiktar'", EditText.class);
        target.mMinMiktar = Utils.findRequiredViewAsType(source, R.id.et_min_miktar, "field 'mMinMiktar'", EditText.class);
        target.urunKoduAdi = Utils.findRequiredViewAsType(source, R.id.tv_urun_kodu_adi, "field 'urunKoduAdi'", TextView.class);
        target.mDepoStok = Utils.findRequiredViewAsType(source, R.id.tv_depo_stok, "field 'mDepoStok'", TextView.class);
        target.mPerStok = Utils.findRequiredViewAsType(source, R.id.tv_per_stok, "field 'mPerStok'", TextView.class);
        target.mNonPerStok = Utils.findRequiredViewAsType(source, R.id.tv_non_per_stok, "field 'mNonPerStok'", TextView.class);
        target.mMaxMiktarTv = Utils.findRequiredViewAsType(source, R.id.tv_max_miktar, "field 'mMaxMiktarTv'", TextView.class);
        target.mMinMiktarTv = Utils.findRequiredViewAsType(source, R.id.tv_min_miktar, "field 'mMinMiktarTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind reaches this check with target already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every field drops the dialog's references to the views; clearing target last
        // marks the binding as spent.
        target.mMiktar = null;
        target.mMaxMiktar = null;
        target.mMinMiktar = null;
        target.urunKoduAdi = null;
        target.mDepoStok = null;
        target.mPerStok = null;
        target.mNonPerStok = null;
        target.mMaxMiktarTv = null;
        target.mMinMiktarTv = null;

        this.target = null;
    }
}
