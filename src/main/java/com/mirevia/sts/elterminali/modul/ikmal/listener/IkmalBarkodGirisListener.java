/*
 * Passes a scanned or typed barcode from an input dialog on to the supply collection screen. The
 * dialog calls bilgiGirildi with the entered values, and only the INPUT entry is used; cancelling
 * does nothing.
 */
package com.mirevia.sts.elterminali.modul.ikmal.listener;

import com.mirevia.sts.elterminali.enumeration.BilgiGirisEnum;
import com.mirevia.sts.elterminali.listener.BilgiGirisListener;
import com.mirevia.sts.elterminali.modul.ikmal.fragment.FragmentIkmalToplaView;

import java.util.Map;

/**
 * Ikmal toplama ekraninda barkod bilgisi girildiginde bu sinif tetiklenir
 * Urun barkodunu alir ve fragmentIkmalToplaView'e iletir
 */
public class IkmalBarkodGirisListener implements BilgiGirisListener {

    private final FragmentIkmalToplaView fragmentIkmalToplaView;

    public IkmalBarkodGirisListener(FragmentIkmalToplaView fragmentIkmalToplaView) {
        this.fragmentIkmalToplaView = fragmentIkmalToplaView;
    }

    @Override
    public void bilgiGirildi(Map<BilgiGirisEnum, Object> stringObjectMap) {
        // The INPUT value is cast to String, so a non-String value throws ClassCastException here,
        // and a missing entry reaches the screen as null.
        String barkod = (String) stringObjectMap.get(BilgiGirisEnum.INPUT);
        fragmentIkmalToplaView.barkodRecieved(barkod);
    }

    @Override
    public void cancelled() {
        //DO NOTHING
    }
}
