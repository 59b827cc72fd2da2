/*
 * Binds the five TextView fields of IkmalKontrolDialog to their views by id in the constructor and
 * clears them again in unbind. ButterKnife.bind in the dialog's init runs this binding, so the
 * fields are set before showDialog uses them.
 */
package com.mirevia.sts.elterminali.modul.ikmal.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirevia.sts.elterminali.R;

public class IkmalKontrolDialog_ViewBinding<T extends IkmalKontrolDialog> implements Unbinder {

    protected T target;

    @UiThread
    public IkmalKontrolDialog_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field when the id is missing from
        // the layout or its view has another type.
        target.mSayilanMiktar = Utils.findRequiredViewAsType(source, R.id.sayilanMiktar, "field 'mSayilanMiktar'", TextView.class);
        target.mUrunKodu = Utils.findRequiredViewAsType(source, R.id.urunKodu, "field 'mUrunKodu'", TextView.class);
        target.mUrunAdi = Utils.findRequiredViewAsType(source, R.id.urunAdi, "field 'mUrunAdi'", TextView.class);
        target.mUrunMiktar = Utils.findRequiredViewAsType(source, R.id.urunMiktar, "field 'mUrunMiktar'", TextView.class);
        target.mIkmalMiktar = Utils.findRequiredViewAsType(source, R.id.ikmalMiktar, "field 'mIkmalMiktar'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one nulls target at its end.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mSayilanMiktar = null;
        target.mUrunKodu = null;
        target.mUrunAdi = null;
        target.mUrunMiktar = null;
        target.mIkmalMiktar = null;
        this.target = null;
    }
}
