/*
 * RecyclerView adapter for the check screen. Each IkmalToplamaResponse row shows name, code,
 * quantity, a confirmed label and a shortage label. On every bind it asks the owning
 * FragmentIkmalKontrolView for the operation state to decide whether the action buttons are wired.
 * Its click handlers write the current time into the fragment's getIslemSaatleri map under the
 * row's id, then open a popup. IkmalUtil's reordering methods sort rows by a map of times keyed by
 * that same id.
 */
package com.mirevia.sts.elterminali.modul.ikmal.adapter;

import android.content.res.Resources;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.enumeration.DepoIslemDurumEnum;
import com.mirevia.sts.elterminali.modul.ikmal.fragment.FragmentIkmalKontrolView;
import com.mirevia.sts.elterminali.rest.response.ikmal.IkmalToplamaResponse;
import com.mirevia.sts.elterminali.util.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AdapterIkmalKontrolList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<IkmalToplamaResponse> items = new ArrayList<>();
    /**
     * The owning screen. It supplies the operation state on each bind, and in click handlers the
     * time map and the two popups.
     */
    private final FragmentIkmalKontrolView fragmentIkmalKontrolView;



    public AdapterIkmalKontrolList(final FragmentIkmalKontrolView fragmentIkmalKontrolView, List<IkmalToplamaResponse> items) {
        this.fragmentIkmalKontrolView = fragmentIkmalKontrolView;
        this.items = items;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflater_ikmal_kontrol_kalem, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        final Resources res = holder.itemView.getContext().getResources();

        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(res.getColor(R.color.table_stripped_color));
        } else {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }

        final IkmalToplamaResponse ikmalToplamaResponse = items.get(position);

        final ViewHolder vItem = (ViewHolder) holder;
        vItem.mUrunAdi.setText(ikmalToplamaResponse.getUrunAdiWithOzellik());
        vItem.mUrunKodu.setText(ikmalToplamaResponse.getUrunKoduWithAltUrunKodu());


        // getMiktar is turned into text by concatenating it with an empty string before it is
        // shown under the Adet title.
        vItem.mSayilanAdet.setText(StringUtil.mergeInfoWithTitle("Adet", ikmalToplamaResponse.getMiktar() + ""));


        // Visibility is set in both branches, so a recycled view from a confirmed row does not
        // keep showing the label. The text is the same either way.
        if (ikmalToplamaResponse.isSonKontrolTamamlandi()) {

            vItem.mKontrolDurum.setVisibility(View.VISIBLE);
            vItem.mKontrolDurum.setText("Onayland\u0131");

        } else {

            vItem.mKontrolDurum.setVisibility(View.GONE);
            vItem.mKontrolDurum.setText("Onayland\u0131");

        }

        // A row without a shortage hides the label, also in a recycled view.
        if (ikmalToplamaResponse.getEksikMiktar() != null && ikmalToplamaResponse.getEksikMiktar() > 0) {
            vItem.mEksikMiktar.setVisibility(View.VISIBLE);
            vItem.mEksikMiktar.setText(StringUtil.mergeInfoWithTitle("Eksik",ikmalToplamaResponse.getEksikMiktar() + ""));
        } else {
            vItem.mEksikMiktar.setVisibility(View.GONE);
        }

        // When the fragment's operation is TAMAMLANDI, both buttons are hidden and no click
        // listeners are set for this row.
        if (fragmentIkmalKontrolView.getIkmalResponse().getDepoIslemDurumEnum().equals(DepoIslemDurumEnum.TAMAMLANDI)) {
            vItem.mSeriNoButton.setVisibility(View.GONE);
            vItem.mKontrolButton.setVisibility(View.GONE);
        } else {

            // Only rows where isAltUrun is true show mSeriNoButton. Other rows hide it, so a
            // recycled view does not keep the button.
            if (ikmalToplamaResponse.isAltUrun()) {
                vItem.mSeriNoButton.setVisibility(View.VISIBLE);
                vItem.mSeriNoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records the tap time under the row's id before opening the popup, so a
                        // later reorder by this map puts the row first in its group.
                        fragmentIkmalKontrolView.getIslemSaatleri().put(ikmalToplamaResponse.getIkmalDepoHareketId(), new Date());
                        fragmentIkmalKontrolView.showSicilNoPopUp(ikmalToplamaResponse);
                    }
                });
            }else
                {
                    vItem.mSeriNoButton.setVisibility(View.GONE);
                }

            // Records the tap time the same way as the mSeriNoButton handler, then opens the check
            // popup for this row.
            vItem.mKontrolButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    fragmentIkmalKontrolView.getIslemSaatleri().put(ikmalToplamaResponse.getIkmalDepoHareketId(), new Date());
                    fragmentIkmalKontrolView.showKontrolPopUp(ikmalToplamaResponse);

                }
            });
        }

    }

    public IkmalToplamaResponse getItem(final int position) {
        return this.items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Returns the adapter's own list, not a copy.
     */
    public List<IkmalToplamaResponse> getItems() {
        return items;
    }

    /**
     * Only swaps the list reference. The RecyclerView is not notified here, so the change shows
     * only after the caller triggers a notify.
     */
    public void setItems(List<IkmalToplamaResponse> items) {
        this.items = items;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.urunAdi)
        TextView mUrunAdi;

        @BindView(R.id.urunKodu)
        TextView mUrunKodu;

        @BindView(R.id.sayilanMiktar)
        TextView mSayilanAdet;

        @BindView(R.id.eksikMiktar)
        TextView mEksikMiktar;

        @BindView(R.id.geriIadeMiktar)
        TextView mGeriIadeMiktar;

        @BindView(R.id.durum_for_ikmal_kontrol)
        TextView mKontrolDurum;

        @BindView(R.id.kontrol_button)
        Button mKontrolButton;

        @BindView(R.id.seriNo_button)
        Button mSeriNoButton;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the eight @BindView fields through
            // AdapterIkmalKontrolList$ViewHolder_ViewBinding; the returned Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }
}
