/*
 * Shows DagitimHareketResponse lines in a RecyclerView. Each row inflates row_dagitim_kalem into a
 * DagitimHareketViewHolder that shares the adapter's click listener. The adapter can also report
 * whether the whole list has been distributed.
 */
package com.mirevia.sts.elterminali.modul.dagitim.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.baseAdapter.BaseRecyclerViewAdapter;
import com.mirevia.sts.elterminali.baseAdapter.OnItemClickListener;
import com.mirevia.sts.elterminali.rest.response.dagitim.DagitimHareketResponse;
import com.mirevia.sts.elterminali.util.CollectionUtil;

public class DagitimHareketAdapter extends BaseRecyclerViewAdapter<DagitimHareketResponse> {

    public DagitimHareketAdapter(@NonNull Context context, @Nullable OnItemClickListener listener) {
        super(context, listener);
    }

    @Override
    public @NonNull DagitimHareketViewHolder onCreateViewHolder(@NonNull ViewGroup vGroup, int viewType) {
        return new DagitimHareketViewHolder(inflate(R.layout.row_dagitim_kalem, vGroup), getItemClickListener());
    }

    /**
     * Returns true only if the list is non-empty and every item's isDagitimYapildi is true. For
     * example, three items with one false give false, and an empty list also gives false.
     */
    public boolean isDagitimYapildi(){
        if (CollectionUtil.isEmpty(getItems()))
            return false;

        // Stops at the first item that is not done, so the rest are not checked.
        for (DagitimHareketResponse hareket: getItems()){
            if (!hareket.isDagitimYapildi()){
                return false;
            }
        }

        return true;
    }
}
