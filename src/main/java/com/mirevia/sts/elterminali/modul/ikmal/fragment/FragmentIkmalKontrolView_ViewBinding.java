/*
 * Connects FragmentIkmalKontrolView's annotated fields and click methods to the views of an
 * inflated layout. The constructor looks up each required view in source and assigns it to the
 * target. It also attaches debounced click listeners for the complete, reject and print buttons,
 * and keeps those three views so that unbind can detach them. unbind reverses all of this by
 * clearing the fields and listeners, and it may be called only once.
 */
package com.mirevia.sts.elterminali.modul.ikmal.fragment;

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

/**
 * Holds the bound fragment in target until unbind; the type parameter lets subclasses of the
 * fragment use the same binding.
 */
public class FragmentIkmalKontrolView_ViewBinding<T extends FragmentIkmalKontrolView> implements Unbinder {
  protected T target;

  /**
   * These three fields keep the clickable buttons so that unbind can remove their listeners.
   */
  private View view2131296340;

  private View view2131296339;

  private View view2131296341;

  @UiThread
  public FragmentIkmalKontrolView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type, so the
    // layout and these fields must stay in step.
    target.mGonderilecekBirim = Utils.findRequiredViewAsType(source, R.id.gonderilecekBirim, "field 'mGonderilecekBirim'", TextView.class);
    target.mIkmalTarihi = Utils.findRequiredViewAsType(source, R.id.ikmalTarihi, "field 'mIkmalTarihi'", TextView.class);
    target.mIkmalNo = Utils.findRequiredViewAsType(source, R.id.ikmalNo, "field 'mIkmalNo'", TextView.class);
    target.mIkmalAdet = Utils.findRequiredViewAsType(source, R.id.ikmal_kalem_Adet, "field 'mIkmalAdet'", TextView.class);
    target.mToplayanPersonel = Utils.findRequiredViewAsType(source, R.id.atanmis_personel_for_ikmal_kontrol, "field 'mToplayanPersonel'", TextView.class);
    // One lookup serves both the field and the click method; the view is found once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.btn_ikmal_kontrol_tamamlama, "field 'mIkmalKontrolTamamlaButton' and method 'ikmalKontrolTamamlaClicked'");
    target.mIkmalKontrolTamamlaButton = Utils.castView(view, R.id.btn_ikmal_kontrol_tamamlama, "field 'mIkmalKontrolTamamlaButton'", Button.class);
    view2131296340 = view;
    // DebouncingOnClickListener ignores clicks that follow too closely, so a double tap runs the
    // method only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ikmalKontrolTamamlaClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ikmal_kontrol_red, "field 'mIkmalKontrolRedButton' and method 'ikmalKontrolRedClicked'");
    target.mIkmalKontrolRedButton = Utils.castView(view, R.id.btn_ikmal_kontrol_red, "field 'mIkmalKontrolRedButton'", Button.class);
    view2131296339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ikmalKontrolRedClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerIkmalKontrolView, "field 'recyclerView'", RecyclerView.class);
    // The print button has no field, only a click method, so it is kept solely for removing its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_ikmal_kontrol_yzdir, "method 'yazdirClicked'");
    view2131296341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yazdirClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGonderilecekBirim = null;
    target.mIkmalTarihi = null;
    target.mIkmalNo = null;
    target.mIkmalAdet = null;
    target.mToplayanPersonel = null;
    target.mIkmalKontrolTamamlaButton = null;
    target.mIkmalKontrolRedButton = null;
    target.recyclerView = null;

    view2131296340.setOnClickListener(null);
    view2131296340 = null;
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
    view2131296341.setOnClickListener(null);
    view2131296341 = null;

    this.target = null;
  }
}
