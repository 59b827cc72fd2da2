/*
 * Binds the seven view fields of an AdapterIkmalList.ViewHolder to child views of one row, and
 * clears them again through ButterKnife's Unbinder. The constructor looks up each view by id
 * inside source and casts it to the field's type. unbind nulls the same fields and then its own
 * target reference, so unbind can run only once.
 */
package com.mirevia.sts.elterminali.modul.ikmal.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirevia.sts.elterminali.R;

public class AdapterIkmalList$ViewHolder_ViewBinding<T extends AdapterIkmalList.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AdapterIkmalList$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id, and uses the quoted field
    // description in the error message.
    target.ikmalNo = Utils.findRequiredViewAsType(source, R.id.ikmalNo, "field 'ikmalNo'", TextView.class);
    target.ikmalTarih = Utils.findRequiredViewAsType(source, R.id.ikmalTarih, "field 'ikmalTarih'", TextView.class);
    target.alacakBirim = Utils.findRequiredViewAsType(source, R.id.alacakBirim, "field 'alacakBirim'", TextView.class);
    target.atanmisPersonel = Utils.findRequiredViewAsType(source, R.id.atanmisPersonel, "field 'atanmisPersonel'", TextView.class);
    // The adet field is filled from the kalemSayisi id, so the field name and the id differ here.
    target.adet = Utils.findRequiredViewAsType(source, R.id.kalemSayisi, "field 'adet'", TextView.class);
    target.isEmri = Utils.findRequiredViewAsType(source, R.id.isEmri, "field 'isEmri'", TextView.class);
    target.lyt_parent = Utils.findRequiredViewAsType(source, R.id.lyt_parent, "field 'lyt_parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ikmalNo = null;
    target.ikmalTarih = null;
    target.alacakBirim = null;
    target.atanmisPersonel = null;
    target.adet = null;
    target.isEmri = null;
    target.lyt_parent = null;

    this.target = null;
  }
}
