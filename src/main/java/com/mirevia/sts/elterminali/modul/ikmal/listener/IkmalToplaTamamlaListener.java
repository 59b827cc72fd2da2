/*
 * Forwards the user's confirmation to finish collecting to the collection screen's
 * ikmalTamamlaOnaylaClicked; declining the dialog leaves the screen as it is.
 */
package com.mirevia.sts.elterminali.modul.ikmal.listener;

import com.mirevia.sts.elterminali.listener.ConfirmationListener;
import com.mirevia.sts.elterminali.modul.ikmal.fragment.FragmentIkmalToplaView;

public class IkmalToplaTamamlaListener implements ConfirmationListener {

    private final FragmentIkmalToplaView fragmentIkmalToplaView;

    public IkmalToplaTamamlaListener(FragmentIkmalToplaView fragmentIkmalToplaView) {
        this.fragmentIkmalToplaView = fragmentIkmalToplaView;
    }

    @Override
    public void onaylandi() {
        fragmentIkmalToplaView.ikmalTamamlaOnaylaClicked();
    }

    @Override
    public void onaylanmadi() {

    }
}
