/*
 * Recycler adapter for count warehouse-operation movements. It takes item storage and click
 * handling from BaseRecyclerViewAdapter and only creates view holders, each inflated from
 * row_sayim_depo_islem_hareket and given the adapter's item click listener.
 */
package com.mirevia.sts.elterminali.modul.sayim.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.baseAdapter.BaseRecyclerViewAdapter;
import com.mirevia.sts.elterminali.baseAdapter.BaseViewHolder;
import com.mirevia.sts.elterminali.baseAdapter.OnItemClickListener;
import com.mirevia.sts.elterminali.rest.model.SayimDepoIslemHareket;

public class SayimDepoIslemHareketAdapter extends BaseRecyclerViewAdapter<SayimDepoIslemHareket> {
    public SayimDepoIslemHareketAdapter(Context context, OnItemClickListener listener) {
        super(context, listener);
    }

    @Override
    @NonNull
    public BaseViewHolder<SayimDepoIslemHareket> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout.
        return new SayimDepoIslemHareketViewHolder(inflate(R.layout.row_sayim_depo_islem_hareket, parent), getItemClickListener());
    }
}
