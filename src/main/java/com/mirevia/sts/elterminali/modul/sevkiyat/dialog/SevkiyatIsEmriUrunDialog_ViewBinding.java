/*
 * Binds SevkiyatIsEmriUrunDialog's list and yukle button to its layout. It routes yukle and iptal
 * clicks to yukleClicked and iptalClicked through debounced listeners. unbind clears the fields
 * and listeners, and it throws if called twice.
 */
package com.mirevia.sts.elterminali.modul.sevkiyat.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirevia.sts.elterminali.R;

public class SevkiyatIsEmriUrunDialog_ViewBinding<T extends SevkiyatIsEmriUrunDialog> implements Unbinder {
  protected T target;

  /**
   * The yukle and iptal views are kept so unbind can detach their listeners.
   */
  private View view2131296781;

  private View view2131296479;

  @UiThread
  public SevkiyatIsEmriUrunDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.urunList, "field 'mListView'", ListView.class);
    // The yukle view is both the mYukleButton field and the yukleClicked trigger, so it is looked
    // up once and cast to Button.
    view = Utils.findRequiredView(source, R.id.yukle, "field 'mYukleButton' and method 'yukleClicked'");
    target.mYukleButton = Utils.castView(view, R.id.yukle, "field 'mYukleButton'", Button.class);
    view2131296781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yukleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iptal, "method 'iptalClicked'");
    view2131296479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iptalClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;
    target.mYukleButton = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the dialog.
    view2131296781.setOnClickListener(null);
    view2131296781 = null;
    view2131296479.setOnClickListener(null);
    view2131296479 = null;

    this.target = null;
  }
}
