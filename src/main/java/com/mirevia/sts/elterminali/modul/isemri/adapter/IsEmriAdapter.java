/*
 * Supplies the list adapter for IsEmriResponse rows. The generic base adapter holds the items and
 * the click listener, and this subclass only decides how each row view is built.
 */
package com.mirevia.sts.elterminali.modul.isemri.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.baseAdapter.BaseRecyclerViewAdapter;
import com.mirevia.sts.elterminali.baseAdapter.BaseViewHolder;
import com.mirevia.sts.elterminali.baseAdapter.OnItemClickListener;
import com.mirevia.sts.elterminali.rest.response.isemri.IsEmriResponse;

public class IsEmriAdapter extends BaseRecyclerViewAdapter<IsEmriResponse> {

	public IsEmriAdapter(Context context, OnItemClickListener itemClickListener) {

		super(context, itemClickListener);
	}

	@NonNull
	@Override
	public BaseViewHolder<IsEmriResponse> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

		// Every row inflates row_isemri and gets the adapter's one click listener, so a tap on any
		// row reaches the same OnItemClickListener, which FragmentIsEmri registers as itself.
		return new IsEmriViewHolder(inflate(R.layout.row_isemri, parent), getItemClickListener());
	}
}
