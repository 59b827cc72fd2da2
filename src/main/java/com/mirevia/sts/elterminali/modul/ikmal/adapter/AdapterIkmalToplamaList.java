/*
 * Shows the collection lines (IkmalToplamaResponse) of one IkmalResponse in a RecyclerView and
 * lets the user start or cancel an exit for a line. Each bind stripes the even rows and fills the
 * text fields. It then branches on the selected tab of the owning FragmentIkmalToplaView. On tab
 * 0, lines not yet fully collected get an exit button, unless the user is a last checker. On other
 * tabs, only fully collected lines show, each with a cancel button that opens a quantity dialog.
 * Exit taps return to the fragment through cikisYapClicked; the dialog receives the fragment, the
 * line and the activity.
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

import com.mirevia.sts.elterminali.MainActivity;
import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.modul.ikmal.dialog.IkmalToplamaSayiGirisiDialog;
import com.mirevia.sts.elterminali.modul.ikmal.fragment.FragmentIkmalToplaView;
import com.mirevia.sts.elterminali.preferences.Preferences;
import com.mirevia.sts.elterminali.rest.response.ikmal.IkmalResponse;
import com.mirevia.sts.elterminali.rest.response.ikmal.IkmalToplamaResponse;
import com.mirevia.sts.elterminali.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class AdapterIkmalToplamaList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<IkmalToplamaResponse> items = new ArrayList<>();
    private AdapterIkmalToplamaList.OnItemClickListener mOnItemClickListener;
    private boolean clicked = false;
    private final MainActivity mainActivity;
    private final FragmentIkmalToplaView fragmentIkmalToplaView;
    private final IkmalResponse ikmalResponse;
    /**
     * Holds the last cancel dialog that was opened; each tap on a cancel button replaces it with a
     * new one.
     */
    private IkmalToplamaSayiGirisiDialog ikmalUrunSilmePopup;

    public interface OnItemClickListener {
        void onItemClick(View view, IkmalToplamaResponse obj, int position);
    }

    public void setOnItemClickListener(final AdapterIkmalToplamaList.OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public AdapterIkmalToplamaList(final MainActivity mainActivity, final FragmentIkmalToplaView fragmentIkmalToplaView, final List<IkmalToplamaResponse> items) {
        this.mainActivity = mainActivity;
        this.fragmentIkmalToplaView = fragmentIkmalToplaView;
        // fragmentIkmalToplaView must be non-null. Its IkmalResponse is read once here and is not
        // refreshed later.
        this.ikmalResponse = fragmentIkmalToplaView.getIkmalResponse();
        this.items = items;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflater_ikmal_toplama_kalem, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        final Resources resources = holder.itemView.getContext().getResources();
        // Even positions get the stripe color and odd positions are reset to transparent, so a
        // recycled row never keeps the other color. Example: positions 0, 2 and 4 are striped.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(resources.getColor(R.color.table_stripped_color));
        } else {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }

        final IkmalToplamaResponse ikmalToplamaResponse = this.items.get(position);
        // The cast holds because onCreateViewHolder only returns ViewHolder instances.
        final ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.mFizikselAlan.setText(StringUtil.mergeInfoWithTitle("Lokasyon", ikmalToplamaResponse.getFizikselAlan()));
        viewHolder.mUrunAdi.setText(ikmalToplamaResponse.getUrunAdiWithOzellik());
        viewHolder.mUrunKodu.setText(ikmalToplamaResponse.getUrunKoduWithAltUrunKodu());
        viewHolder.mAdet.setText(ikmalToplamaResponse.getMiktarAdetAsString());
        viewHolder.mToplananAdet.setText(ikmalToplamaResponse.getToplananAdetAsString());
        // Visibility is set in both branches so a recycled row shows or hides the sequence number
        // to match its own line.
        if (ikmalToplamaResponse.getSatinalmaHarNo() == null) {
            viewHolder.mSatinalmaHarNo.setVisibility(View.GONE);
        } else {
            viewHolder.mSatinalmaHarNo.setVisibility(View.VISIBLE);
            viewHolder.mSatinalmaHarNo.setText(StringUtil.mergeInfoWithTitle("Sıra No", StringUtil.convertToString(ikmalToplamaResponse.getSatinalmaHarNo())));
        }

        // The tab is read on each bind, so after a tab switch the rows change only when the
        // adapter is notified and rebinds.
        if (fragmentIkmalToplaView.getTabLayout().getSelectedTabPosition() == 0) {
            // A last checker gets no action buttons on this tab.
            if(Preferences.isSonKontrolcu()) {
                viewHolder.mCikisButton.setVisibility(View.GONE);
                viewHolder.mCikisIptalButton.setVisibility(View.GONE);
            } else {
                viewHolder.mCikisIptalButton.setVisibility(View.GONE);

                // getToplananMiktar must be non-null or this throws. A fully collected line hides
                // the exit button; any other line shows it, also in a recycled row.
                if (ikmalToplamaResponse.getToplananMiktar().equals(ikmalToplamaResponse.getMiktar()))
                    viewHolder.mCikisButton.setVisibility(View.GONE);
                else {
                    viewHolder.mCikisButton.setVisibility(View.VISIBLE);
                    // The listener is set again on every bind, so it always targets the line now
                    // bound to this holder.
                    viewHolder.mCikisButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            fragmentIkmalToplaView.cikisYapClicked(ikmalToplamaResponse);
                        }
                    });
                }
            }
        } else {
            // Lines not fully collected are shrunk to 0x0 instead of removed, so getItemCount
            // still counts them; a recycled holder gets its size back for a matching line.
            if (!ikmalToplamaResponse.getMiktar().equals(ikmalToplamaResponse.getToplananMiktar())) {
                // equals is called on getMiktar, so it must be non-null. Example: quantity 5 with
                // 3 collected collapses the row, while 5 with 5 keeps it.
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            } else {
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // The exit button is always hidden on this tab.
                viewHolder.mCikisButton.setVisibility(View.GONE);
                // The cancel button is shown only when the line is not flagged as having a
                // sub-product property without a sub-product code; the flagged case hides it.
                if (!ikmalToplamaResponse.isAltUrunOzelligiVarAmaAltUrunKoduYok()) {
                    viewHolder.mCikisIptalButton.setVisibility(View.VISIBLE);
                    viewHolder.mCikisIptalButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            // Each tap builds a new dialog that asks for the quantity to delete.
                            ikmalUrunSilmePopup = new IkmalToplamaSayiGirisiDialog(fragmentIkmalToplaView, ikmalToplamaResponse, mainActivity, "Silinecek Miktarı Giriniz");
                            // The dialog's upper limit is the line's full quantity.
                            ikmalUrunSilmePopup.setMaxSayi(ikmalToplamaResponse.getMiktar());
                            ikmalUrunSilmePopup.show();
                        }
                    });
                } else {
                    viewHolder.mCikisIptalButton.setVisibility(View.GONE);
                }
            }
        }
    }

    public IkmalToplamaResponse getItem(final int position) {
        return this.items.get(position);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<IkmalToplamaResponse> getItems() {
        return this.items;
    }

    /**
     * Only swaps the list reference; the adapter must be notified for the rows to redraw.
     */
    public void setItems(final List<IkmalToplamaResponse> items) {
        this.items = items;
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields; miktar and toplananMiktar
     * feed mAdet and mToplananAdet.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.fizikselAlan)
        TextView mFizikselAlan;
        @BindView(R.id.urunAdi)
        TextView mUrunAdi;
        @BindView(R.id.urunKodu)
        TextView mUrunKodu;
        @BindView(R.id.miktar)
        TextView mAdet;
        @BindView(R.id.toplananMiktar)
        TextView mToplananAdet;
        @BindView(R.id.satinalma_har_no)
        TextView mSatinalmaHarNo;
        @BindView(R.id.ikmal_cikis_yap_buton)
        Button mCikisButton;
        @BindView(R.id.ikmal_cikis_iptal_buton)
        Button mCikisIptalButton;

        public ViewHolder(final View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
