/*
 * Connects UrunKabulHareketDialog to its layout: the constructor looks up each annotated view by
 * id under the given root view and stores it in the dialog's matching field, and unbind clears
 * them all again. ButterKnife.bind(this, view) in the dialog's onCreate creates it, so the fields
 * are set only after that call. Field names and ids here must stay in step with the @BindView
 * annotations and the dialog_urun_kabul_hareket layout.
 */
package com.mirevia.sts.elterminali.modul.urunkabul.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirevia.sts.elterminali.R;

public class UrunKabulHareketDialog_ViewBinding<T extends UrunKabulHareketDialog> implements Unbinder {
  /**
   * The bound dialog; unbind sets it to null so a second unbind can be detected.
   */
  protected T target;

  @UiThread
  public UrunKabulHareketDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.tvUrunKodu = Utils.findRequiredViewAsType(source, R.id.tvUrunKodu, "field 'tvUrunKodu'", TextView.class);
    target.tvUrunAdi = Utils.findRequiredViewAsType(source, R.id.tvUrunAdi, "field 'tvUrunAdi'", TextView.class);
    target.tvHareketNo = Utils.findRequiredViewAsType(source, R.id.tvHareketNo, "field 'tvHareketNo'", TextView.class);
    target.tvMiktar = Utils.findRequiredViewAsType(source, R.id.tvMiktar, "field 'tvMiktar'", TextView.class);
    target.tvOlcu = Utils.findRequiredViewAsType(source, R.id.tvOlcu, "field 'tvOlcu'", TextView.class);
    target.tvMarka = Utils.findRequiredViewAsType(source, R.id.tvMarka, "field 'tvMarka'", TextView.class);
    target.tvFizikselAlan = Utils.findRequiredViewAsType(source, R.id.tvFizikselAlan, "field 'tvFizikselAlan'", TextView.class);
    target.markaModelSpinner = Utils.findRequiredViewAsType(source, R.id.markaModelSpinner, "field 'markaModelSpinner'", Spinner.class);
    target.etEksikMiktar = Utils.findRequiredViewAsType(source, R.id.etEksikMiktar, "field 'etEksikMiktar'", EditText.class);
    target.etAciklama = Utils.findRequiredViewAsType(source, R.id.etAciklama, "field 'etAciklama'", EditText.class);
    target.etPrintCount = Utils.findRequiredViewAsType(source, R.id.etPrintCount, "field 'etPrintCount'", EditText.class);
    target.etSkt = Utils.findRequiredViewAsType(source, R.id.etSkt, "field 'etSkt'", EditText.class);
    target.llFormContainer = Utils.findRequiredViewAsType(source, R.id.llFormContainer, "field 'llFormContainer'", LinearLayout.class);
    target.llBarkodEslestirContainer = Utils.findRequiredViewAsType(source, R.id.llBarkodEslestirContainer, "field 'llBarkodEslestirContainer'", LinearLayout.class);
    target.llPrintContainer = Utils.findRequiredViewAsType(source, R.id.llPrintContainer, "field 'llPrintContainer'", LinearLayout.class);
    // The id is spelled llMarkamodelContainer while the field is llMarkaModelContainer; both
    // spellings must stay as written to match the layout and the dialog.
    target.llMarkaModelContainer = Utils.findRequiredViewAsType(source, R.id.llMarkamodelContainer, "field 'llMarkaModelContainer'", LinearLayout.class);
    target.llSktContainer = Utils.findRequiredViewAsType(source, R.id.llSktContainer, "field 'llSktContainer'", LinearLayout.class);
    target.btnBarkodEslestir = Utils.findRequiredViewAsType(source, R.id.btnBarkodEslestir, "field 'btnBarkodEslestir'", Button.class);
    target.btnBarkodYazdir = Utils.findRequiredViewAsType(source, R.id.btnBarkodYazdir, "field 'btnBarkodYazdir'", Button.class);
    target.btnYazdirOnay = Utils.findRequiredViewAsType(source, R.id.btnYazdirOnay, "field 'btnYazdirOnay'", Button.class);
    target.btnTamamla = Utils.findRequiredViewAsType(source, R.id.btnTamamla, "field 'btnTamamla'", Button.class);
    target.btnBarkodClose = Utils.findRequiredViewAsType(source, R.id.btnBarkodClose, "field 'btnBarkodClose'", Button.class);
    target.btnPrintClose = Utils.findRequiredViewAsType(source, R.id.btnPrintClose, "field 'btnPrintClose'", Button.class);
    target.btnFizikselOnay = Utils.findRequiredViewAsType(source, R.id.btnFizikselOnay, "field 'btnFizikselOnay'", Button.class);
    target.pBJustProgress = Utils.findRequiredViewAsType(source, R.id.pBJustProgress, "field 'pBJustProgress'", LinearLayout.class);
  }

  /**
   * Subclass overrides must call this so the fields are still cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the view references so the views can be collected while the dialog object lives on;
    // the dialog must not touch these fields after unbind.
    target.tvUrunKodu = null;
    target.tvUrunAdi = null;
    target.tvHareketNo = null;
    target.tvMiktar = null;
    target.tvOlcu = null;
    target.tvMarka = null;
    target.tvFizikselAlan = null;
    target.markaModelSpinner = null;
    target.etEksikMiktar = null;
    target.etAciklama = null;
    target.etPrintCount = null;
    target.etSkt = null;
    target.llFormContainer = null;
    target.llBarkodEslestirContainer = null;
    target.llPrintContainer = null;
    target.llMarkaModelContainer = null;
    target.llSktContainer = null;
    target.btnBarkodEslestir = null;
    target.btnBarkodYazdir = null;
    target.btnYazdirOnay = null;
    target.btnTamamla = null;
    target.btnBarkodClose = null;
    target.btnPrintClose = null;
    target.btnFizikselOnay = null;
    target.pBJustProgress = null;

    // Marks the binding as cleared for the check above.
    this.target = null;
  }
}
