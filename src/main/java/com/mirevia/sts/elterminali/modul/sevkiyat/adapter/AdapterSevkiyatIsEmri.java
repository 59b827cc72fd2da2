/*
 * Shows a list of SevkiyatIsEmriResponse records in a RecyclerView, one row_sevkiyat_is_emri row
 * per record. onCreateViewHolder inflates a row and wraps it in ViewHolder, whose constructor
 * binds the three TextViews through ButterKnife. onBindViewHolder then stripes the row background
 * by position and fills each TextView with a titled value built by StringUtil.mergeInfoWithTitle.
 * The list given to the constructor is the one read for both size and items.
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
import com.mirevia.sts.elterminali.rest.response.sevkiyat.SevkiyatIsEmriResponse;
import com.mirevia.sts.elterminali.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class AdapterSevkiyatIsEmri extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * The empty ArrayList is replaced by the constructor argument, so a null argument makes
     * getItemCount throw NullPointerException.
     */
    private List<SevkiyatIsEmriResponse> items = new ArrayList<>();

    public AdapterSevkiyatIsEmri(List<SevkiyatIsEmriResponse> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sevkiyat_is_emri, parent, false);
        return new ViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Resources res = holder.itemView.getContext().getResources();
        // Even positions (0, 2, 4 …) get table_stripped_color and odd ones get transparent. Both
        // branches set a color because a recycled row would otherwise keep the background from its
        // previous position.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(res.getColor(R.color.table_stripped_color));
        } else {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }
        final SevkiyatIsEmriResponse sevkiyatIsEmriResponse = items.get(position);
        // The cast holds because onCreateViewHolder creates no other holder type.
        final ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.mIkmalNo.setText(StringUtil.mergeInfoWithTitle("İkmal No",sevkiyatIsEmriResponse.getIkmalId()));
        viewHolder.mIsEmriAdet.setText(StringUtil.mergeInfoWithTitle("Parça Adedi",sevkiyatIsEmriResponse.getIsEmriAdet()));
        viewHolder.mBolum.setText(StringUtil.mergeInfoWithTitle("Bölüm",sevkiyatIsEmriResponse.getBolum()));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Each instance holds one inflated row, and its constructor fills the annotated fields from
     * that row's views.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.ikmalId)
        TextView mIkmalNo;       @BindView(R.id.isEmriAdet)
        TextView mIsEmriAdet;       @BindView(R.id.bolum)
        TextView mBolum;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
