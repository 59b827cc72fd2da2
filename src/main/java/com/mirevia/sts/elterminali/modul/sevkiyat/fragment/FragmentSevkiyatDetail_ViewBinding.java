/*
 * Connects FragmentSevkiyatDetail's annotated fields to views found in the inflated layout, and
 * the load button's clicks to aracaYukleClicked; unbind reverses both. ButterKnife.bind in the
 * fragment's onCreateView creates it with the fragment and its root view.
 */
package com.mirevia.sts.elterminali.modul.sevkiyat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirevia.sts.elterminali.R;

public class FragmentSevkiyatDetail_ViewBinding<T extends FragmentSevkiyatDetail> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the button.
   */
  private View aracaYukleView;

  @UiThread
  public FragmentSevkiyatDetail_ViewBinding(final T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes these lookups throw, so the layout must
    // contain all five views.
    target.mSevkiyatNo = Utils.findRequiredViewAsType(source, R.id.sevkiyatId, "field 'mSevkiyatNo'", TextView.class);
    target.mPlaka = Utils.findRequiredViewAsType(source, R.id.plaka, "field 'mPlaka'", TextView.class);
    target.mSofor = Utils.findRequiredViewAsType(source, R.id.sofor, "field 'mSofor'", TextView.class);
    target.mDurum = Utils.findRequiredViewAsType(source, R.id.durum, "field 'mDurum'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_araca_yukle, "field 'mAracaYukle' and method 'aracaYukleClicked'");
    target.mAracaYukle = Utils.castView(view, R.id.btn_araca_yukle, "field 'mAracaYukle'", Button.class);
    aracaYukleView = view;
    // The debouncing listener drops repeated taps that arrive before the previous click has been
    // handled, so one tap asks for one confirmation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aracaYukleClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSevkiyatNo = null;
    target.mPlaka = null;
    target.mSofor = null;
    target.mDurum = null;
    target.mAracaYukle = null;
    target.mRecyclerView = null;

    aracaYukleView.setOnClickListener(null);
    aracaYukleView = null;

    // Clearing target releases the fragment and marks this binding as used.
    this.target = null;
  }
}
