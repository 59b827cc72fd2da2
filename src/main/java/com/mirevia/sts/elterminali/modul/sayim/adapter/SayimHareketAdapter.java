/*
 * Recycler adapter for counted products (SayimHareket). It wires three listeners into each holder
 * it creates: the item click and long-click listeners kept by the base adapter, and a child-view
 * listener kept here. setListener must run before holders are created, because a holder receives
 * that listener only at creation time.
 */
package com.mirevia.sts.elterminali.modul.sayim.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.baseAdapter.BaseRecyclerViewAdapter;
import com.mirevia.sts.elterminali.baseAdapter.BaseViewHolder;
import com.mirevia.sts.elterminali.baseAdapter.OnItemClickListener;
import com.mirevia.sts.elterminali.baseAdapter.OnItemLongClickListener;
import com.mirevia.sts.elterminali.listener.OnChildViewClickListener;
import com.mirevia.sts.elterminali.rest.model.SayimHareket;

public class SayimHareketAdapter extends BaseRecyclerViewAdapter<SayimHareket> {

    private OnChildViewClickListener<SayimHareket> listener;

    public SayimHareketAdapter(Context context, OnItemClickListener itemClickListener, OnItemLongClickListener itemLongClickListener) {
        super(context, itemClickListener);
        // Besides the click listener given to the base constructor, the long-click listener is
        // stored here, so that getItemLongClickListener can hand it to every holder.
        setItemClickListener(itemClickListener);
        setItemLongClickListener(itemLongClickListener);
    }

    @NonNull
    @Override
    public BaseViewHolder<SayimHareket> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SayimHareketViewHolder viewHolder = new SayimHareketViewHolder(
                inflate(R.layout.row_sayim_hareket, parent),
                getItemClickListener(), getItemLongClickListener());
        // Holders created before setListener keep a null listener. A later setListener call does
        // not reach holders that already exist.
        viewHolder.setOnViewClickListener(listener);
        return viewHolder;
    }

    public void setListener(OnChildViewClickListener<SayimHareket> listener) {
        this.listener = listener;
    }
}
