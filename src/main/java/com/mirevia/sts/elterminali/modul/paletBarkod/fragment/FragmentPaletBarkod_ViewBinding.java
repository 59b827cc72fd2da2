/*
 * Wires the views of a FragmentPaletBarkod layout into the fragment's nineteen bound fields and
 * releases them again. The constructor looks up each field's view by resource id in the source
 * view, checks it against the declared widget class and assigns it on the target. unbind clears
 * the same fields in the same order and then drops the target, so each binding can be unbound
 * once.
 */
package com.mirevia.sts.elterminali.modul.paletBarkod.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirevia.sts.elterminali.R;

public class FragmentPaletBarkod_ViewBinding<T extends FragmentPaletBarkod> implements Unbinder {
  /**
   * Not null from construction until unbind; a null value marks a binding that has already been
   * released.
   */
  protected T target;

  @UiThread
  public FragmentPaletBarkod_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of a different class makes findRequiredViewAsType throw, and the
    // message names the field. A layout edit that drops or changes the type of one of these views
    // therefore fails here, not later in a click handler.
    target.btnBarkodYazdir = Utils.findRequiredViewAsType(source, R.id.btnBarkodYazdir, "field 'btnBarkodYazdir'", Button.class);
    target.btnYazdirPanelKapat = Utils.findRequiredViewAsType(source, R.id.btnYazdirPanelKapat, "field 'btnYazdirPanelKapat'", Button.class);
    target.btnYazdir = Utils.findRequiredViewAsType(source, R.id.btnYazdir, "field 'btnYazdir'", Button.class);
    target.btnYazdir2 = Utils.findRequiredViewAsType(source, R.id.btnYazdir2, "field 'btnYazdir2'", Button.class);
    target.tVUrunKodu = Utils.findRequiredViewAsType(source, R.id.tVUrunKodu, "field 'tVUrunKodu'", TextView.class);
    target.tVUrunAdi = Utils.findRequiredViewAsType(source, R.id.tVUrunAdi, "field 'tVUrunAdi'", TextView.class);
    target.tVOlcu = Utils.findRequiredViewAsType(source, R.id.tVOlcu, "field 'tVOlcu'", TextView.class);
    target.tVMiktar = Utils.findRequiredViewAsType(source, R.id.tVMiktar, "field 'tVMiktar'", TextView.class);
    target.tVUrunKoduPopup = Utils.findRequiredViewAsType(source, R.id.tVUrunKoduPopup, "field 'tVUrunKoduPopup'", TextView.class);
    target.tVUrunAdiPopup = Utils.findRequiredViewAsType(source, R.id.tVUrunAdiPopup, "field 'tVUrunAdiPopup'", TextView.class);
    target.eTUrun = Utils.findRequiredViewAsType(source, R.id.eTUrun, "field 'eTUrun'", EditText.class);
    target.eTMiktar = Utils.findRequiredViewAsType(source, R.id.eTMiktar, "field 'eTMiktar'", EditText.class);
    // These containers are the views whose visibility the fragment switches between its panel
    // states.
    target.barkodEklePanel = Utils.findRequiredViewAsType(source, R.id.barkodEklePanel, "field 'barkodEklePanel'", LinearLayout.class);
    target.barkodBilgiPanel = Utils.findRequiredViewAsType(source, R.id.barkodBilgiPanel, "field 'barkodBilgiPanel'", LinearLayout.class);
    target.eTUrunLayout = Utils.findRequiredViewAsType(source, R.id.eTUrunLayout, "field 'eTUrunLayout'", LinearLayout.class);
    target.tVUrunKoduPopupLayout = Utils.findRequiredViewAsType(source, R.id.tVUrunKoduPopupLayout, "field 'tVUrunKoduPopupLayout'", LinearLayout.class);
    target.tVUrunAdiPopupLayout = Utils.findRequiredViewAsType(source, R.id.tVUrunAdiPopupLayout, "field 'tVUrunAdiPopupLayout'", LinearLayout.class);
    target.btnYazdirLayout = Utils.findRequiredViewAsType(source, R.id.btnYazdirLayout, "field 'btnYazdirLayout'", LinearLayout.class);
    target.btnYazdir2Layout = Utils.findRequiredViewAsType(source, R.id.btnYazdir2Layout, "field 'btnYazdir2Layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the fragment's click listeners and REST callbacks would see null views, so unbind
    // must wait until none of them can still run.
    target.btnBarkodYazdir = null;
    target.btnYazdirPanelKapat = null;
    target.btnYazdir = null;
    target.btnYazdir2 = null;
    target.tVUrunKodu = null;
    target.tVUrunAdi = null;
    target.tVOlcu = null;
    target.tVMiktar = null;
    target.tVUrunKoduPopup = null;
    target.tVUrunAdiPopup = null;
    target.eTUrun = null;
    target.eTMiktar = null;
    target.barkodEklePanel = null;
    target.barkodBilgiPanel = null;
    target.eTUrunLayout = null;
    target.tVUrunKoduPopupLayout = null;
    target.tVUrunAdiPopupLayout = null;
    target.btnYazdirLayout = null;
    target.btnYazdir2Layout = null;

    // Dropping the reference releases the fragment and makes any later unbind call fail the check
    // above.
    this.target = null;
  }
}
