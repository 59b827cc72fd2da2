/*
 * Binds one area-product entry to a row: product id, product name, area name and a retail label.
 * onCreateView looks up the four text views and onBind fills them, so onBind depends on
 * onCreateView having run first on the same item view.
 */
package com.mirevia.sts.elterminali.modul.fizikselalan.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.baseAdapter.BaseViewHolder;
import com.mirevia.sts.elterminali.baseAdapter.OnItemClickListener;
import com.mirevia.sts.elterminali.rest.model.FizikselAlanUrun;
import com.mirevia.sts.elterminali.util.StringUtil;

public class FizikselAlanUrunViewHolder extends BaseViewHolder<FizikselAlanUrun> {
    private TextView mUrunKodu;

    private TextView mUrunAdi;

    private TextView mFizikselAlan;

    private TextView mPerakende;



    public FizikselAlanUrunViewHolder(@NonNull View itemView, OnItemClickListener itemClickListener) {
        super(itemView, itemClickListener);
        setItemClickListener(itemClickListener);
    }

    @Override
    public void onCreateView(View itemView) {
        mUrunKodu = itemView.findViewById(R.id.urunKoduTextView);
        mUrunAdi = itemView.findViewById(R.id.urunAdiTextView);
        mFizikselAlan = itemView.findViewById(R.id.fizikselAlanTextView);
        mPerakende = itemView.findViewById(R.id.perakendeTextView);
    }

    @Override
    public void onBind(FizikselAlanUrun item) {
        mUrunKodu.setText(StringUtil.convertToString(item.getUrun().getId()));
        mUrunAdi.setText(item.getUrun().getAdi());
        mFizikselAlan.setText(StringUtil.convertToString(item.getFizikselAlan().getAdi()));
        // The area's retail flag must be non-null because the conditional unboxes it. A true flag
        // shows the word Perakende, and otherwise the field shows an empty string.
        mPerakende.setText(StringUtil.convertToString(item.getFizikselAlan().getPerakende() ? "Perakende" : ""));
    }
}
