/*
 * Shows the purchase-movement lines of one product receipt in a RecyclerView, one row per
 * UrunKabulHareketResponse. Each row is inflated from row_urunkabul_hareket, and ButterKnife fills
 * its ViewHolder. onBindViewHolder copies the item's code, name, movement number, quantity, unit
 * and ozellik into text views. It shows the shortage panel only for a non-zero shortage. Taps on
 * both the action button and the whole row go to the fragment's showHareketPopup with that row's
 * item. The list comes by reference from the constructor, so the count and positions follow
 * whatever the caller does to that list.
 */
package com.mirevia.sts.elterminali.modul.urunkabul.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.modul.urunkabul.fragment.FragmentUrunKabulHareketList;
import com.mirevia.sts.elterminali.rest.response.urunkabul.UrunKabulBarkodResponse;
import com.mirevia.sts.elterminali.rest.response.urunkabul.UrunKabulHareketResponse;
import com.mirevia.sts.elterminali.rest.response.urunkabul.UrunKabulResponse;
import com.mirevia.sts.elterminali.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class AdapterUrunKabulHareketList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Overwritten by every onCreateViewHolder call, so it only ever points at the most recently
     * inflated row.
     */
    private View view;

    /**
     * The constructor replaces this empty list, and a null argument would make getItemCount throw.
     */
    private List<UrunKabulHareketResponse> items = new ArrayList<>();
    private FragmentUrunKabulHareketList fragment;
    private UrunKabulResponse urunKabulResponse;
    private List<UrunKabulBarkodResponse> barkodResponseList;

    public AdapterUrunKabulHareketList(List<UrunKabulHareketResponse> items,
                                       UrunKabulResponse urunKabulResponse,
                                       List<UrunKabulBarkodResponse> barkodResponseList,
                                       FragmentUrunKabulHareketList fragment) {
        this.items = items;
        this.urunKabulResponse = urunKabulResponse;
        this.barkodResponseList = barkodResponseList;
        this.fragment = fragment;
    }

    /**
     * The fields stay package-private so the generated _ViewBinding class in this package can
     * assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvUrunKodu)
        TextView tvUrunKodu;
        @BindView(R.id.tvUrunAdi)
        TextView tvUrunAdi;
        @BindView(R.id.tvHareketNo)
        TextView tvHareketNo;
        @BindView(R.id.tvMiktar)
        TextView tvMiktar;
        @BindView(R.id.tvOlcu)
        TextView tvOlcu;
        @BindView(R.id.tvMarka)
        TextView tvMarka;
        @BindView(R.id.tvEksikText)
        TextView tvEksikText;
        @BindView(R.id.tvEksikMiktar)
        TextView tvEksikMiktar;
        @BindView(R.id.lyt_parent)
        LinearLayout lyt_parent;
        @BindView(R.id.llEksik)
        LinearLayout llEksik;
        @BindView(R.id.btnIslem)
        Button btnIslem;

        public ViewHolder(View view) {
            super(view);
            // Fills every @BindView field from the row view before the holder is returned for
            // binding.
            ButterKnife.bind(this, view);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_urunkabul_hareket, parent, false);
        return new AdapterUrunKabulHareketList.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so this check passes for all of them here.
        if (holder instanceof AdapterUrunKabulHareketList.ViewHolder) {
            // Declared final so both click listeners below capture this row's item.
            final UrunKabulHareketResponse urunKabul = items.get(position);
            AdapterUrunKabulHareketList.ViewHolder viewHolder = (AdapterUrunKabulHareketList.ViewHolder) holder;
            viewHolder.tvUrunKodu.setText(StringUtil.convertToString(urunKabul.getUrunKodu()));
            viewHolder.tvUrunAdi.setText(urunKabul.getUrunAdi());
            viewHolder.tvHareketNo.setText(StringUtil.convertToString(urunKabul.getSatinalmaHareketNo()));
            viewHolder.tvMiktar.setText(StringUtil.convertToString(urunKabul.getMiktar()));
            viewHolder.tvOlcu.setText(urunKabul.getOlcu());
            viewHolder.tvMarka.setText(urunKabul.getOzellik());
            // Equality is checked against the Integer value 0; a null or zero shortage hides the
            // panel, which a recycled row may still show from the row it held before.
            if (urunKabul.getEksikMiktar() != null && !urunKabul.getEksikMiktar().equals(0)) {
                viewHolder.llEksik.setVisibility(View.VISIBLE);
                // The label is rewritten on each bind, together with the amount, whenever the
                // panel is shown.
                viewHolder.tvEksikText.setText("Eksik: ");
                viewHolder.tvEksikMiktar.setText(StringUtil.convertToString(urunKabul.getEksikMiktar()));
            } else {
                viewHolder.llEksik.setVisibility(View.GONE);
            }
            // Listeners are replaced on every bind, so a recycled row opens the popup for its
            // current item, not the one it showed before.
            viewHolder.btnIslem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fragment.showHareketPopup(urunKabul);
                }
            });
            viewHolder.lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fragment.showHareketPopup(urunKabul);
                }
            });
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getItemCount() - 1.
     */
    public UrunKabulHareketResponse getItem(int position) {
        return items.get(position);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    /**
     * Returns 0 for every position, so there is a single view type and onCreateViewHolder ignores
     * viewType.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
