/*
 * Connects FragmentIkmalView's bound fields to views in its inflated layout and routes clicks on
 * the start button to ikmalToplaClicked. The constructor looks up every view by id, and
 * ButterKnife's required lookups throw if a view is missing or has the wrong type. unbind reverses
 * this by nulling each field and detaching the click listener.
 */
package com.mirevia.sts.elterminali.modul.ikmal.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirevia.sts.elterminali.R;

public class FragmentIkmalView_ViewBinding<T extends FragmentIkmalView> implements Unbinder {
  protected T target;

  /**
   * Holds the button separately so unbind can remove its listener even after the target's field is
   * nulled.
   */
  private View ikmalToplaButonView;

  @UiThread
  public FragmentIkmalView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mGonderilecekBirim = Utils.findRequiredViewAsType(source, R.id.gonderilecekBirim, "field 'mGonderilecekBirim'", TextView.class);
    target.mIkmalTarihi = Utils.findRequiredViewAsType(source, R.id.ikmalTarihi, "field 'mIkmalTarihi'", TextView.class);
    target.mIkmalNo = Utils.findRequiredViewAsType(source, R.id.ikmalNo, "field 'mIkmalNo'", TextView.class);
    target.mIkmalAdet = Utils.findRequiredViewAsType(source, R.id.ikmal_kalem_Adet, "field 'mIkmalAdet'", TextView.class);
    target.mIkmalDurum = Utils.findRequiredViewAsType(source, R.id.ikmal_durum, "field 'mIkmalDurum'", TextView.class);
    // A single lookup serves both the field and the click method, so the error description names
    // both.
    view = Utils.findRequiredView(source, R.id.btn_ikmal_topla_baslat, "field 'mIkmalToplaButon' and method 'ikmalToplaClicked'");
    target.mIkmalToplaButon = Utils.castView(view, R.id.btn_ikmal_topla_baslat, "field 'mIkmalToplaButon'", Button.class);
    ikmalToplaButonView = view;
    // The debouncing listener filters rapid repeated taps, so one press does not open several
    // confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ikmalToplaClicked(clicked);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerKalemView, "field 'mRecyclerView'", RecyclerView.class);
    target.mIkmalKalemListesiContainerView = Utils.findRequiredViewAsType(source, R.id.ikmal_kalem_listesi_container_view, "field 'mIkmalKalemListesiContainerView'", LinearLayout.class);
    target.mIkmalKalemListesiProgressView = Utils.findRequiredViewAsType(source, R.id.ikmal_kalem_listesi_progress_container, "field 'mIkmalKalemListesiProgressView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGonderilecekBirim = null;
    target.mIkmalTarihi = null;
    target.mIkmalNo = null;
    target.mIkmalAdet = null;
    target.mIkmalDurum = null;
    target.mIkmalToplaButon = null;
    target.mRecyclerView = null;
    target.mIkmalKalemListesiContainerView = null;
    target.mIkmalKalemListesiProgressView = null;

    // Removing the listener drops the anonymous class's reference to the fragment held by the
    // view.
    ikmalToplaButonView.setOnClickListener(null);
    ikmalToplaButonView = null;

    this.target = null;
  }
}
