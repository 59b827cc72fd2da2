/*
 * Row for one counted product. It shows the product id, the product name, and the counted amount
 * merged with the product's unit, and stripes every other row. A click on the delete button goes
 * to a child-view listener together with the bound SayimHareket. The adapter sets that listener
 * right after construction; the item click and long-click listeners come in through the
 * constructor.
 */
package com.mirevia.sts.elterminali.modul.sayim.adapter;

import android.content.res.Resources;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.baseAdapter.BaseViewHolder;
import com.mirevia.sts.elterminali.baseAdapter.OnItemClickListener;
import com.mirevia.sts.elterminali.baseAdapter.OnItemLongClickListener;
import com.mirevia.sts.elterminali.listener.OnChildViewClickListener;
import com.mirevia.sts.elterminali.rest.model.SayimHareket;
import com.mirevia.sts.elterminali.util.StringUtil;

public class SayimHareketViewHolder extends BaseViewHolder<SayimHareket> {
    private TextView mUrunKodu;
    private TextView mUrunAdi;
    private TextView mSayilanMitar;
    private Button btn_sil;

    /**
     * Receives delete-button clicks. It is set by the adapter and must be non-null by the time the
     * button is pressed.
     */
    private OnChildViewClickListener<SayimHareket> onViewClickListener;

    public SayimHareketViewHolder(@NonNull View itemView, @Nullable OnItemClickListener itemClickListener, @Nullable OnItemLongClickListener longClickListener) {
        super(itemView, itemClickListener);
        setItemClickListener(itemClickListener);
        setItemLongClickListener(longClickListener);
    }

    @Override
    public void onCreateView(View view) {

        mUrunKodu = view.findViewById(R.id.urunKodu);
        mUrunAdi = view.findViewById(R.id.urunAdi);
        mSayilanMitar = view.findViewById(R.id.sayilanMiktar);
        btn_sil = view.findViewById(R.id.btn_urun_sil);
    }

    @Override
    public void onBind(SayimHareket sayimHareket) {
        // Striped here, once bound, where the position is the row's own.
        Resources res = itemView.getContext().getResources();
        // Positions 0, 2 and 4 get the stripe color, while 1, 3 and 5 are transparent. NO_POSITION
        // is -1, and -1 % 2 is -1 in Java, so a row without a position is transparent.
        int position = getAdapterPosition();
        if (position % 2 == 0)
            itemView.setBackgroundColor(res.getColor(R.color.table_stripped_color));
        else itemView.setBackgroundColor(Color.TRANSPARENT);

        // The product id fills the code field.
        mUrunKodu.setText(StringUtil.convertToString(sayimHareket.getUrun().getId()));
        mUrunAdi.setText(StringUtil.convertToString(sayimHareket.getUrun().getAdi()));
        mSayilanMitar.setText(StringUtil.mergeString(sayimHareket.getMiktar(), sayimHareket.getUrun().getOlcu()));
        // A fresh click listener is set on every bind, so the button always reports the item bound
        // now and not the one bound before the view was recycled.
        btn_sil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClickListener.onChildViewClick(view, sayimHareket);
            }
        });
    }

    public void setOnViewClickListener(OnChildViewClickListener<SayimHareket> onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }
}
