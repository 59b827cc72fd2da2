/*
 * Connects SevkiyatIkmalConfirmDialog to its inflated layout. The constructor looks up each view
 * by id, stores it in the dialog's fields and attaches click listeners that forward to the
 * dialog's handler methods. Views with listeners are also kept here, so unbind can detach them.
 * ButterKnife.bind in the dialog's onCreate creates this object, and unbind reverses everything
 * once, refusing a second call.
 */
package com.mirevia.sts.elterminali.modul.sevkiyat.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirevia.sts.elterminali.R;

public class SevkiyatIkmalConfirmDialog_ViewBinding<T extends SevkiyatIkmalConfirmDialog> implements Unbinder {
  /**
   * The dialog whose fields are filled; unbind sets it to null, which marks the bindings as
   * cleared.
   */
  protected T target;

  /**
   * These four fields hold the btn_kaydet, iptal, radioTeslimOk and radioTeslimRed views, as
   * assigned below, so unbind can remove their listeners.
   */
  private View view2131296345;

  private View view2131296479;

  private View view2131296586;

  private View view2131296587;

  @UiThread
  public SevkiyatIkmalConfirmDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is missing from the
    // layout or the view has another type.
    target.mBirim = Utils.findRequiredViewAsType(source, R.id.birim, "field 'mBirim'", TextView.class);
    target.tkySpinner = Utils.findRequiredViewAsType(source, R.id.tkySpinner, "field 'tkySpinner'", Spinner.class);
    target.redSpinner = Utils.findRequiredViewAsType(source, R.id.redSpinner, "field 'redSpinner'", Spinner.class);
    // One lookup serves both the field and the click handler; the view is then cast to
    // RadioButton.
    view = Utils.findRequiredView(source, R.id.radioTeslimOk, "field 'radioTeslimOk' and method 'rbTeslimEdildiClicked'");
    target.radioTeslimOk = Utils.castView(view, R.id.radioTeslimOk, "field 'radioTeslimOk'", RadioButton.class);
    view2131296586 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself through a post
    // on the view, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rbTeslimEdildiClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.radioTeslimRed, "field 'radioTeslimRed' and method 'rbTeslimEdilmediClicked'");
    target.radioTeslimRed = Utils.castView(view, R.id.radioTeslimRed, "field 'radioTeslimRed'", RadioButton.class);
    view2131296587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rbTeslimEdilmediClicked();
      }
    });
    target.teslimOkContainer = Utils.findRequiredViewAsType(source, R.id.teslimOkContainer, "field 'teslimOkContainer'", LinearLayout.class);
    target.teslimRedContainer = Utils.findRequiredViewAsType(source, R.id.teslimRedContainer, "field 'teslimRedContainer'", LinearLayout.class);
    target.mEvrakList = Utils.findRequiredViewAsType(source, R.id.evrakList, "field 'mEvrakList'", ListView.class);
    // iptal and btn_kaydet are bound only to methods, so no field receives these views.
    view = Utils.findRequiredView(source, R.id.iptal, "method 'iptalClicked'");
    view2131296479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iptalClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kaydet, "method 'kaydetClicked'");
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.kaydetClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws rather than touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBirim = null;
    target.tkySpinner = null;
    target.redSpinner = null;
    target.radioTeslimOk = null;
    target.radioTeslimRed = null;
    target.teslimOkContainer = null;
    target.teslimRedContainer = null;
    target.mEvrakList = null;

    // Removing the listeners drops their references to the dialog before the view fields are
    // cleared.
    view2131296586.setOnClickListener(null);
    view2131296586 = null;
    view2131296587.setOnClickListener(null);
    view2131296587 = null;
    view2131296479.setOnClickListener(null);
    view2131296479 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;

    this.target = null;
  }
}
