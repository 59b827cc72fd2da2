/*
 * Connects FragmentTransferHareketInfoView's annotated view fields to the views of its inflated
 * layout, and clears them again. The constructor looks up each id in the source view and assigns
 * the result to the target. unbind sets every field back to null and forgets the target, so a
 * second unbind call throws.
 */
package com.mirevia.sts.elterminali.modul.transfer.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirevia.sts.elterminali.R;

public class FragmentTransferHareketInfoView_ViewBinding<T extends FragmentTransferHareketInfoView> implements Unbinder {
  protected T target;

  @UiThread
  public FragmentTransferHareketInfoView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so a layout change fails at bind time instead of leaving a null field.
    target.urunKodu = Utils.findRequiredViewAsType(source, R.id.urun_kodu, "field 'urunKodu'", TextView.class);
    target.urunAdi = Utils.findRequiredViewAsType(source, R.id.urun_adi, "field 'urunAdi'", TextView.class);
    target.depoStok = Utils.findRequiredViewAsType(source, R.id.depo_stok, "field 'depoStok'", TextView.class);
    target.perakendeStok = Utils.findRequiredViewAsType(source, R.id.perakende_stok, "field 'perakendeStok'", TextView.class);
    target.nonPerStok = Utils.findRequiredViewAsType(source, R.id.non_per_stok, "field 'nonPerStok'", TextView.class);
    target.perakendeAlan = Utils.findRequiredViewAsType(source, R.id.perakende_alan, "field 'perakendeAlan'", TextView.class);
    target.nonPerakendeAlan = Utils.findRequiredViewAsType(source, R.id.non_perakende_alan, "field 'nonPerakendeAlan'", TextView.class);
    // progressContainer only has its visibility changed, so it is looked up as a plain View with
    // no type check.
    target.progressContainer = Utils.findRequiredView(source, R.id.progress_container, "field 'progressContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.urunKodu = null;
    target.urunAdi = null;
    target.depoStok = null;
    target.perakendeStok = null;
    target.nonPerStok = null;
    target.perakendeAlan = null;
    target.nonPerakendeAlan = null;
    target.progressContainer = null;

    this.target = null;
  }
}
