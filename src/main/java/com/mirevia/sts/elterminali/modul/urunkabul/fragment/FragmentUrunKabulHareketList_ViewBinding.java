/*
 * Assigns the annotated view fields of FragmentUrunKabulHareketList from its inflated layout and
 * clears them again. The constructor finds each view by id and casts it, failing if a view is
 * absent or of the wrong type. unbind nulls the same fields and the stored target, so a second
 * call throws IllegalStateException. It writes the fields directly, which works because they are
 * package-visible and this class is in the same package.
 */
package com.mirevia.sts.elterminali.modul.urunkabul.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirevia.sts.elterminali.R;

public class FragmentUrunKabulHareketList_ViewBinding<T extends FragmentUrunKabulHareketList> implements Unbinder {
  protected T target;

  @UiThread
  public FragmentUrunKabulHareketList_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not of the given type; the quoted
    // text names the field in that message.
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
    // Guards against a second unbind after the target was cleared.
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
