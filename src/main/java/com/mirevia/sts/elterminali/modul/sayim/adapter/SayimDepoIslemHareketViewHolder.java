/*
 * Binds one SayimDepoIslemHareket to a row that shows its physical area name and the message of
 * its operation status. The status is colored green for BASLADI or TAMAMLANDI and black otherwise.
 */
package com.mirevia.sts.elterminali.modul.sayim.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.baseAdapter.BaseViewHolder;
import com.mirevia.sts.elterminali.baseAdapter.OnItemClickListener;
import com.mirevia.sts.elterminali.enumeration.DepoIslemDurumEnum;
import com.mirevia.sts.elterminali.rest.model.SayimDepoIslemHareket;
import com.mirevia.sts.elterminali.util.StringUtil;

public class SayimDepoIslemHareketViewHolder extends BaseViewHolder<SayimDepoIslemHareket> {

    private TextView mFizikselAlan;
    private TextView mDurum;

    public SayimDepoIslemHareketViewHolder(@NonNull View itemView, @Nullable OnItemClickListener itemClickListener) {
        super(itemView, itemClickListener);
        // The listener may be null, as allowed by the annotation.
        setItemClickListener(itemClickListener);
    }

    @Override
    public void onCreateView(View view) {
        mFizikselAlan = view.findViewById(R.id.fizikselAlan);
        mDurum = view.findViewById(R.id.durum);
    }

    @Override
    public void onBind(SayimDepoIslemHareket sayimDepoIslemHareket) {
        // The physical area and the status are dereferenced directly, so each movement must carry
        // both as non-null values.
        mFizikselAlan.setText(StringUtil.convertToString(sayimDepoIslemHareket.getFizikselAlan().getAdi()));
        mDurum.setText(StringUtil.convertToString(sayimDepoIslemHareket.getDepoIslemDurum().getMessage()));
        // A color is set in both branches because rows are recycled. A row reused after showing a
        // green status must be reset to black.
        if(sayimDepoIslemHareket.getDepoIslemDurum().equals(DepoIslemDurumEnum.BASLADI) || sayimDepoIslemHareket.getDepoIslemDurum().equals(DepoIslemDurumEnum.TAMAMLANDI))
            mDurum.setTextColor(Color.GREEN);
        else mDurum.setTextColor(Color.BLACK);
    }
}
