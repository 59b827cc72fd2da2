/*
 * Backs a ListView-style list of shipment products with a BaseAdapter, building one
 * row_sevkiyat_urun row per SevkiyatUrunResponse. getView inflates a new row on each call, binds
 * the adapter's own five TextView fields to that row with ButterKnife, and then stripes and fills
 * the row. The amount is shown with its unit and is marked green once the item is checked.
 * getItems hands back the same list the adapter reads, so a caller can inspect or change the items
 * behind the rows.
 */
package com.mirevia.sts.elterminali.modul.sevkiyat.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.rest.response.sevkiyat.SevkiyatUrunResponse;
import com.mirevia.sts.elterminali.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class AdapterSevkiyatUrunDialog extends BaseAdapter {

    private LayoutInflater inflater;

    /**
     * These fields belong to the adapter, not to a row. Each getView call points them at the row
     * it just inflated, so they are only meaningful within that call.
     */
    @BindView(R.id.urunKodu) TextView mUrunKodu;
    @BindView(R.id.miktar) TextView mMiktar;
    @BindView(R.id.mudurluk) TextView mMudurluk;
    @BindView(R.id.urunAdi) TextView mUrunAdi;
    @BindView(R.id.ikmalId) TextView mIkmalNo;

    private Context context;
    /**
     * Replaced by the constructor argument; a null list fails in getCount.
     */
    private List<SevkiyatUrunResponse> items = new ArrayList<>();

    public AdapterSevkiyatUrunDialog(Context context, List<SevkiyatUrunResponse> items) {
        this.items = items;
        this.context = context;
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public SevkiyatUrunResponse getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int arg0) {
        // Every row reports id 0, so row ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SevkiyatUrunResponse sevkiyatUrunResponse = getItem(position);

        // A new row is inflated on every call and convertView is not used. No color or text from
        // an earlier row can carry over.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.row_sevkiyat_urun,parent,false);

        // view scan
        ButterKnife.bind(this, view);

        // layout coloring
        Resources res = view.getContext().getResources();
        if (position % 2 == 0) {
            view.setBackgroundColor(res.getColor(R.color.table_stripped_color));
        } else {
            view.setBackgroundColor(Color.TRANSPARENT);
        }

        // set value
        mUrunKodu.setText(StringUtil.mergeInfoWithTitle("Ürün Kodu",sevkiyatUrunResponse.getUrunKodu()));
        // The amount and unit are joined with a space before titling. For example, an amount of 5
        // and a unit of "KG" give "5 KG".
        mMiktar.setText(StringUtil.mergeInfoWithTitle("Miktar",sevkiyatUrunResponse.getMiktar() + " " + sevkiyatUrunResponse.getOlcu()));
        mMudurluk.setText(StringUtil.mergeInfoWithTitle("Müdürlük",sevkiyatUrunResponse.getMudurluk()));
        mUrunAdi.setText(StringUtil.mergeInfoWithTitle("Ürün Adı",sevkiyatUrunResponse.getUrunAdi()));
        mIkmalNo.setText(StringUtil.mergeInfoWithTitle("İkmal No",sevkiyatUrunResponse.getIkmalId()));

        // Only the checked case sets a color. Unchecked rows need no reset because each row is
        // freshly inflated.
        if (sevkiyatUrunResponse.isKontrolEdildi()){
            mMiktar.setBackgroundColor(Color.GREEN);
        }
        return view;
    }

    /**
     * Returns the adapter's own list, not a copy, so changes through it affect what getView shows.
     */
    public List<SevkiyatUrunResponse> getItems(){
        return items;
    }

}
