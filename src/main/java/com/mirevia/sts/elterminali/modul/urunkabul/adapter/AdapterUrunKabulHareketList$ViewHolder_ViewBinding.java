/*
 * Binds the eleven row views of an AdapterUrunKabulHareketList.ViewHolder, then releases them
 * again. The constructor finds each view by its resource id inside the given source view and
 * stores it in the holder field of the same name. unbind clears those fields and then its own
 * target reference. A second unbind call therefore meets a null target and throws
 * IllegalStateException.
 */
package com.mirevia.sts.elterminali.modul.urunkabul.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirevia.sts.elterminali.R;

public class AdapterUrunKabulHareketList$ViewHolder_ViewBinding<T extends AdapterUrunKabulHareketList.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AdapterUrunKabulHareketList$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text names the holder field being filled, for use in the lookup's error message.
    target.tvUrunKodu = Utils.findRequiredViewAsType(source, R.id.tvUrunKodu, "field 'tvUrunKodu'", TextView.class);
    target.tvUrunAdi = Utils.findRequiredViewAsType(source, R.id.tvUrunAdi, "field 'tvUrunAdi'", TextView.class);
    target.tvHareketNo = Utils.findRequiredViewAsType(source, R.id.tvHareketNo, "field 'tvHareketNo'", TextView.class);
    target.tvMiktar = Utils.findRequiredViewAsType(source, R.id.tvMiktar, "field 'tvMiktar'", TextView.class);
    target.tvOlcu = Utils.findRequiredViewAsType(source, R.id.tvOlcu, "field 'tvOlcu'", TextView.class);
    target.tvMarka = Utils.findRequiredViewAsType(source, R.id.tvMarka, "field 'tvMarka'", TextView.class);
    target.tvEksikText = Utils.findRequiredViewAsType(source, R.id.tvEksikText, "field 'tvEksikText'", TextView.class);
    target.tvEksikMiktar = Utils.findRequiredViewAsType(source, R.id.tvEksikMiktar, "field 'tvEksikMiktar'", TextView.class);
    target.lyt_parent = Utils.findRequiredViewAsType(source, R.id.lyt_parent, "field 'lyt_parent'", LinearLayout.class);
    target.llEksik = Utils.findRequiredViewAsType(source, R.id.llEksik, "field 'llEksik'", LinearLayout.class);
    target.btnIslem = Utils.findRequiredViewAsType(source, R.id.btnIslem, "field 'btnIslem'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The check uses a local copy, and this.target is cleared only after all fields are cleared.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvUrunKodu = null;
    target.tvUrunAdi = null;
    target.tvHareketNo = null;
    target.tvMiktar = null;
    target.tvOlcu = null;
    target.tvMarka = null;
    target.tvEksikText = null;
    target.tvEksikMiktar = null;
    target.lyt_parent = null;
    target.llEksik = null;
    target.btnIslem = null;

    // Clearing target here is what makes a repeated unbind fail at the null check above.
    this.target = null;
  }
}
