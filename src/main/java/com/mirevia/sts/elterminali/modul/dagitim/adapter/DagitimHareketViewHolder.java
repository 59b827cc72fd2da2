/*
 * Binds one DagitimHareketResponse to a row of six text fields. The view lookups in onCreateView
 * must run before onBind can set any text. The quantity cell is colour-coded by state, and the
 * other fields are filled through StringUtil conversions.
 */
package com.mirevia.sts.elterminali.modul.dagitim.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.baseAdapter.BaseViewHolder;
import com.mirevia.sts.elterminali.baseAdapter.OnItemClickListener;
import com.mirevia.sts.elterminali.rest.response.dagitim.DagitimHareketResponse;
import com.mirevia.sts.elterminali.util.StringUtil;

public class DagitimHareketViewHolder extends BaseViewHolder<DagitimHareketResponse> {

    private TextView
            mUrunKodu,
            mUrunAdi,
            mMiktar,
            mPerakendeAlan,
            mNonPerakendeAlan,
            mSatinalmaHarNo;

    public DagitimHareketViewHolder(@NonNull View itemView, OnItemClickListener clickListener) {
        super(itemView, clickListener);
        // Clicks are taken from the lyt_ripple view, not the whole row.
        setItemClickView(R.id.lyt_ripple);
        setItemClickListener(clickListener);
    }

    @Override
    public void onCreateView(View itemView) {
        mUrunKodu = itemView.findViewById(R.id.urunKodu);
        mUrunAdi = itemView.findViewById(R.id.urunAdi);
        mMiktar = itemView.findViewById(R.id.miktar);
        mPerakendeAlan = itemView.findViewById(R.id.perakende_alan);
        mNonPerakendeAlan= itemView.findViewById(R.id.non_perakende_alan);
        mSatinalmaHarNo= itemView.findViewById(R.id.satinalma_har_no);
    }

    @Override
    public void onBind(DagitimHareketResponse dagitimHareketResponse) {

        // A line in neither state has the plain colours of the row, also in a recycled view.
        mMiktar.setBackgroundColor(Color.TRANSPARENT);
        // The quantity text takes the product-code field's colours, so it matches the rest of the
        // row.
        mMiktar.setTextColor(mUrunKodu.getTextColors());

        // A line collected but not yet distributed gets an amber background with black text.
        if (!dagitimHareketResponse.isDagitimYapildi() && dagitimHareketResponse.isToplamaYapildi()){
            mMiktar.setBackgroundColor(Color.rgb(255,179,0));
            mMiktar.setTextColor(Color.BLACK);
        }

        // Any distributed line is green with white text, whatever its collection state. The two
        // conditions never both hold, so only one colour applies.
        if (dagitimHareketResponse.isDagitimYapildi()){
            mMiktar.setBackgroundColor(Color.rgb(94,145,33));
            mMiktar.setTextColor(Color.WHITE);
        }

        mUrunKodu.setText(StringUtil.convertToString(dagitimHareketResponse.getUrunKodu()));
        // The quantity is formatted by convertToStringWithAdet, unlike the plain convertToString
        // used for the other fields.
        mMiktar.setText(StringUtil.convertToStringWithAdet(dagitimHareketResponse.getMiktar()));
        mUrunAdi.setText(dagitimHareketResponse.getUrunAdiWithOzellik());
        mPerakendeAlan.setText(StringUtil.convertToString(dagitimHareketResponse.getPerakendeLokasyon()));
        mNonPerakendeAlan.setText(StringUtil.convertToString(dagitimHareketResponse.getNonPerakendeLokasyon()));
        // The number is shown after the "Sıra no" label, merged by mergeInfoWithTitle.
        mSatinalmaHarNo.setText(StringUtil.mergeInfoWithTitle("Sıra no", StringUtil.convertToString(dagitimHareketResponse.getSatinalmaHarNo())));
    }
}
