/*
 * Backs a RecyclerView list of TransferHareketResponse rows. Each row is built from the
 * row_transfer_hareket layout, and a row can be removed by matching its product code.
 */
package com.mirevia.sts.elterminali.modul.transfer.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.baseAdapter.BaseRecyclerViewAdapter;
import com.mirevia.sts.elterminali.baseAdapter.OnItemClickListener;
import com.mirevia.sts.elterminali.rest.response.transfer.TransferHareketResponse;

public class TransferHareketAdapter extends BaseRecyclerViewAdapter<TransferHareketResponse> {
    public TransferHareketAdapter(Context context, OnItemClickListener itemClickListener) {
        super(context, itemClickListener);
    }

    @NonNull
    @Override
    public TransferHareketViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder gets the adapter's click listener. FragmentTransferEkle passes null for it.
        return new TransferHareketViewHolder(inflate(R.layout.row_transfer_hareket, parent), getItemClickListener());
    }

    /**
     * Scans every item and keeps the index of the last one whose getUrunKodu equals the given
     * response's code. With matches at positions 1 and 4, only position 4 is removed. When nothing
     * matches, sira stays -1 and the list is left unchanged.
     */
    public void removeItemWithUrunKod(TransferHareketResponse response) {
        int sira = -1;
        for (TransferHareketResponse transferHareketResponse : getItems()) {
            if (response.getUrunKodu().equals(transferHareketResponse.getUrunKodu())) {
                sira = indexOf(transferHareketResponse);
            }
        }

        if (sira >= 0) {
            removeItem(sira);
        }
    }

}
