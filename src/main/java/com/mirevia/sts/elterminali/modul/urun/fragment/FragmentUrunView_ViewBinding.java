/*
 * Binds FragmentUrunView's text container and location list from its layout, and nulls both, then
 * the target, on unbind.
 */
package com.mirevia.sts.elterminali.modul.urun.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirevia.sts.elterminali.R;

/**
 * Binds the fragment's view fields in the inflated layout; every id is required.
 */
public class FragmentUrunView_ViewBinding<T extends FragmentUrunView> implements Unbinder {
  protected T target;

  @UiThread
  public FragmentUrunView_ViewBinding(T target, View source) {
    this.target = target;

    // Both ids are required: a missing view or a wrong type throws an exception naming the field.
    target.textViewLayout = Utils.findRequiredViewAsType(source, R.id.textViewLayout, "field 'textViewLayout'", LinearLayout.class);
    // The field is recyclerView, but the id is urunLokasyonRecycler.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.urunLokasyonRecycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only the first unbind passes this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewLayout = null;
    target.recyclerView = null;

    this.target = null;
  }
}
