/*
 * Butter Knife binding for AdapterIkmalKalemList.ViewHolder. The constructor finds four views by
 * id in the row view and assigns them to the holder's fields. Each lookup throws if the view is
 * missing or of the wrong type. unbind nulls those fields and can run only once.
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

public class AdapterIkmalKalemList$ViewHolder_ViewBinding<T extends AdapterIkmalKalemList.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AdapterIkmalKalemList$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mUrunKodu = Utils.findRequiredViewAsType(source, R.id.urunKodu, "field 'mUrunKodu'", TextView.class);
    target.mUrunAdi = Utils.findRequiredViewAsType(source, R.id.urunAdi, "field 'mUrunAdi'", TextView.class);
    target.mMiktar = Utils.findRequiredViewAsType(source, R.id.miktar, "field 'mMiktar'", TextView.class);
    target.mLytParent = Utils.findRequiredViewAsType(source, R.id.lyt_parent, "field 'mLytParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mUrunKodu = null;
    target.mUrunAdi = null;
    target.mMiktar = null;
    target.mLytParent = null;

    this.target = null;
  }
}
