/*
 * Connects FragmentDagitimView's annotated fields and click handlers to its inflated layout. The
 * constructor looks up each required view by id, assigns it to the target, and attaches debouncing
 * click listeners that forward to onBaslaButtonClicked and onBitirButtonClicked. unbind reverses
 * all of this and may run only once.
 */
package com.mirevia.sts.elterminali.modul.dagitim.fragment;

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

public class FragmentDagitimView_ViewBinding<T extends FragmentDagitimView> implements Unbinder {
  protected T target;

  /**
   * The two button views are kept here so unbind can remove their click listeners after the
   * target's fields are nulled.
   */
  private View view2131296370;

  private View view2131296371;

  @UiThread
  public FragmentDagitimView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw when an id is missing from the layout or has another type,
    // and the quoted text names the field in that error.
    target.mKalemAdet = Utils.findRequiredViewAsType(source, R.id.dagitim_kalem_adet, "field 'mKalemAdet'", TextView.class);
    target.mDosyaAdi = Utils.findRequiredViewAsType(source, R.id.dosyaAdi, "field 'mDosyaAdi'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerKalemView, "field 'mRecyclerView'", RecyclerView.class);
    target.progressContainer = Utils.findRequiredView(source, R.id.urun_listesi_progress_container, "field 'progressContainer'");
    view = Utils.findRequiredView(source, R.id.dagitim_basla_button, "field 'mBaslaButton' and method 'onBaslaButtonClicked'");
    target.mBaslaButton = Utils.castView(view, R.id.dagitim_basla_button, "field 'mBaslaButton'", Button.class);
    view2131296370 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
    // processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBaslaButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dagitim_bitir_button, "field 'mBitirButton' and method 'onBitirButtonClicked'");
    target.mBitirButton = Utils.castView(view, R.id.dagitim_bitir_button, "field 'mBitirButton'", Button.class);
    view2131296371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBitirButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mKalemAdet = null;
    target.mDosyaAdi = null;
    target.mRecyclerView = null;
    target.progressContainer = null;
    target.mBaslaButton = null;
    target.mBitirButton = null;

    // Detaching the listeners stops them from calling into a target that has been released.
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;

    this.target = null;
  }
}
