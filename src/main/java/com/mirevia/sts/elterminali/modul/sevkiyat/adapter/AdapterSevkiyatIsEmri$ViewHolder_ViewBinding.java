/*
 * Connects the three TextView fields of an AdapterSevkiyatIsEmri.ViewHolder to the ikmalId,
 * isEmriAdet and bolum views inside a row, and later releases them. The constructor looks up each
 * view through Utils.findRequiredViewAsType, which fails at once if a view is missing or has the
 * wrong type. unbind nulls the fields and may run only once per instance.
 */
package com.mirevia.sts.elterminali.modul.sevkiyat.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirevia.sts.elterminali.R;

public class AdapterSevkiyatIsEmri$ViewHolder_ViewBinding<T extends AdapterSevkiyatIsEmri.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AdapterSevkiyatIsEmri$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mIkmalNo = Utils.findRequiredViewAsType(source, R.id.ikmalId, "field 'mIkmalNo'", TextView.class);
    target.mIsEmriAdet = Utils.findRequiredViewAsType(source, R.id.isEmriAdet, "field 'mIsEmriAdet'", TextView.class);
    target.mBolum = Utils.findRequiredViewAsType(source, R.id.bolum, "field 'mBolum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIkmalNo = null;
    target.mIsEmriAdet = null;
    target.mBolum = null;
  }
}
