/*
 * Shows a list of IkmalResponse records in a RecyclerView, with one row_ikmal row per item, and
 * passes taps and long presses to listeners set from outside. onCreateViewHolder inflates a row
 * and binds its views through ViewHolder. onBindViewHolder fills in the number, date, unit,
 * assigned person and the order and line counts, then wires the click handlers. All rows share the
 * clicked flag, which blocks repeated click forwarding until the next bind resets it. The status
 * passed to the constructor decides whether the order and line cells are colored by how many
 * orders are finished.
 */
package com.mirevia.sts.elterminali.modul.ikmal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.enumeration.DepoIslemDurumEnum;
import com.mirevia.sts.elterminali.rest.response.ikmal.IkmalResponse;
import com.mirevia.sts.elterminali.util.DateUtil;
import com.mirevia.sts.elterminali.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class AdapterIkmalList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<IkmalResponse> items = new ArrayList<>();
    private AdapterIkmalList.OnItemClickListener mOnItemClickListener;
    private AdapterIkmalList.OnItemLongClickListener mOnItemLongClickListener;
    /**
     * This flag is set true when a tap is forwarded and set false at the end of every
     * onBindViewHolder. While it is true, taps on every row are ignored.
     */
    private boolean clicked = false;

    private DepoIslemDurumEnum depoIslemDurumEnum;

    public interface OnItemClickListener {
        void onItemClick(View view, IkmalResponse obj, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, IkmalResponse obj, int position);
    }

    public void setOnItemClickListener(final AdapterIkmalList.OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public void setmOnItemLongClickListener(final AdapterIkmalList.OnItemLongClickListener mItemClickListener) {
        this.mOnItemLongClickListener = mItemClickListener;
    }

    /**
     * context is neither stored nor used. The list is kept by reference, so changes the caller
     * makes to it appear here once the adapter is notified.
     */
    public AdapterIkmalList(final Context context, final List<IkmalResponse> items,
                            final DepoIslemDurumEnum depoIslemDurumEnum) {
        this.items = items;
        this.depoIslemDurumEnum = depoIslemDurumEnum;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_ikmal, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {

            final IkmalResponse ikmal = getItem(position);
            final ViewHolder viewHolder = (ViewHolder) holder;

            viewHolder.ikmalNo.setText(StringUtil.convertToString(ikmal.getIkmalNo()));
            viewHolder.ikmalTarih.setText(DateUtil.dateToString(ikmal.getIkmalTarihi()));
            viewHolder.alacakBirim.setText(ikmal.getVerilecekBirim());
            // An item with no assigned person hides the view, also in a recycled row.
            if (ikmal.getAtanmisPersonel() != null) {
                viewHolder.atanmisPersonel.setVisibility(View.VISIBLE);

                viewHolder.atanmisPersonel.setText("Atanan Personel:" + ikmal.getAtanmisPersonel());
            } else {
                viewHolder.atanmisPersonel.setVisibility(View.GONE);
            }
            viewHolder.isEmri.setText(StringUtil.mergeString(ikmal.getEmirInfo(), "Emir"));
            viewHolder.adet.setText(StringUtil.mergeString(ikmal.getKalemInfo(), "Kalem"));

            viewHolder.lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Only the first tap after a bind reaches the listener. A tap made while no
                    // listener is set leaves clicked false.
                    if (!clicked) {
                        if (mOnItemClickListener != null) {
                            clicked = true;
                            mOnItemClickListener.onItemClick(v, ikmal, position);
                        }
                    }
                }
            });
            viewHolder.lyt_parent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // There is no null check here, so a long-click listener must be set before the
                    // user long-presses a row.
                    mOnItemLongClickListener.onItemLongClick(v, ikmal, position);
                    return true;
                }
            });

            // depoIslemDurumEnum must be non-null, or this line throws. For any other status this
            // block leaves the two backgrounds untouched.
            if (depoIslemDurumEnum.equals(DepoIslemDurumEnum.TAMAMLANDI)) {
                if (ikmal.getIsEmriSayisi() != null && ikmal.getBitenIsEmri() != null) {
                    // Both counts unbox to int. Example: 3 finished of 5 orders gives 3 < 5, so
                    // both cells turn red; 5 of 5 makes them transparent.
                    if (ikmal.getBitenIsEmri() < ikmal.getIsEmriSayisi()) {
                        viewHolder.isEmri.setBackgroundColor(Color.RED);
                        viewHolder.adet.setBackgroundColor(Color.RED);
                    } else {
                        viewHolder.isEmri.setBackgroundColor(Color.TRANSPARENT);
                        viewHolder.adet.setBackgroundColor(Color.TRANSPARENT);
                    }
                } else {
                    viewHolder.isEmri.setBackgroundColor(Color.TRANSPARENT);
                    viewHolder.adet.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        }
        // This runs after every bind, whatever the holder type, so binding any row unblocks clicks
        // again.
        clicked = false;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside items.
     */
    public IkmalResponse getItem(final int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields from the inflated row;
     * kalemSayisi feeds adet.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ikmalNo)
        TextView ikmalNo;
        @BindView(R.id.ikmalTarih)
        TextView ikmalTarih;
        @BindView(R.id.alacakBirim)
        TextView alacakBirim;
        @BindView(R.id.atanmisPersonel)
        TextView atanmisPersonel;
        @BindView(R.id.kalemSayisi)
        TextView adet;
        @BindView(R.id.isEmri)
        TextView isEmri;
        @BindView(R.id.lyt_parent)
        LinearLayout lyt_parent;

        public ViewHolder(final View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
