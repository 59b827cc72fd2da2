/*
 * Supplies rows for the area-emptying list on top of BaseRecyclerViewAdapter. It inflates
 * row_alan_bosalt for every row and gives each FizikselAlanUrunViewHolder the base adapter's item
 * click listener.
 */
package com.mirevia.sts.elterminali.modul.fizikselalan.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.baseAdapter.BaseRecyclerViewAdapter;
import com.mirevia.sts.elterminali.baseAdapter.OnItemClickListener;
import com.mirevia.sts.elterminali.rest.model.FizikselAlanUrun;

public class FizikselAlanUrunBosaltAdapter extends BaseRecyclerViewAdapter<FizikselAlanUrun> {

    public FizikselAlanUrunBosaltAdapter(@NonNull Context context, @Nullable OnItemClickListener onItemClickListener) {
        super(context, onItemClickListener);
    }

    /**
     * viewType is ignored, so all rows share one layout and holder class.
     */
    @Override
    @NonNull
    public FizikselAlanUrunViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FizikselAlanUrunViewHolder(inflate(R.layout.row_alan_bosalt,parent),getItemClickListener());
    }
}
