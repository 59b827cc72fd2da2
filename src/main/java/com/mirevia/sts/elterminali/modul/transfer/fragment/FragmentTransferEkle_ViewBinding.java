/*
 * Connects the four view fields of FragmentTransferEkle to views found by id in the given layout,
 * and clears them again on unbind. The lookups are required ones, so a missing view or a view of
 * the wrong type fails the constructor. unbind may run once only: a second call throws because
 * target has been set to null.
 */
package com.mirevia.sts.elterminali.modul.transfer.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirevia.sts.elterminali.R;

public class FragmentTransferEkle_ViewBinding<T extends FragmentTransferEkle> implements Unbinder {
  protected T target;

  @UiThread
  public FragmentTransferEkle_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field names are used in the error message if a lookup fails.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressContainer = Utils.findRequiredView(source, R.id.transfer_progress_container, "field 'mProgressContainer'");
    target.mEmptyListView = Utils.findRequiredView(source, R.id.lyt_empty, "field 'mEmptyListView'");
    target.mKalemAdedi = Utils.findRequiredViewAsType(source, R.id.transfer_kalem_adet, "field 'mKalemAdedi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mProgressContainer = null;
    target.mEmptyListView = null;
    target.mKalemAdedi = null;

    // Clearing target makes any second unbind call reach the IllegalStateException above.
    this.target = null;
  }
}
