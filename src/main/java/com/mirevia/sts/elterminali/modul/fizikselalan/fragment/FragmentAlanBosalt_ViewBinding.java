/*
 * Sets FragmentAlanBosalt's list field from its layout when constructed, and clears it on unbind.
 * A single Unbinder instance serves one bind and one unbind.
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
public class FragmentAlanBosalt_ViewBinding<T extends FragmentAlanBosalt> implements Unbinder {
  protected T target;

  @UiThread
  public FragmentAlanBosalt_ViewBinding(T target, View source) {
    this.target = target;

    // Throws an exception mentioning mRecyclerView if the layout lacks the id or it is not a
    // RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
