/*
 * Connects the five @BindView fields of FragmentTransferYap to views found by id in the inflated
 * layout, which ButterKnife.bind in onCreateView triggers. unbind sets those fields and the target
 * to null.
 */
package com.mirevia.sts.elterminali.modul.transfer.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirevia.sts.elterminali.R;

public class FragmentTransferYap_ViewBinding<T extends FragmentTransferYap> implements Unbinder {
  protected T target;

  @UiThread
  public FragmentTransferYap_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id, naming the field in the message; the AsType
    // variants also cast to the given class.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressContainer = Utils.findRequiredView(source, R.id.transfer_progress_container, "field 'mProgressContainer'");
    target.mEmptyListView = Utils.findRequiredView(source, R.id.lyt_empty, "field 'mEmptyListView'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.mKalemAdedi = Utils.findRequiredViewAsType(source, R.id.transfer_kalem_adet, "field 'mKalemAdedi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mProgressContainer = null;
    target.mEmptyListView = null;
    target.tabLayout = null;
    target.mKalemAdedi = null;

    this.target = null;
  }
}
