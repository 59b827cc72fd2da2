/*
 * Lists serial-number records in an AdapterView, numbering each row from 1 and giving it a delete
 * button. Deleting removes the record from the live items list and refreshes the view. A deleted
 * record that carries an id is also added to removedItems, so a caller can read both the remaining
 * records and the removed ones through the two getters.
 */
package com.mirevia.sts.elterminali.modul.ikmal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.rest.response.ikmal.IkmalSeriNoResponse;

import java.util.ArrayList;
import java.util.List;

public class AdapterIkmalSeriNo extends BaseAdapter {

    private List<IkmalSeriNoResponse> items = new ArrayList<>();
    private List<IkmalSeriNoResponse> removedItems = new ArrayList<>();
    private Context context;
    private android.view.LayoutInflater inflater;

    public AdapterIkmalSeriNo(final Context context, final List<IkmalSeriNoResponse> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public IkmalSeriNoResponse getItem(final int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // Every row reports id 0, so ids never tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        final IkmalSeriNoResponse seriNoResponse = items.get(position);
        // A new row view is inflated on every call; convertView is not reused.
        inflater = (android.view.LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View v = inflater.inflate(R.layout.inflater_sicil_no, parent, false);
        final TextView seriNo = v.findViewById(R.id.seriNo);
        // Example: position 0 with serial A1 shows "  1)  A1".
        seriNo.setText("  " + (position + 1) + ")  " + seriNoResponse.getSeriNo());
        final Button sil = v.findViewById(R.id.sicilNo_sil_button);
        sil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Only records with a non-null id are tracked in removedItems; records without one
                // are simply dropped.
                if (seriNoResponse.getSeriNoId() != null) {
                    removedItems.add(seriNoResponse);
                }
                // Removes the first element equal to this record, then redraws so the numbering
                // shifts up.
                items.remove(seriNoResponse);
                notifyDataSetChanged();
            }
        });
        return v;
    }

    public List<IkmalSeriNoResponse> getItems() {
        return items;
    }

    public List<IkmalSeriNoResponse> getRemovedItems() {
        return removedItems;
    }
}
