/*
 * Lists product-receipt records in a RecyclerView, one row_urunkabul row per UrunKabulResponse.
 * Each row shows the file number and name, purchasing staff, company, item count, two delivery
 * dates and a status. Tapping a row first calls the registered listener. It then opens one
 * fragment through MainActivity.openFragmentWithNavBack: the movement list when isUrunKabul is
 * true, the inspection screen when it is false. A single clicked flag shared by all rows drops
 * further taps after an accepted one, until the next onBindViewHolder call resets it. Without a
 * listener, taps do nothing.
 */
package com.mirevia.sts.elterminali.modul.urunkabul.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirevia.sts.elterminali.MainActivity;
import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.enumeration.UrunKabulDurumEnum;
import com.mirevia.sts.elterminali.modul.muayene.fragment.FragmentMuayeneHareket;
import com.mirevia.sts.elterminali.modul.urunkabul.fragment.FragmentUrunKabulHareketList;
import com.mirevia.sts.elterminali.rest.response.urunkabul.UrunKabulResponse;
import com.mirevia.sts.elterminali.util.DateUtil;
import com.mirevia.sts.elterminali.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class AdapterUrunKabulList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<UrunKabulResponse> items = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    /**
     * One flag for the whole adapter, not per row: after a tap, every row ignores taps until some
     * row is bound again.
     */
    private boolean clicked = false;
    private MainActivity mainActivity;
    /**
     * Chooses the screen a tap opens: true gives FragmentUrunKabulHareketList, false gives
     * FragmentMuayeneHareket.
     */
    private boolean isUrunKabul = true;

    public interface OnItemClickListener {
        void onItemClick(View view, UrunKabulResponse obj, int position);
    }

    /**
     * Must be set for taps to work, because the click handler does nothing and leaves clicked
     * false while this is null.
     */
    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public AdapterUrunKabulList(MainActivity mainActivity, List<UrunKabulResponse> items, boolean isUrunKabul) {
        this.items = items;
        this.mainActivity = mainActivity;
        this.isUrunKabul = isUrunKabul;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView dosyaNo;
        public TextView dosyaAdi;
        public TextView satinalmaPersonel;
        public TextView firmaAdi;
        public TextView kalemSayisi;
        public TextView sonTeslimTarihi;
        public TextView fiiliTeslimTarihi;
        public TextView urunKabulDurum;
        public LinearLayout lyt_parent;

        /**
         * findViewById returns null for an id missing from the layout, and the matching setText in
         * onBindViewHolder would then throw.
         */
        public ViewHolder(View v) {
            super(v);
            dosyaNo = v.findViewById(R.id.dosyaNo);
            dosyaAdi = v.findViewById(R.id.dosyaAdi);
            satinalmaPersonel = v.findViewById(R.id.satinalmaPersonel);
            firmaAdi = v.findViewById(R.id.firmaAdi);
            kalemSayisi = v.findViewById(R.id.kalemSayisi);
            fiiliTeslimTarihi = v.findViewById(R.id.fiiliTeslimTarihi);
            sonTeslimTarihi = v.findViewById(R.id.sonTeslimTarihi);
            urunKabulDurum = v.findViewById(R.id.urunKabulDurum);
            lyt_parent = v.findViewById(R.id.lyt_parent);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_urunkabul, parent, false);
        return new AdapterUrunKabulList.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof AdapterUrunKabulList.ViewHolder) {
            final UrunKabulResponse urunKabul = items.get(position);
            AdapterUrunKabulList.ViewHolder viewHolder = (AdapterUrunKabulList.ViewHolder) holder;
            viewHolder.dosyaNo.setText(urunKabul.getDosyaNo());
            viewHolder.dosyaAdi.setText(urunKabul.getDosyaAdi());
            viewHolder.satinalmaPersonel.setText(urunKabul.getSatinalmaPersonel());
            viewHolder.firmaAdi.setText(urunKabul.getFirmaAdi());
            // The item count goes through StringUtil.convertToStringWithKalem and both dates
            // through DateUtil.dateToString, instead of being set raw.
            viewHolder.kalemSayisi.setText(StringUtil.convertToStringWithKalem(urunKabul.getKalemSayisi()));
            viewHolder.sonTeslimTarihi.setText(DateUtil.dateToString(urunKabul.getSonTeslimTarihi()));
            viewHolder.fiiliTeslimTarihi.setText(DateUtil.dateToString(urunKabul.getFiiliTeslimTarihi()));
            // getUrunKabulDurumEnum() must not be null, or this line and the colour check throw.
            viewHolder.urunKabulDurum.setText(urunKabul.getUrunKabulDurumEnum().getMessage());
            // A colour is set in both branches, so a recycled row that showed a missing-items
            // record does not keep the red text.
            if (urunKabul.getUrunKabulDurumEnum().equals(UrunKabulDurumEnum.URUNLER_EKSIK_GELDI)) {
                viewHolder.urunKabulDurum.setTextColor(Color.RED);
            } else {
                viewHolder.urunKabulDurum.setTextColor(Color.BLACK);
            }

            // The listener captures the item and the position as they were at bind time, and
            // passes that position to onItemClick.
            viewHolder.lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!clicked) {
                        if (mOnItemClickListener != null) {
                            // The flag is set before the listener and navigation run, so a second
                            // tap during the fragment switch is dropped.
                            clicked = true;
                            mOnItemClickListener.onItemClick(view, urunKabul, position);
                            // This runs after the listener returns, so the listener sees the tap
                            // before the new screen opens.
                            if (isUrunKabul) {
                                FragmentUrunKabulHareketList fragment = FragmentUrunKabulHareketList
                                        .newInstance(urunKabul);
                                mainActivity.openFragmentWithNavBack(fragment, "Ürün Kabul Hareket Listesi");
                            } else {
                                FragmentMuayeneHareket fragment = FragmentMuayeneHareket.newInstance(urunKabul);
                                mainActivity.openFragmentWithNavBack(fragment, "Muayene Listesi");
                            }
                        }
                    }
                }
            });
        }

        // Runs at the end of every bind, for any holder, which re-enables taps after any row is
        // rebound.
        clicked = false;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getItemCount() - 1.
     */
    public UrunKabulResponse getItem(int position) {
        return items.get(position);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    /**
     * Returns 0 for all positions, so every row uses the same holder type.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
