/*
 * RecyclerView adapter that lists IkmalUrunResponse rows with code, quantity and name, on
 * alternating stripes. It keeps the constructor's list by reference, so the caller's changes to
 * that list show after a notify call. Row taps go to one OnItemClickListener. A single clicked
 * flag shared by all rows lets only the first forwarded tap through, and nothing in this class
 * sets it back to false.
 */
package com.mirevia.sts.elterminali.modul.ikmal.adapter;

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
import com.mirevia.sts.elterminali.rest.response.ikmal.IkmalUrunResponse;
import com.mirevia.sts.elterminali.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class AdapterIkmalKalemList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    /**
     * The empty list is only a default; the constructor always replaces it with the given list.
     */
    private List<IkmalUrunResponse> items = new ArrayList<>();
    /**
     * Set on the first tap that reaches a listener. Once true, taps on every row are ignored for
     * this adapter's life.
     */
    private boolean clicked = false;

    public interface OnItemClickListener {
        void onItemClick(View view, IkmalUrunResponse obj, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public AdapterIkmalKalemList(List<IkmalUrunResponse> items) {
        this.items = items;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflater_ikmal_kalem, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        final Resources res = holder.itemView.getContext().getResources();

        // Even positions get the stripe colour and odd positions are set transparent explicitly,
        // because a recycled view would otherwise keep the stripe from its earlier position.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(res.getColor(R.color.table_stripped_color));
        } else {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }

        final IkmalUrunResponse kalem = this.items.get(position);

        final ViewHolder vItem = (ViewHolder) holder;
        vItem.mUrunKodu.setText(StringUtil.convertToString(kalem.getUrunKodu()));
        vItem.mMiktar.setText(StringUtil.convertToStringWithAdet(kalem.getMiktar()));
        vItem.mUrunAdi.setText(kalem.getUrunAdiWithOzellik());

        // The listener captures this row's kalem and the position it had at bind time. If no
        // listener is set, the tap is dropped without setting clicked, so a listener added later
        // still gets the first tap.
        vItem.mLytParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Birden fazla tıklamayı engeller
                if (clicked) {
                    return;
                }

                if (mOnItemClickListener != null) {
                    clicked = true;
                    mOnItemClickListener.onItemClick(view, kalem, position);
                }
            }
        });
    }

    /**
     * Reads straight from the backing list, so a position outside it throws
     * IndexOutOfBoundsException.
     */
    public IkmalUrunResponse getItem(final int position) {
        return this.items.get(position);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.urunKodu)
        TextView mUrunKodu;

        @BindView(R.id.urunAdi)
        TextView mUrunAdi;

        @BindView(R.id.miktar)
        TextView mMiktar;

        @BindView(R.id.lyt_parent)
        LinearLayout mLytParent;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through AdapterIkmalKalemList$ViewHolder_ViewBinding; the
            // returned Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }
}
