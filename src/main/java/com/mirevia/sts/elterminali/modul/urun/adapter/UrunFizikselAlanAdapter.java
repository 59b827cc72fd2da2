/*
 * RecyclerView adapter that shows the rows built by UrunUtil in three layouts. The constructor
 * builds the row list once from Urun models; on any exception it falls back to an empty list and
 * shows a message, so nothing is listed. getItemViewType reads each row's flags,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder picks its branch by holder
 * class to fill the text views. The list is not changed after construction, so new data needs a
 * new adapter.
 */
package com.mirevia.sts.elterminali.modul.urun.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.modul.urun.UrunInfoView;
import com.mirevia.sts.elterminali.modul.urun.UrunUtil;
import com.mirevia.sts.elterminali.rest.model.Urun;
import com.mirevia.sts.elterminali.util.GuiUtil;
import com.mirevia.sts.elterminali.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class UrunFizikselAlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Only distinct values are needed, but getItemViewType and onCreateViewHolder must use the
     * same constants.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_LINE = 2;
    private List<UrunInfoView> urunInfoViewList;

    public UrunFizikselAlanAdapter(Context context, List<Urun> urunList) {
        mContext = context;
        // Catches anything thrown while flattening, such as a null list or a link with no physical
        // area. The exception message is appended straight after the text with no separator.
        try {
            urunInfoViewList = UrunUtil.getUrunInfoView(urunList);
        } catch (Exception ex) {
            urunInfoViewList = new ArrayList<>();
            GuiUtil.showMessage(context, "Ürün bilgisine erişilemedi" + ex.getMessage());
        }
    }

    /**
     * Only the three types from getItemViewType reach here; any other value returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.inflater_urun_info, parent, false);
            return new UrunInfoViewHolder(view);
        } else if (viewType == TYPE_LINE) {
            View rowView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.inflater_row_line, parent, false);
            return new RowViewHolder(rowView);
        } else if (viewType == TYPE_ITEM) {
            View fizikselAlanUrunView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.inflater_urun_lokasyon, parent, false);
            return new UrunFizikselAlanViewHolder(fizikselAlanUrunView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Separator holders match neither branch and are left unbound, because their layout has no
        // data to fill.
        if (holder instanceof UrunFizikselAlanViewHolder) {
            UrunInfoView view = urunInfoViewList.get(position);
            UrunFizikselAlanViewHolder viewHolder = (UrunFizikselAlanViewHolder) holder;
            viewHolder.fizikselAlanTextView.setText(StringUtil.convertToString(view.getFizikselAlan()));
            viewHolder.koordinatTextView.setText(StringUtil.convertToString(view.getKoordinat()));
            // The three stock figures go through StringUtil.convertForDouble, while the text
            // fields use convertToString.
            viewHolder.depoMiktarTextView.setText(StringUtil.convertForDouble(view.getDepoStok()));
            viewHolder.perakendeMiktarTextView.setText(StringUtil.convertForDouble(view.getPerakendeStok()));
            viewHolder.nonPerakendeMiktarTextView.setText(StringUtil.convertForDouble(view.getNonPerakendeStok()));
        } else if (holder instanceof UrunInfoViewHolder) {
            UrunInfoView view = urunInfoViewList.get(position);
            UrunInfoViewHolder viewHolder = (UrunInfoViewHolder) holder;
            viewHolder.urunAdiTextView.setText(StringUtil.convertToString(view.getUrunAdi()));
            viewHolder.olcuTextView.setText(StringUtil.convertToString(view.getOlcu()));
            viewHolder.urunKoduTextView.setText(StringUtil.convertToString(view.getUrunKodu()));
        }
    }

    /**
     * The header flag wins over the line flag, and any row with neither flag is a location row.
     */
    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return TYPE_HEADER;
        else if (isPositionLine(position))
            return TYPE_LINE;
        else
            return TYPE_ITEM;
    }


    private boolean isPositionLine(int position) {
        return urunInfoViewList.get(position).isLineRow();
    }

    private boolean isPositionHeader(int position) {
        return urunInfoViewList.get(position).isHeader();
    }

    /**
     * The count includes header and separator rows, so three products with one location each give
     * nine items.
     */
    @Override
    public int getItemCount() {
        return urunInfoViewList.size();
    }

    /**
     * The separator holder keeps no child views; the inflated line layout is shown as is.
     */
    public class RowViewHolder extends RecyclerView.ViewHolder {

        public RowViewHolder(View view) {
            super(view);
        }
    }

    public class UrunInfoViewHolder extends RecyclerView.ViewHolder {
        public TextView urunKoduTextView;
        public TextView urunAdiTextView;
        public TextView olcuTextView;

        /**
         * Views are looked up once when the holder is created and reused on each bind.
         */
        public UrunInfoViewHolder(View view) {
            super(view);
            urunKoduTextView = view.findViewById(R.id.urun_kodu_textview_for_urun_info);
            urunAdiTextView = view.findViewById(R.id.urun_adi_textview_for_urun_info);
            olcuTextView = view.findViewById(R.id.olcu_textview_for_urun_info);
        }
    }

    public class UrunFizikselAlanViewHolder extends RecyclerView.ViewHolder {
        public TextView fizikselAlanTextView;
        public TextView koordinatTextView;
        public TextView depoMiktarTextView;
        public TextView perakendeMiktarTextView;
        public TextView nonPerakendeMiktarTextView;

        public UrunFizikselAlanViewHolder(View view) {
            super(view);
            fizikselAlanTextView = view.findViewById(R.id.fizikselAlanTextView);
            koordinatTextView = view.findViewById(R.id.koordinatTextView);
            depoMiktarTextView = view.findViewById(R.id.depoMiktarTextView);
            perakendeMiktarTextView = view.findViewById(R.id.perakendeMiktarTextView);
            nonPerakendeMiktarTextView = view.findViewById(R.id.nonPerakendeMiktarTextView);
        }
    }
}
