/*
 * Connects the five TextView fields of an AdapterSevkiyatUrun.ViewHolder to the urunKodu, miktar,
 * mudurluk, urunAdi and ikmalId views of a row_sevkiyat_urun row. The constructor resolves each id
 * with Utils.findRequiredViewAsType and fails as soon as one is missing or has another type.
 * unbind nulls the same five fields, and a second call throws IllegalStateException.
 */
package com.mirevia.sts.elterminali.modul.sevkiyat.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirevia.sts.elterminali.R;

public class AdapterSevkiyatUrun$ViewHolder_ViewBinding<T extends AdapterSevkiyatUrun.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AdapterSevkiyatUrun$ViewHolder_ViewBinding(T target, View source) {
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
    // A null target means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUrunKodu = null;
    target.mMiktar = null;
    target.mMudurluk = null;
    target.mUrunAdi = null;
    target.mIkmalNo = null;
  }
}
