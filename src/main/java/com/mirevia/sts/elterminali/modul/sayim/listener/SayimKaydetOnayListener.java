/*
 * Links a yes/no confirmation to saving the count. A positive answer calls the fragment's
 * urunleriKaydetRestCall to start the save request. A negative answer does nothing, so no request
 * is sent.
 */
package com.mirevia.sts.elterminali.modul.sayim.listener;

import com.mirevia.sts.elterminali.listener.ConfirmationListener;
import com.mirevia.sts.elterminali.modul.sayim.fragment.FragmentSayimHareket;

public class SayimKaydetOnayListener implements ConfirmationListener {

    private final FragmentSayimHareket fragmentSayimHareket;

    public SayimKaydetOnayListener(FragmentSayimHareket fragmentSayimHareket) {
        this.fragmentSayimHareket = fragmentSayimHareket;
    }

    @Override
    public void onaylandi() {
        fragmentSayimHareket.urunleriKaydetRestCall();
    }

    @Override
    public void onaylanmadi() {

    }
}
