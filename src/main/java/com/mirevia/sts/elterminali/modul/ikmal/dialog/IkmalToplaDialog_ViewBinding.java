/*
 * Binds the count field and the product code and name views of IkmalToplaDialog by id, and clears
 * them in unbind. ButterKnife.bind in the dialog's init runs this binding.
 */
package com.mirevia.sts.elterminali.modul.ikmal.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirevia.sts.elterminali.R;

public class IkmalToplaDialog_ViewBinding<T extends IkmalToplaDialog> implements Unbinder {

    protected T target;

    @UiThread
    public IkmalToplaDialog_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field when its id is missing from the
        // inflated layout or its view has another type.
        target.mSayiGiris = Utils.findRequiredViewAsType(source, R.id.urunMiktar, "field 'mSayiGiris'", EditText.class);
        target.mUrunKodu = Utils.findRequiredViewAsType(source, R.id.urunKodu, "field 'mUrunKodu'", TextView.class);
        target.mUrunAdi  = Utils.findRequiredViewAsType(source, R.id.urunAdi, "field 'mUrunAdi'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because target is cleared at the end of the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mSayiGiris = null;
        target.mUrunKodu = null;
        target.mUrunAdi = null;
        this.target = null;
    }
}
