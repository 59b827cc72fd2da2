/*
 * Shows SevkiyatEvrakResponse items as a striped list. Each row is inflated from
 * row_sevkiyat_evrak and filled with five titled values from the item at its position. The adapter
 * keeps the caller's list itself, not a copy, so the count and rows it reports follow whatever
 * that list holds when RecyclerView asks.
 */
package com.mirevia.sts.elterminali.modul.sevkiyat.adapter;

import android.content.res.Resources;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.rest.response.sevkiyat.SevkiyatEvrakResponse;
import com.mirevia.sts.elterminali.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class AdapterSevkiyatEvrak extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SevkiyatEvrakResponse> items = new ArrayList<>();

    public AdapterSevkiyatEvrak(List<SevkiyatEvrakResponse> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false keeps the row out of the parent; RecyclerView attaches it itself, and the
        // parent is still used for the row's layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sevkiyat_evrak, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Resources resources = holder.itemView.getContext().getResources();
        // Both branches set a color because row views are recycled. Without the transparent case,
        // a view reused from an even row at an odd position would keep the stripe. Positions 0 and
        // 2 are striped, while 1 is transparent.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(resources.getColor(R.color.table_stripped_color));
        } else {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }
        final SevkiyatEvrakResponse sevkiyatEvrakResponse = items.get(position);
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mIkmalNo.setText(StringUtil.mergeInfoWithTitle("İkmal No", sevkiyatEvrakResponse.getIkmalNo()));
        viewHolder.mAltIkmalNo.setText(StringUtil.mergeInfoWithTitle("Alt İkmal No", sevkiyatEvrakResponse.getAltIkmalNo()));
        viewHolder.mKalemAdet.setText(StringUtil.mergeInfoWithTitle("Kalem Adedi", sevkiyatEvrakResponse.getKalemAdet()));
        viewHolder.mMudurluk.setText(StringUtil.mergeInfoWithTitle("Müdürlük", sevkiyatEvrakResponse.getMudurluk()));
        viewHolder.mEvrakTuru.setText(StringUtil.mergeInfoWithTitle("Evrak Türü", sevkiyatEvrakResponse.getEvrakTuru()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ikmalId)
        TextView mIkmalNo;
        @BindView(R.id.altIkmalId)
        TextView mAltIkmalNo;
        @BindView(R.id.kalemAdet)
        TextView mKalemAdet;
        @BindView(R.id.mudurluk)
        TextView mMudurluk;
        @BindView(R.id.evrakTuru)
        TextView mEvrakTuru;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields through the matching _ViewBinding class,
            // which throws if any of the ids is missing from the row layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
