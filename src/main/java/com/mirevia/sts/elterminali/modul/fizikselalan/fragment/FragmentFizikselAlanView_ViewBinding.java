/*
 * Sets FragmentFizikselAlanView's recyclerView field from the deponunUrunleriRecycler view of its
 * layout, and clears it again on unbind.
 */
package com.mirevia.sts.elterminali.modul.fizikselalan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirevia.sts.elterminali.R;

/**
 * Binds the fragment's view fields in the inflated layout; every id is required.
 */
public class FragmentFizikselAlanView_ViewBinding<T extends FragmentFizikselAlanView> implements Unbinder {
  protected T target;

  @UiThread
  public FragmentFizikselAlanView_ViewBinding(T target, View source) {
    this.target = target;

    // Here the field name and the layout id differ, so a renamed id must be changed in this line.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.deponunUrunleriRecycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
