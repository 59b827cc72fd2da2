/*
 * Lists shipments in a RecyclerView and reports a tap on a row to an OnItemClickListener.
 * onCreateViewHolder inflates row_sevkiyat into a ViewHolder, and onBindViewHolder stripes the
 * row, writes six titled values plus a combined route-and-status line, and attaches a click
 * listener to the row's parent layout. Every row shares the adapter's single clicked flag, so only
 * the first tap that reaches a listener is delivered. Nothing in this class resets that flag, so
 * each adapter instance reports at most one click.
 */
package com.mirevia.sts.elterminali.modul.sevkiyat.adapter;

import android.content.res.Resources;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.rest.response.sevkiyat.SevkiyatResponse;
import com.mirevia.sts.elterminali.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Sevkiyat plaka listesi icin RecyclerView.Adapter
 */
public class AdapterSevkiyatList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by the constructor argument; a null list makes getItemCount throw
     * NullPointerException.
     */
    private List<SevkiyatResponse> items = new ArrayList<>();

    public interface OnItemClickListener {
        void onItemClick(View view, SevkiyatResponse obj, int position);
    }

    /**
     * May stay null, in which case taps are ignored and the clicked flag is left untouched.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public AdapterSevkiyatList(List<SevkiyatResponse> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sevkiyat, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        Resources res = holder.itemView.getContext().getResources();

        // Even positions get the stripe color and odd ones transparent. Setting both cases clears
        // the color a recycled row carried from its earlier position.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(res.getColor(R.color.table_stripped_color));
        } else {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }

        final SevkiyatResponse sevkiyatResponse = items.get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mSevkiyatNo.setText(StringUtil.mergeInfoWithTitle("Sevkiyat No",sevkiyatResponse.getSevkiyatNo()));
        viewHolder.mPlaka.setText(StringUtil.mergeInfoWithTitle("Plaka",sevkiyatResponse.getPlaka()));
        viewHolder.mSofor.setText(StringUtil.mergeInfoWithTitle("Şöför",sevkiyatResponse.getSofor()));
        viewHolder.mIkmalSayisi.setText(StringUtil.mergeInfoWithTitle("İkmal Sayısı",sevkiyatResponse.getIkmalSayisi()));
        viewHolder.mIsEmriAdet.setText(StringUtil.mergeInfoWithTitle("İkmal Parçası",sevkiyatResponse.getIsEmriAdet()));
        viewHolder.mKalemAdet.setText(StringUtil.mergeInfoWithTitle("Kalem Adedi",sevkiyatResponse.getKalemAdet()));
        // The info line is the converted route followed by a space and the status message. For
        // example, a route that converts to "R1" and a status message "Yolda" give "R1 Yolda". A
        // null getSevkiyatDurumEnum() would throw here.
        String info = StringUtil.convertToString(sevkiyatResponse.getMudurlukRota());

        info = info + " " + sevkiyatResponse.getSevkiyatDurumEnum().getMessage();
        viewHolder.mInfo.setText(StringUtil.convertToString(info));

        // A new listener is attached on every bind, so a recycled row reports the record and
        // position of its latest bind. Both are captured at bind time, not looked up at click
        // time.
        viewHolder.mLyt_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is checked and set only when a listener exists, so a listener
                // registered after an ignored tap still receives the first delivered click.
                if (!clicked && mOnItemClickListener != null) {
                    clicked = true;
                    mOnItemClickListener.onItemClick(v, sevkiyatResponse, position);

                }
            }
        });

    }

    /**
     * Shared by all rows of this adapter. Once true, no row's tap reaches the listener again.
     */
    private boolean clicked = false;

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * View Holder'in implement edilmesi
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Each field is filled from the row view by ButterKnife.bind in the constructor.
         */
        @BindView(R.id.sevkiyatNo) TextView mSevkiyatNo;
        @BindView(R.id.plaka) TextView mPlaka;
        @BindView(R.id.sofor) TextView mSofor;
        @BindView(R.id.ikmalSayisi) TextView mIkmalSayisi;
        @BindView(R.id.info) TextView mInfo;
        @BindView(R.id.kalemAdet) TextView mKalemAdet;
        @BindView(R.id.isEmriAdet) TextView mIsEmriAdet;
        @BindView(R.id.lyt_parent) LinearLayout mLyt_parent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
