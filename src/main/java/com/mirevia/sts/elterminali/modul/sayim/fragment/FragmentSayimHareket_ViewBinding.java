/*
 * Connects the layout to FragmentSayimHareket. The constructor looks up each required view by id
 * and writes it into the fragment's bound fields. It also attaches debouncing click listeners to
 * the delete-all and save buttons, which call tumunuSilButonClicked and kaydetButonClicked. unbind
 * reverses all of this.
 */
package com.mirevia.sts.elterminali.modul.sayim.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirevia.sts.elterminali.R;

public class FragmentSayimHareket_ViewBinding<T extends FragmentSayimHareket> implements Unbinder {
  protected T target;

  /**
   * The button views are kept so that unbind can detach their click listeners.
   */
  private View view2131296349;

  private View view2131296345;

  @UiThread
  public FragmentSayimHareket_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the view is missing or has the wrong type, and the quoted text names
    // the field in that error.
    target.recyclerSayimHareket = Utils.findRequiredViewAsType(source, R.id.recyclerSayimHareket, "field 'recyclerSayimHareket'", RecyclerView.class);
    target.mFizikselAlan = Utils.findRequiredViewAsType(source, R.id.fizikselAlan, "field 'mFizikselAlan'", TextView.class);
    target.mToplamMiktar = Utils.findRequiredViewAsType(source, R.id.miktar, "field 'mToplamMiktar'", TextView.class);
    target.mOtomatikButton = Utils.findRequiredViewAsType(source, R.id.btn_manuel_otomatik, "field 'mOtomatikButton'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.btn_tumunu_sil, "method 'tumunuSilButonClicked'");
    view2131296349 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap opens the confirmation
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tumunuSilButonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kaydet, "method 'kaydetButonClicked'");
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.kaydetButonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerSayimHareket = null;
    target.mFizikselAlan = null;
    target.mToplamMiktar = null;
    target.mOtomatikButton = null;

    view2131296349.setOnClickListener(null);
    view2131296349 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;

    this.target = null;
  }
}
