/*
 * Binds FragmentDepoIslemHareketList's area list from its layout when constructed, and nulls it
 * and the target again on unbind.
 */
package com.mirevia.sts.elterminali.modul.sayim.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirevia.sts.elterminali.R;

/**
 * Binds the area list of FragmentDepoIslemHareketList, and clears it again on unbind.
 */
public class FragmentDepoIslemHareketList_ViewBinding<T extends FragmentDepoIslemHareketList> implements Unbinder {
  protected T target;

  @UiThread
  public FragmentDepoIslemHareketList_ViewBinding(T target, View source) {
    this.target = target;

    // The layout must contain recyclerFizikselAlan as a RecyclerView; otherwise this throws an
    // exception naming the field.
    target.recyclerFizikselAlan = Utils.findRequiredViewAsType(source, R.id.recyclerFizikselAlan, "field 'recyclerFizikselAlan'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerFizikselAlan = null;

    this.target = null;
  }
}
