/*
 * Fills three fields of FragmentIsEmri from its layout: the tab bar, the work-order list and the
 * progress group. unbind nulls all three and the target, so the same binding cannot be cleared
 * twice.
 */
package com.mirevia.sts.elterminali.modul.isemri.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirevia.sts.elterminali.R;

/**
 * Binds the tabs, the work-order list and the progress group of FragmentIsEmri, and clears them
 * again on unbind.
 */
public class FragmentIsEmri_ViewBinding<T extends FragmentIsEmri> implements Unbinder {
  protected T target;

  @UiThread
  public FragmentIsEmri_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming its field, when the id is absent or has another view type. The
    // layout must therefore contain all three ids.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The field is named for progress, but the view comes from the transfer_progress_container id.
    target.mProgressGroup = Utils.findRequiredViewAsType(source, R.id.transfer_progress_container, "field 'mProgressGroup'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here because target was nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.recyclerView = null;
    target.mProgressGroup = null;

    this.target = null;
  }
}
