/*
 * Passes a barcode entered in an input dialog to the supply control screen: the value under INPUT
 * goes to barkodRecieved, and cancelling the dialog does nothing.
 */
package com.mirevia.sts.elterminali.modul.ikmal.listener;

import com.mirevia.sts.elterminali.enumeration.BilgiGirisEnum;
import com.mirevia.sts.elterminali.listener.BilgiGirisListener;
import com.mirevia.sts.elterminali.modul.ikmal.fragment.FragmentIkmalKontrolView;

import java.util.Map;

public class IkmalKontrolBarkodGirisListener implements BilgiGirisListener {

    private final FragmentIkmalKontrolView fragmentIkmalKontrolView;

    public IkmalKontrolBarkodGirisListener(FragmentIkmalKontrolView fragmentIkmalKontrolView) {
        this.fragmentIkmalKontrolView = fragmentIkmalKontrolView;
    }

    @Override
    public void bilgiGirildi(Map<BilgiGirisEnum, Object> stringObjectMap) {
        // A missing INPUT entry reaches the screen as null; a non-String value throws
        // ClassCastException here.
        String barkod = (String) stringObjectMap.get(BilgiGirisEnum.INPUT);
        fragmentIkmalKontrolView.barkodRecieved(barkod);
    }

    @Override
    public void cancelled() {
        //DO NOTHING
    }
}
