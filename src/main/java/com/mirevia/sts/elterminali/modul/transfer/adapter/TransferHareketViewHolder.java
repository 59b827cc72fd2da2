/*
 * Holds the four text views of one transfer movement row and fills them from a
 * TransferHareketResponse. onCreateView looks the views up by id, and onBind writes the response's
 * values into them. The fields are only assigned in onCreateView, so onBind depends on it having
 * run first for this holder.
 */
package com.mirevia.sts.elterminali.modul.transfer.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.baseAdapter.BaseViewHolder;
import com.mirevia.sts.elterminali.baseAdapter.OnItemClickListener;
import com.mirevia.sts.elterminali.rest.response.transfer.TransferHareketResponse;
import com.mirevia.sts.elterminali.util.StringUtil;

public class TransferHareketViewHolder extends BaseViewHolder<TransferHareketResponse> {

    private TextView mUrunKodu;
    private TextView mUrunAdi;
    private TextView mMiktar;
    private TextView mPerakende;

    public TransferHareketViewHolder(@NonNull View view, @Nullable OnItemClickListener itemClickListener) {
        super(view, itemClickListener);
        // Sets lyt_ripple as the row's click view before the listener itself is attached.
        setItemClickView(R.id.lyt_ripple);
        setItemClickListener(itemClickListener);
    }

    @Override
    public void onCreateView(View view) {
        mUrunKodu = view.findViewById(R.id.tv_urun_kodu);
        mUrunAdi = view.findViewById(R.id.tv_urun_adi);
        mMiktar = view.findViewById(R.id.tv_miktar);
        mPerakende = view.findViewById(R.id.tv_perakende);
    }

    @Override
    public void onBind(TransferHareketResponse response) {
        // Every value passes through StringUtil.convertToString before it is set as text.
        mUrunKodu.setText(StringUtil.convertToString(response.getUrunKodu()));
        mUrunAdi.setText(StringUtil.convertToString(response.getUrunAdi()));
        // The quantity and the getOlcu value are converted separately and then merged into a
        // single text for mMiktar.
        mMiktar.setText(StringUtil.mergeString(StringUtil.convertToString(response.getMiktar()), StringUtil.convertToString(response.getOlcu())));
        mPerakende.setText(StringUtil.convertToString(response.getPerakendeAlan()));
    }
}
