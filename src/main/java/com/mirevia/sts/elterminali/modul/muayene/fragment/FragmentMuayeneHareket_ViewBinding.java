/*
 * Wires the views of a FragmentMuayeneHareket layout into the fragment's fields and later releases
 * them. The constructor finds each view by resource id inside the given source view, checks its
 * class and stores it on the target. unbind sets the same eight fields back to null and then drops
 * the target, so a binding can be unbound only once. The fragment must not use these fields after
 * that.
 */
package com.mirevia.sts.elterminali.modul.muayene.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirevia.sts.elterminali.R;

public class FragmentMuayeneHareket_ViewBinding<T extends FragmentMuayeneHareket> implements Unbinder {
  protected T target;

  @UiThread
  public FragmentMuayeneHareket_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view has another
    // class, so layout ids and field types must change together.
    target.tvDosyaNo = Utils.findRequiredViewAsType(source, R.id.dosyaNo, "field 'tvDosyaNo'", TextView.class);
    target.tvDosyaAdi = Utils.findRequiredViewAsType(source, R.id.dosyaAdi, "field 'tvDosyaAdi'", TextView.class);
    target.tvSatinalmaPersonel = Utils.findRequiredViewAsType(source, R.id.satinalmaPersonel, "field 'tvSatinalmaPersonel'", TextView.class);
    target.tvFirmaAdi = Utils.findRequiredViewAsType(source, R.id.firmaAdi, "field 'tvFirmaAdi'", TextView.class);
    target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btnComplete, "field 'btnComplete'", Button.class);
    target.tvFiiliTeslimTarihi = Utils.findRequiredViewAsType(source, R.id.fiiliTeslimTarihi, "field 'tvFiiliTeslimTarihi'", TextView.class);
    target.tvSonTeslimTarihi = Utils.findRequiredViewAsType(source, R.id.sonTeslimTarihi, "field 'tvSonTeslimTarihi'", TextView.class);
    target.lyt_parent = Utils.findRequiredViewAsType(source, R.id.lyt_parent, "field 'lyt_parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call ends up here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDosyaNo = null;
    target.tvDosyaAdi = null;
    target.tvSatinalmaPersonel = null;
    target.tvFirmaAdi = null;
    target.btnComplete = null;
    target.tvFiiliTeslimTarihi = null;
    target.tvSonTeslimTarihi = null;
    target.lyt_parent = null;

    this.target = null;
  }
}
