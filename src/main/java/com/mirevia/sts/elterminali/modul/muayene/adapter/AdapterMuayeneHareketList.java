/*
 * Lists inspection movement rows in a RecyclerView, filling each row from its response object and
 * showing a shortfall line only when one exists. Binding a row also creates a dialog for it and
 * stores it on the fragment. Both the row's button and the row itself open that popup for the
 * clicked item. An optional item-click listener is called at most once between binds, tracked by a
 * shared flag.
 */
package com.mirevia.sts.elterminali.modul.muayene.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.modul.muayene.MuayeneHareketDialog;
import com.mirevia.sts.elterminali.modul.muayene.fragment.FragmentMuayeneHareket;
import com.mirevia.sts.elterminali.rest.response.muayene.MuayeneHareketResponse;
import com.mirevia.sts.elterminali.rest.response.urunkabul.UrunKabulBarkodResponse;
import com.mirevia.sts.elterminali.rest.response.urunkabul.UrunKabulResponse;
import com.mirevia.sts.elterminali.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class AdapterMuayeneHareketList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private View view;
    /**
     * The constructor keeps the caller's list itself, so changes made to it show up once the
     * adapter is notified.
     */
    private List<MuayeneHareketResponse> items = new ArrayList<>();
    private List<UrunKabulBarkodResponse> barkodResponseList;
    /**
     * Set on the first row click and reset at the end of every bind, so further clicks skip the
     * item listener until some row is bound again.
     */
    private boolean clicked = false;

    private Context context;

    private UrunKabulResponse urunKabulResponse;

    private FragmentMuayeneHareket fragment;

    public AdapterMuayeneHareketList(Context context, List<MuayeneHareketResponse> items, UrunKabulResponse urunKabulResponse, List<UrunKabulBarkodResponse> barkodResponseList, FragmentMuayeneHareket fragment) {
        this.context = context;
        this.items = items;
        this.urunKabulResponse = urunKabulResponse;
        this.barkodResponseList = barkodResponseList;
        this.fragment = fragment;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, MuayeneHareketResponse obj, int position);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(final OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvUrunKodu;
        public TextView tvUrunAdi;
        public TextView tvHareketNo;
        public TextView tvMiktar;
        public TextView tvOlcu;
        public TextView tvMarka;
        public TextView tvEksikText;

        public TextView tvEksikMiktar;
        public Button btnIslem;
        public LinearLayout lyt_parent;
        public LinearLayout llEksik;

        public ViewHolder(View v) {
            super(v);
            tvUrunKodu = v.findViewById(R.id.tvUrunKodu);
            tvUrunAdi = v.findViewById(R.id.tvUrunAdi);
            tvHareketNo = v.findViewById(R.id.tvHareketNo);
            tvMiktar = v.findViewById(R.id.tvMiktar);
            tvOlcu = v.findViewById(R.id.tvOlcu);
            tvMarka = v.findViewById(R.id.tvMarka);
            tvEksikText = v.findViewById(R.id.tvEksikText);
            tvEksikMiktar = v.findViewById(R.id.tvEksikMiktar);
            btnIslem = v.findViewById(R.id.btnIslem);
            lyt_parent = v.findViewById(R.id.lyt_parent);
            llEksik = v.findViewById(R.id.llEksik);
        }
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Every row uses the same layout whatever the view type, so every holder is a ViewHolder
        // and the instanceof check in onBindViewHolder passes.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_urunkabul_hareket, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {

            final MuayeneHareketResponse muayeneHareket = items.get(position);
            ViewHolder vh = (ViewHolder) holder;
            // Unlike the other fields, the product code has toString called on it directly, so
            // each item needs a non-null code.
            vh.tvUrunKodu.setText(StringUtil.convertToString(muayeneHareket.getUrunKodu().toString()));
            vh.tvUrunAdi.setText(StringUtil.convertToString(muayeneHareket.getUrunAdi()));
            vh.tvHareketNo.setText(StringUtil.convertToString(muayeneHareket.getHareketNo()));
            vh.tvMiktar.setText(StringUtil.convertToString(muayeneHareket.getMiktar()));
            vh.tvOlcu.setText(muayeneHareket.getOlcu());
            vh.tvMarka.setText(muayeneHareket.getMarka());

            // The shortfall line shows only for a non-null, non-zero amount: 4 shows "Değişecek:
            // 4", while null or 0 hides it. Hiding it explicitly matters because recycled holders
            // keep the visibility of the row they showed before.
            if (muayeneHareket.getEksikMiktar() != null && !muayeneHareket.getEksikMiktar().equals(0)) {
                vh.llEksik.setVisibility(View.VISIBLE);
                vh.tvEksikText.setText("Değişecek: ");
                vh.tvEksikMiktar.setText(StringUtil.convertToString(muayeneHareket.getEksikMiktar()));
            } else {
                vh.llEksik.setVisibility(View.GONE);
            }

            // Each bind overwrites the fragment's dialog, so after scrolling it belongs to
            // whichever row was bound last. The click handlers still pass their own row to
            // showIslemPopup, which switches the dialog to that row.
            fragment.muayeneHareketDialog = new MuayeneHareketDialog(context, muayeneHareket, urunKabulResponse, fragment);
            // When we click on button
            vh.btnIslem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fragment.muayeneHareketDialog.showIslemPopup(muayeneHareket);

                }
            });

            // on item list clicked
            vh.lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener receives the row object and the position captured at bind time.
                    if (!clicked && mOnItemClickListener != null) {
                        clicked = true;
                        mOnItemClickListener.onItemClick(view, muayeneHareket, position);
                    }

                    // The popup opens on every row click, whether or not the listener fired.
                    fragment.muayeneHareketDialog.showIslemPopup(muayeneHareket);

                }
            });
        }
        // Runs after every bind, including for a holder that failed the type check.
        clicked = false;
    }

    public MuayeneHareketResponse getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
