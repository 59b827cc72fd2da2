/*
 * Shows product lines of a shipment in a RecyclerView, one row_sevkiyat_urun row per
 * SevkiyatUrunResponse. onCreateViewHolder inflates the row into a ViewHolder that binds its five
 * TextViews through ButterKnife. onBindViewHolder stripes the row by position and fills each field
 * with a title-and-value text from StringUtil.mergeInfoWithTitle. The constructor's list is kept
 * as given and read for both count and items.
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
import com.mirevia.sts.elterminali.rest.response.sevkiyat.SevkiyatUrunResponse;
import com.mirevia.sts.elterminali.util.StringUtil;

import java.util.List;

public class AdapterSevkiyatUrun extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Has no default value, so the constructor must receive a non-null list or getItemCount throws
     * NullPointerException.
     */
    private List<SevkiyatUrunResponse> items;

    public AdapterSevkiyatUrun(List<SevkiyatUrunResponse> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sevkiyat_urun, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Resources res = holder.itemView.getContext().getResources();
        // Even positions are striped and odd ones made transparent. Both branches are needed
        // because a recycled row keeps its last background.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(res.getColor(R.color.table_stripped_color));
        } else {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }
        final SevkiyatUrunResponse sevkiyatUrunResponse = items.get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mUrunKodu.setText(StringUtil.mergeInfoWithTitle("Ürün Kodu",sevkiyatUrunResponse.getUrunKodu()));
        // Only the quantity is shown here, without the unit that AdapterSevkiyatUrunDialog
        // appends.
        viewHolder.mMiktar.setText(StringUtil.mergeInfoWithTitle("Miktar",sevkiyatUrunResponse.getMiktar()));
        viewHolder.mMudurluk.setText(StringUtil.mergeInfoWithTitle("Müdürlük",sevkiyatUrunResponse.getMudurluk()));
        viewHolder.mUrunAdi.setText(StringUtil.mergeInfoWithTitle("Ürün Adı",sevkiyatUrunResponse.getUrunAdi()));
        viewHolder.mIkmalNo.setText(StringUtil.mergeInfoWithTitle("İkmal No",sevkiyatUrunResponse.getIkmalId()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Built once per inflated row. The bound TextViews stay with that row across every later bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.urunKodu)
        TextView mUrunKodu;       @BindView(R.id.miktar)
        TextView mMiktar;        @BindView(R.id.mudurluk)
        TextView mMudurluk;       @BindView(R.id.urunAdi)
        TextView mUrunAdi;       @BindView(R.id.ikmalId)
        TextView mIkmalNo;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
