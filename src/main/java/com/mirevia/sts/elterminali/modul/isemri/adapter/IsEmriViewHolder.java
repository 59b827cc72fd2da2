/*
 * Fills one IsEmriResponse row. onCreateView looks up the six TextViews, and onBind writes a
 * response's values into them each time the holder is bound. The click listener given to the
 * constructor is tied to the lyt_ripple view through setItemClickView. The fragment's onItemClick
 * then receives the row's position.
 */
package com.mirevia.sts.elterminali.modul.isemri.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.baseAdapter.BaseViewHolder;
import com.mirevia.sts.elterminali.baseAdapter.OnItemClickListener;
import com.mirevia.sts.elterminali.rest.response.isemri.IsEmriResponse;
import com.mirevia.sts.elterminali.util.DateUtil;
import com.mirevia.sts.elterminali.util.StringUtil;

public class IsEmriViewHolder extends BaseViewHolder<IsEmriResponse> {

	private TextView mDepoIslemTipi;
	private TextView mMudurluk;
	private TextView mDepoIslemDurum;
	private TextView mEmirKalem;
	private TextView mEmirTarih;
	private TextView mEmirSaat;

	public IsEmriViewHolder(@NonNull View itemView, OnItemClickListener itemClickListener) {

		super(itemView, itemClickListener);
		setItemClickView(R.id.lyt_ripple);
		setItemClickListener(itemClickListener);
	}

	@Override
	public void onCreateView(View itemView) {
		
		mDepoIslemTipi = itemView.findViewById(R.id.depoIslemTipi);
		mMudurluk = itemView.findViewById(R.id.mudurluk);
		mDepoIslemDurum = itemView.findViewById(R.id.depoIslemDurum);
		mEmirKalem = itemView.findViewById(R.id.emirKalem);
		mEmirTarih = itemView.findViewById(R.id.emirTarih);
		mEmirSaat = itemView.findViewById(R.id.emirSaat);
	}

	@Override
	public void onBind(IsEmriResponse isEmri) {
		
		// Type and status are both shown through their enum getMessage text, so a null enum in the
		// response would throw here.
		mDepoIslemTipi.setText(isEmri.getDepoIslemTipiEnum().getMessage());
		mMudurluk.setText(isEmri.getMudurlukAdi());
		mDepoIslemDurum.setText(isEmri.getDepoIslemDurumEnum().getMessage());
		mEmirKalem.setText(StringUtil.convertToStringWithKalem(isEmri.getKalemSayisi()));
		// Date and time both come from the same atamaTarihi value, which DateUtil formats into two
		// separate fields.
		mEmirTarih.setText(DateUtil.dateToString(isEmri.getAtamaTarihi()));
		mEmirSaat.setText(DateUtil.dateToTimeString(isEmri.getAtamaTarihi()));
	}
}
