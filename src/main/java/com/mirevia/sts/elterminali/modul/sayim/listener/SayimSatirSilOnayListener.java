/*
 * Holds one counted row from the moment the confirmation is built until the user answers. Only a
 * positive answer hands that same object to the fragment's urunSilindi. Declining leaves the
 * fragment untouched.
 */
package com.mirevia.sts.elterminali.modul.sayim.listener;

import com.mirevia.sts.elterminali.listener.ConfirmationListener;
import com.mirevia.sts.elterminali.modul.sayim.fragment.FragmentSayimHareket;
import com.mirevia.sts.elterminali.rest.model.SayimHareket;

public class SayimSatirSilOnayListener implements ConfirmationListener {

    private final FragmentSayimHareket fragmentSayimHareket;
    /**
     * The row to delete is fixed at construction, so each confirmation is tied to exactly one row.
     */
    private final SayimHareket sayimHareket;

    public SayimSatirSilOnayListener(FragmentSayimHareket fragmentSayimHareket, SayimHareket sayimHareket) {
        this.fragmentSayimHareket = fragmentSayimHareket;
        this.sayimHareket = sayimHareket;
    }

    @Override
    public void onaylandi() {
        fragmentSayimHareket.urunSilindi(sayimHareket);
    }

    @Override
    public void onaylanmadi() {

    }
}
