/*
 * Binds the six text views and two buttons of an AdapterIkmalToplamaList.ViewHolder to one row's
 * child views through ButterKnife's Unbinder, and clears them again in unbind. Each lookup finds
 * the view by id inside source and casts it to the field's type. unbind nulls every field and then
 * its own target, so a second call throws.
 */
package com.mirevia.sts.elterminali.modul.ikmal.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirevia.sts.elterminali.R;

public class AdapterIkmalToplamaList$ViewHolder_ViewBinding<T extends AdapterIkmalToplamaList.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AdapterIkmalToplamaList$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mFizikselAlan = Utils.findRequiredViewAsType(source, R.id.fizikselAlan, "field 'mFizikselAlan'", TextView.class);
    target.mUrunAdi = Utils.findRequiredViewAsType(source, R.id.urunAdi, "field 'mUrunAdi'", TextView.class);
    target.mUrunKodu = Utils.findRequiredViewAsType(source, R.id.urunKodu, "field 'mUrunKodu'", TextView.class);
    // mAdet takes the miktar id and mToplananAdet takes the toplananMiktar id, so the field names
    // and ids differ; the quoted text uses the field name.
    target.mAdet = Utils.findRequiredViewAsType(source, R.id.miktar, "field 'mAdet'", TextView.class);
    target.mToplananAdet = Utils.findRequiredViewAsType(source, R.id.toplananMiktar, "field 'mToplananAdet'", TextView.class);
    target.mSatinalmaHarNo = Utils.findRequiredViewAsType(source, R.id.satinalma_har_no, "field 'mSatinalmaHarNo'", TextView.class);
    // Both buttons are cast to Button, so these ids must point to Button views in the row layout.
    target.mCikisButton = Utils.findRequiredViewAsType(source, R.id.ikmal_cikis_yap_buton, "field 'mCikisButton'", Button.class);
    target.mCikisIptalButton = Utils.findRequiredViewAsType(source, R.id.ikmal_cikis_iptal_buton, "field 'mCikisIptalButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind by throwing once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFizikselAlan = null;
    target.mUrunAdi = null;
    target.mUrunKodu = null;
    target.mAdet = null;
    target.mToplananAdet = null;
    target.mSatinalmaHarNo = null;
    target.mCikisButton = null;
    target.mCikisIptalButton = null;

    this.target = null;
  }
}
