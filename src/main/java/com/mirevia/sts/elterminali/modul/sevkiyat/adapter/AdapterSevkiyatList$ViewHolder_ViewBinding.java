/*
 * Connects the eight view fields of an AdapterSevkiyatList.ViewHolder, seven TextViews and the
 * lyt_parent LinearLayout, to their views inside a row_sevkiyat row. The constructor resolves
 * every id with Utils.findRequiredViewAsType, which throws if a view is absent or of another type,
 * so a layout change that drops an id fails when the holder is built. unbind clears the same eight
 * fields and must not be called twice.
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

public class AdapterSevkiyatList$ViewHolder_ViewBinding<T extends AdapterSevkiyatList.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AdapterSevkiyatList$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mSevkiyatNo = Utils.findRequiredViewAsType(source, R.id.sevkiyatNo, "field 'mSevkiyatNo'", TextView.class);
    target.mPlaka = Utils.findRequiredViewAsType(source, R.id.plaka, "field 'mPlaka'", TextView.class);
    target.mSofor = Utils.findRequiredViewAsType(source, R.id.sofor, "field 'mSofor'", TextView.class);
    target.mIkmalSayisi = Utils.findRequiredViewAsType(source, R.id.ikmalSayisi, "field 'mIkmalSayisi'", TextView.class);
    target.mIsEmriAdet = Utils.findRequiredViewAsType(source, R.id.isEmriAdet, "field 'mIsEmriAdet'", TextView.class);
    target.mKalemAdet = Utils.findRequiredViewAsType(source, R.id.kalemAdet, "field 'mKalemAdet'", TextView.class);
    target.mInfo = Utils.findRequiredViewAsType(source, R.id.info, "field 'mInfo'", TextView.class);
    target.mLyt_parent = Utils.findRequiredViewAsType(source, R.id.lyt_parent, "field 'mLyt_parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled before the fields so that a repeated unbind is caught here instead of
    // silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSevkiyatNo = null;
    target.mPlaka = null;
    target.mSofor = null;
    target.mIkmalSayisi = null;
    target.mIsEmriAdet = null;
    target.mKalemAdet = null;
    target.mInfo = null;
    target.mLyt_parent = null;
  }
}
