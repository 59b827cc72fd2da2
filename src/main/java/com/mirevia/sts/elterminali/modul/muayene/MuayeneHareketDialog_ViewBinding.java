/*
 * Connects the dialog's annotated fields to views in a given layout and later releases them. The
 * constructor looks each view up by id and type and assigns it straight to the target's
 * package-visible fields, and unbind clears the same fields.
 */
package com.mirevia.sts.elterminali.modul.muayene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirevia.sts.elterminali.R;

public class MuayeneHareketDialog_ViewBinding<T extends MuayeneHareketDialog> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails if the id is missing from source or the view has another type, naming the
   * field in the error. The dialog reaches this through ButterKnife.bind on every popup it shows.
   */
  @UiThread
  public MuayeneHareketDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.tvUrunKodu = Utils.findRequiredViewAsType(source, R.id.tvUrunKodu, "field 'tvUrunKodu'", TextView.class);
    target.tvUrunAdi = Utils.findRequiredViewAsType(source, R.id.tvUrunAdi, "field 'tvUrunAdi'", TextView.class);
    target.tvHareketNo = Utils.findRequiredViewAsType(source, R.id.tvHareketNo, "field 'tvHareketNo'", TextView.class);
    target.tvMiktar = Utils.findRequiredViewAsType(source, R.id.tvMiktar, "field 'tvMiktar'", TextView.class);
    target.tvOlcu = Utils.findRequiredViewAsType(source, R.id.tvOlcu, "field 'tvOlcu'", TextView.class);
    target.tvMarka = Utils.findRequiredViewAsType(source, R.id.tvMarka, "field 'tvMarka'", TextView.class);
    target.llFormContainer = Utils.findRequiredViewAsType(source, R.id.llFormContainer, "field 'llFormContainer'", LinearLayout.class);
    target.pBJustProgress = Utils.findRequiredViewAsType(source, R.id.pBJustProgress, "field 'pBJustProgress'", ProgressBar.class);
    target.etEksikMiktar = Utils.findRequiredViewAsType(source, R.id.etEksikMiktar, "field 'etEksikMiktar'", EditText.class);
    target.etAciklama = Utils.findRequiredViewAsType(source, R.id.etAciklama, "field 'etAciklama'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the inflated popup layout be collected.
    target.tvUrunKodu = null;
    target.tvUrunAdi = null;
    target.tvHareketNo = null;
    target.tvMiktar = null;
    target.tvOlcu = null;
    target.tvMarka = null;
    target.llFormContainer = null;
    target.pBJustProgress = null;
    target.etEksikMiktar = null;
    target.etAciklama = null;
  }
}
