/*
 * Butter Knife binding for AdapterIkmalKontrolList.ViewHolder. The constructor finds the holder's
 * six text views and two buttons by id in the row view and assigns them. Each lookup throws if the
 * view is missing or of the wrong type. unbind nulls all eight fields and clears target, so the
 * binding can be released only once.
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

public class AdapterIkmalKontrolList$ViewHolder_ViewBinding<T extends AdapterIkmalKontrolList.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AdapterIkmalKontrolList$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mUrunAdi = Utils.findRequiredViewAsType(source, R.id.urunAdi, "field 'mUrunAdi'", TextView.class);
    target.mUrunKodu = Utils.findRequiredViewAsType(source, R.id.urunKodu, "field 'mUrunKodu'", TextView.class);
    // The layout id sayilanMiktar fills the field mSayilanAdet, and durum_for_ikmal_kontrol fills
    // mKontrolDurum, so layout ids and field names differ here.
    target.mSayilanAdet = Utils.findRequiredViewAsType(source, R.id.sayilanMiktar, "field 'mSayilanAdet'", TextView.class);
    target.mEksikMiktar = Utils.findRequiredViewAsType(source, R.id.eksikMiktar, "field 'mEksikMiktar'", TextView.class);
    target.mGeriIadeMiktar = Utils.findRequiredViewAsType(source, R.id.geriIadeMiktar, "field 'mGeriIadeMiktar'", TextView.class);
    target.mKontrolDurum = Utils.findRequiredViewAsType(source, R.id.durum_for_ikmal_kontrol, "field 'mKontrolDurum'", TextView.class);
    target.mKontrolButton = Utils.findRequiredViewAsType(source, R.id.kontrol_button, "field 'mKontrolButton'", Button.class);
    target.mSeriNoButton = Utils.findRequiredViewAsType(source, R.id.seriNo_button, "field 'mSeriNoButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mUrunAdi = null;
    target.mUrunKodu = null;
    target.mSayilanAdet = null;
    target.mEksikMiktar = null;
    target.mGeriIadeMiktar = null;
    target.mKontrolDurum = null;
    target.mKontrolButton = null;
    target.mSeriNoButton = null;

    this.target = null;
  }
}
