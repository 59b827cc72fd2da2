/*
 * Connects FragmentIkmalToplaView's annotated fields to the views of its inflated layout and wires
 * the finish button's click to ikmalTamamlaClicked. ButterKnife.bind in onCreateView creates it,
 * and unbind later clears every field and the click listener. Unbind may run only once.
 */
package com.mirevia.sts.elterminali.modul.ikmal.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirevia.sts.elterminali.R;

public class FragmentIkmalToplaView_ViewBinding<T extends FragmentIkmalToplaView> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener after the target's field has been cleared.
   */
  private View mIkmalTamamlaButonView;

  @UiThread
  public FragmentIkmalToplaView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing or
    // the view has another type, so a layout mismatch fails at bind time.
    target.mGonderilecekBirim = Utils.findRequiredViewAsType(source, R.id.gonderilecekBirim, "field 'mGonderilecekBirim'", TextView.class);
    target.mIkmalTarihi = Utils.findRequiredViewAsType(source, R.id.ikmalTarihi, "field 'mIkmalTarihi'", TextView.class);
    target.mIkmalNo = Utils.findRequiredViewAsType(source, R.id.ikmalNo, "field 'mIkmalNo'", TextView.class);
    target.mIkmalAdet = Utils.findRequiredViewAsType(source, R.id.ikmal_kalem_Adet, "field 'mIkmalAdet'", TextView.class);
    target.mAtanmisPersonel = Utils.findRequiredViewAsType(source, R.id.ikmal_islem_toplayan_personel, "field 'mAtanmisPersonel'", TextView.class);
    target.mIkmalToplamaDurum = Utils.findRequiredViewAsType(source, R.id.ikmal_islem_durum, "field 'mIkmalToplamaDurum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ikmal_topla_bitir, "field 'mIkmalTamamlaButon' and method 'ikmalTamamlaClicked'");
    target.mIkmalTamamlaButon = Utils.castView(view, R.id.btn_ikmal_topla_bitir, "field 'mIkmalTamamlaButon'", Button.class);
    mIkmalTamamlaButonView = view;
    // DebouncingOnClickListener drops clicks that arrive before the first has been handled, so a
    // double tap opens only one confirmation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ikmalTamamlaClicked(clickedView);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerIkmalToplaView, "field 'mRecyclerView'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.ikmalToplamaTab, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGonderilecekBirim = null;
    target.mIkmalTarihi = null;
    target.mIkmalNo = null;
    target.mIkmalAdet = null;
    target.mAtanmisPersonel = null;
    target.mIkmalToplamaDurum = null;
    target.mIkmalTamamlaButon = null;
    target.mRecyclerView = null;
    target.tabLayout = null;

    // Removing the listener drops the button's reference to the target fragment.
    mIkmalTamamlaButonView.setOnClickListener(null);
    mIkmalTamamlaButonView = null;

    this.target = null;
  }
}
