/*
 * Wires FragmentSevkiyatAdd to its layout: the constructor looks up the two spinners and the save
 * button by id, stores them in the fragment's fields, and routes button clicks to kaydetClicked.
 * unbind reverses each step and may run only once.
 */
package com.mirevia.sts.elterminali.modul.sevkiyat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirevia.sts.elterminali.R;

public class FragmentSevkiyatAdd_ViewBinding<T extends FragmentSevkiyatAdd> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same button.
   */
  private View view2131296327;

  @UiThread
  public FragmentSevkiyatAdd_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if the id is absent or the view has a different type.
    target.mSoforSpinner = Utils.findRequiredViewAsType(source, R.id.soforSpinnner, "field 'mSoforSpinner'", Spinner.class);
    target.mAracSpinner = Utils.findRequiredViewAsType(source, R.id.aracSpinner, "field 'mAracSpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btnSevkiyatAdd, "field 'btnSevkiyatAdd' and method 'kaydetClicked'");
    target.btnSevkiyatAdd = Utils.castView(view, R.id.btnSevkiyatAdd, "field 'btnSevkiyatAdd'", Button.class);
    view2131296327 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not send two
    // create requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.kaydetClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSoforSpinner = null;
    target.mAracSpinner = null;
    target.btnSevkiyatAdd = null;

    // Removing the listener keeps the button from holding a reference back to the fragment.
    view2131296327.setOnClickListener(null);
    view2131296327 = null;

    this.target = null;
  }
}
