/*
 * Links the delete-everything confirmation to the fragment. A positive answer calls urunleriSil to
 * clear the counted products, and a negative answer does nothing.
 */
package com.mirevia.sts.elterminali.modul.sayim.listener;

import com.mirevia.sts.elterminali.listener.ConfirmationListener;
import com.mirevia.sts.elterminali.modul.sayim.fragment.FragmentSayimHareket;

public class SayimTumunuSilOnayListener implements ConfirmationListener {

    private final FragmentSayimHareket fragmentSayimHareket;

    public SayimTumunuSilOnayListener(FragmentSayimHareket fragmentSayimHareket) {
        this.fragmentSayimHareket = fragmentSayimHareket;
    }

    @Override
    public void onaylandi() {
        fragmentSayimHareket.urunleriSil();
    }

    @Override
    public void onaylanmadi() {

    }
}
