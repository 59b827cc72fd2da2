/*
 * Connects PreferencesActivity to its layout for ButterKnife. The constructor looks up the URL
 * field, the printer spinner and the save button in the given source view, failing if one is
 * missing or of the wrong type. It routes debounced clicks to kaydetButtonClicked. unbind clears
 * those fields and the click listener, and a second call throws because target is already null.
 */
package com.mirevia.sts.elterminali;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

@SuppressWarnings("ALL")
public class PreferencesActivity_ViewBinding<T extends PreferencesActivity> implements Unbinder {
  protected T target;

  private View kaydetButtonView;

  @UiThread
  public PreferencesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.sunucuUrlEditText = Utils.findRequiredViewAsType(source, R.id.sunucu_url, "field 'sunucuUrlEditText'", EditText.class);
    target.yaziciSpinner = Utils.findRequiredViewAsType(source, R.id.yazici, "field 'yaziciSpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btn_kaydet_for_preferences, "method 'kaydetButtonClicked'");
    kaydetButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.kaydetButtonClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sunucuUrlEditText = null;
    target.yaziciSpinner = null;

    // Removing the listener drops the anonymous class's reference to target, so the button no
    // longer keeps the activity reachable.
    kaydetButtonView.setOnClickListener(null);
    kaydetButtonView = null;

    this.target = null;
  }
}
