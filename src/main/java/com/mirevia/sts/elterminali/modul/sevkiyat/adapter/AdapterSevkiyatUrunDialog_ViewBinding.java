/*
 * Points the five TextView fields of an AdapterSevkiyatUrunDialog at the urunKodu, miktar,
 * mudurluk, urunAdi and ikmalId views of a row. The target is the adapter itself, so each bind
 * overwrites the fields set by the previous row. Utils.findRequiredViewAsType fails if a view is
 * missing or has another type, and unbind may run once.
 */
package com.mirevia.sts.elterminali.modul.sevkiyat.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirevia.sts.elterminali.R;

public class AdapterSevkiyatUrunDialog_ViewBinding<T extends AdapterSevkiyatUrunDialog> implements Unbinder {
  protected T target;

  @UiThread
  public AdapterSevkiyatUrunDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.mUrunKodu = Utils.findRequiredViewAsType(source, R.id.urunKodu, "field 'mUrunKodu'", TextView.class);
    target.mMiktar = Utils.findRequiredViewAsType(source, R.id.miktar, "field 'mMiktar'", TextView.class);
    target.mMudurluk = Utils.findRequiredViewAsType(source, R.id.mudurluk, "field 'mMudurluk'", TextView.class);
    target.mUrunAdi = Utils.findRequiredViewAsType(source, R.id.urunAdi, "field 'mUrunAdi'", TextView.class);
    target.mIkmalNo = Utils.findRequiredViewAsType(source, R.id.ikmalId, "field 'mIkmalNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against clearing the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUrunKodu = null;
    target.mMiktar = null;
    target.mMudurluk = null;
    target.mUrunAdi = null;
    target.mIkmalNo = null;
  }
}
