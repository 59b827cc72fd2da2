/*
 * Finds the five views that FragmentTransferView uses by their ids in the inflated layout and
 * assigns them to its fields, then sets those fields back to null on unbind.
 * findRequiredViewAsType throws if a view is missing or has another type, and the quoted field
 * name goes into that error.
 */
package com.mirevia.sts.elterminali.modul.transfer.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirevia.sts.elterminali.R;

public class FragmentTransferView_ViewBinding<T extends FragmentTransferView> implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    protected T target;

    @UiThread
    public FragmentTransferView_ViewBinding(T target, View source) {
        this.target = target;

        target.mDurum = Utils.findRequiredViewAsType(source, R.id.durum, "field 'mDurum'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mProgressContainer = Utils.findRequiredViewAsType(source, R.id.transfer_progress_container, "field 'mProgressContainer'", Group.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        target.mBaslaButton = Utils.findRequiredViewAsType(source, R.id.transfer_basla_button, "field 'mBaslaButton'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call to unbind throws, so it must be called only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mDurum = null;
        target.mRecyclerView = null;
        target.mProgressContainer = null;
        target.tabLayout = null;
        target.mBaslaButton = null;
        this.target = null;
    }
}
