/*
 * Copies the dialog's seven views out of the inflated layout into its fields, and clears them
 * again on unbind. The constructor runs when TransferEkleDialog.init calls ButterKnife.bind.
 * unbind works once: it nulls target and refuses any second call.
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

public class TransferEkleDialog_ViewBinding<T extends TransferEkleDialog> implements Unbinder {
    /**
     * Null once unbind has run; that is how a repeated unbind is detected.
     */
    protected T target;

    @UiThread
    public TransferEkleDialog_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the quoted
        // field in the message; the dialog's fields are package-private so this same-package class
        // can assign them.
        target.mMiktar = Utils.findRequiredViewAsType(source, R.id.et_miktar, "field 'mMiktar'", EditText.class);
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mMiktar = null;
        target.urunKoduAdi = null;
        target.mDepoStok = null;
        target.mPerStok = null;
        target.mNonPerStok = null;
        target.mMaxMiktarTv = null;
        target.mMinMiktarTv = null;

        // Clearing target last makes any later unbind throw at the check above.
        this.target = null;
    }
}
