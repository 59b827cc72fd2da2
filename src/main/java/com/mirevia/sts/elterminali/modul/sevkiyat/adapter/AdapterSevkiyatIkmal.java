/*
 * Lists SevkiyatIkmalResponse items. Each row is inflated from row_sevkiyat_ikmal, striped by
 * position and filled with five titled values. A long press on the row's parent layout reports the
 * row's item and position to the listener set through setmOnItemLongClickListener. The list is the
 * caller's own, held by reference, so RecyclerView reads whatever that list holds when it asks for
 * the count or a row.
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
import com.mirevia.sts.elterminali.rest.response.sevkiyat.SevkiyatIkmalResponse;
import com.mirevia.sts.elterminali.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class AdapterSevkiyatIkmal extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SevkiyatIkmalResponse> items = new ArrayList<>();
    private boolean clicked = false;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public AdapterSevkiyatIkmal(List<SevkiyatIkmalResponse> items) {
        this.items = items;
    }

    /**
     * Replaces any earlier click listener; one adapter holds at most one.
     */
    public void setmOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Whatever is set here is called by every row's long-press handler from the next long press
     * on, including rows bound earlier.
     */
    public void setmOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.mOnItemLongClickListener = onItemLongClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sevkiyat_ikmal, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final Resources resources = holder.itemView.getContext().getResources();
        // Both colors are set because holders are recycled. Without the transparent branch, a view
        // reused at an odd position would keep an even row's stripe.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(resources.getColor(R.color.table_stripped_color));
        } else {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }

        // Declared final so the anonymous long-press listener below can capture it, and the
        // position parameter is final for the same reason.
        final SevkiyatIkmalResponse sevkiyatIkmalResponse = items.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mIkmalNo.setText(StringUtil.mergeInfoWithTitle("İkmal No", sevkiyatIkmalResponse.getIkmalId()));
        viewHolder.mIsEmriAdet.setText(StringUtil.mergeInfoWithTitle("İkmal Parçası", sevkiyatIkmalResponse.getIsEmriSayisi()));
        viewHolder.mKalemAdet.setText(StringUtil.mergeInfoWithTitle("Kalem Adedi", sevkiyatIkmalResponse.getIkmalKalem()));
        viewHolder.mMudurluk.setText(StringUtil.mergeInfoWithTitle("Müdürlük", sevkiyatIkmalResponse.getMudurluk()));
        viewHolder.mRota.setText(StringUtil.mergeInfoWithTitle("Rota", sevkiyatIkmalResponse.getRota()));

        // A new listener is attached on every bind, replacing the one from the row this holder
        // showed before. A long press therefore reports the item and position that were bound
        // last.
        viewHolder.lyt_parent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The field is read at press time, so a listener must have been set before any row
                // is long-pressed.
                mOnItemLongClickListener.onItemLongClick(view, sevkiyatIkmalResponse, position);
                // Returning true consumes the long press, so no ordinary click is delivered for
                // the same touch.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ikmalId)
        TextView mIkmalNo;
        @BindView(R.id.isEmriAdet)
        TextView mIsEmriAdet;
        @BindView(R.id.kalemAdet)
        TextView mKalemAdet;
        @BindView(R.id.mudurluk)
        TextView mMudurluk;
        @BindView(R.id.rota)
        TextView mRota;
        @BindView(R.id.lyt_parent)
        LinearLayout lyt_parent;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds all six annotated fields, lyt_parent included, which the long-press wiring in
            // onBindViewHolder relies on.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the clicked row view, its item and its adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, SevkiyatIkmalResponse sevkiyatIkmal, int pos);
    }

    /**
     * Called with the pressed lyt_parent view, the item bound to that row and the position
     * captured at bind time.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(View view, SevkiyatIkmalResponse sevkiyatIkmal, int pos);
    }
}
