/*
 * Handles the quantity dialog used when taking a supply item out. It reads the amount and the
 * optional brand and expiry ids, writes any id found onto the given collection response, and asks
 * the collection screen to record the exit with that amount. Cancelling the dialog reloads the
 * list instead.
 */
package com.mirevia.sts.elterminali.modul.ikmal.listener;

import android.util.Log;
import android.widget.Toast;

import com.mirevia.sts.elterminali.enumeration.BilgiGirisEnum;
import com.mirevia.sts.elterminali.listener.BilgiGirisListener;
import com.mirevia.sts.elterminali.modul.ikmal.fragment.FragmentIkmalToplaView;
import com.mirevia.sts.elterminali.rest.response.ikmal.IkmalToplamaResponse;

import java.util.Map;

/**
 * Ikmal cikis yaparken bilgi girisine bagli olan listener
 * Kullanici miktar bilgisini girdikten sonra calisir
 */
public class IkmalCikisBilgiListener implements BilgiGirisListener {

    private final FragmentIkmalToplaView ikmalToplaView;
    private final IkmalToplamaResponse ikmalToplamaResponse;

    public IkmalCikisBilgiListener(FragmentIkmalToplaView ikmalToplaView, IkmalToplamaResponse ikmalToplamaResponse) {
        this.ikmalToplaView = ikmalToplaView;
        this.ikmalToplamaResponse = ikmalToplamaResponse;
    }

    @Override
    public void bilgiGirildi(Map<BilgiGirisEnum, Object> map) {
        try {
            // Each value is cast to Integer; a value of another type throws ClassCastException,
            // which the catch below turns into a long toast and a log line.
            Integer miktar = (Integer) map.get(BilgiGirisEnum.INPUT);
            Integer markaId = (Integer) map.get(BilgiGirisEnum.MARKA);
            Integer sktId = (Integer) map.get(BilgiGirisEnum.SKT);
            if (markaId != null) ikmalToplamaResponse.setAltUrunKodu(markaId);
            // Both ids are written to the same alternate product code, so when both are present
            // the SKT id, written second, is the one kept.
            if (sktId != null) ikmalToplamaResponse.setAltUrunKodu(sktId);
            ikmalToplaView.cikisYap(miktar, ikmalToplamaResponse);
        } catch (Exception e) {
            Toast.makeText(ikmalToplaView.getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            Log.e("ElTerminali", "İkmal Çıkış Listener Hatası" + e.getMessage());
        }
    }

    @Override
    public void cancelled() {
        ikmalToplaView.refreshList();
    }
}
