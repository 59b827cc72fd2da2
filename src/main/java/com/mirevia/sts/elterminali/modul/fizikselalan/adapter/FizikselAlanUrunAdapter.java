/*
 * Shows FizikselAlanUtil's flattened rows in a RecyclerView with three layouts: area header,
 * product stock row and separator line. The constructor builds the row list once. getItemViewType
 * reads each row's flags, onCreateViewHolder inflates the layout for that type, and
 * onBindViewHolder fills text according to the holder's class. Nothing changes the list after
 * construction, so showing new data takes a new adapter.
 */
package com.mirevia.sts.elterminali.modul.fizikselalan.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.modul.fizikselalan.FizikselAlanInfoView;
import com.mirevia.sts.elterminali.modul.fizikselalan.FizikselAlanUtil;
import com.mirevia.sts.elterminali.rest.model.FizikselAlan;
import com.mirevia.sts.elterminali.util.StringUtil;

import java.util.List;

public class FizikselAlanUrunAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<FizikselAlanInfoView> fizikselAlanInfoViewList;
    private final int TYPE_HEADER = 0;
    private final int TYPE_ITEM = 1;
    private final int TYPE_LINE = 2;

    /**
     * The area list is converted up front, so getItemCount and every position lookup index the
     * flattened rows, not the areas.
     */
    public FizikselAlanUrunAdapter(Context context, List<FizikselAlan> fizikselAlanList) {
        this.mContext = context;
        fizikselAlanInfoViewList = FizikselAlanUtil.getFizikselInfoViewList(fizikselAlanList);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflater_depo_info, parent, false);
            return new FizikselAlanInfoViewHolder(itemView);
        } else if (viewType == TYPE_LINE) {
            View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflater_row_line, parent, false);
            return new RowViewHolder(rowView);
        } else if (viewType == TYPE_ITEM) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflater_depo_urun_info, parent, false);
            return new FizikselAlanUrunViewHolder(itemView);
        }
        // Reached only for a type other than the three constants, and getItemViewType returns only
        // those.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class rather than view type. RowViewHolder matches neither
        // branch, and it holds no views to fill.
        if (holder instanceof FizikselAlanInfoViewHolder) {
            FizikselAlanInfoViewHolder headerHolder = (FizikselAlanInfoViewHolder) holder;
            FizikselAlanInfoView infoView = fizikselAlanInfoViewList.get(position);
            headerHolder.fizikselAlanAdiTextView.setText(infoView.getFizikselAlanAdi());
        } else if (holder instanceof FizikselAlanUrunViewHolder) {
            FizikselAlanUrunViewHolder itemHolder = (FizikselAlanUrunViewHolder) holder;
            FizikselAlanInfoView infoView = fizikselAlanInfoViewList.get(position);
            itemHolder.urunKoduTextView.setText(StringUtil.convertToString(infoView.getUrunKodu()));
            itemHolder.urunAdiTextView.setText(infoView.getUrunAdi());
            // Each stock is formatted by StringUtil and merged with the unit. Header and separator
            // rows never reach this branch, so their unset product fields are never formatted.
            itemHolder.depoStokTextView.setText(StringUtil.mergeString(StringUtil.convertForDouble(infoView.getDepoStok()), StringUtil.convertToString(infoView.getOlcu())));
            itemHolder.perakendeStokTextView.setText(StringUtil.mergeString(StringUtil.convertForDouble(infoView.getPerakendeStok()), StringUtil.convertToString(infoView.getOlcu())));
            itemHolder.nonPerakendeStokTextView.setText(StringUtil.mergeString(StringUtil.convertForDouble(infoView.getNonPerakendeStok()), StringUtil.convertToString(infoView.getOlcu())));
        }
    }

    /**
     * Header is checked before separator, and a row with neither flag is a product row. For
     * example, one area with two products gives header, item, item, line at positions 0 to 3.
     */
    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position)) {
            return TYPE_HEADER;
        } else if (isPositionLine(position)) {
            return TYPE_LINE;
        }
        return TYPE_ITEM;
    }

    private boolean isPositionLine(int position) {
        return fizikselAlanInfoViewList.get(position).isLineRow();
    }

    private boolean isPositionHeader(int position) {
        return fizikselAlanInfoViewList.get(position).isHeader();
    }

    @Override
    public int getItemCount() {
        return fizikselAlanInfoViewList.size();
    }

    public class FizikselAlanInfoViewHolder extends RecyclerView.ViewHolder {

        public TextView fizikselAlanAdiTextView;

        public FizikselAlanInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            this.fizikselAlanAdiTextView = itemView.findViewById(R.id.fiziksel_alan_textview_for_depo_info);
        }
    }

    public class FizikselAlanUrunViewHolder extends RecyclerView.ViewHolder {

        public TextView urunKoduTextView;

        public TextView urunAdiTextView;

        public TextView depoStokTextView;

        public TextView perakendeStokTextView;

        public TextView nonPerakendeStokTextView;

        public FizikselAlanUrunViewHolder(@NonNull View itemView) {
            super(itemView);
            this.urunKoduTextView = itemView.findViewById(R.id.urunKoduTextView);
            this.urunAdiTextView = itemView.findViewById(R.id.urunAdiTextView);
            this.depoStokTextView = itemView.findViewById(R.id.depoStokTextView);
            this.perakendeStokTextView = itemView.findViewById(R.id.perakendeStokTextView);
            this.nonPerakendeStokTextView = itemView.findViewById(R.id.nonPerakendeStokTextView);
        }
    }

    /**
     * Separator holder with no bound fields.
     */
    public class RowViewHolder extends RecyclerView.ViewHolder {

        public RowViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
