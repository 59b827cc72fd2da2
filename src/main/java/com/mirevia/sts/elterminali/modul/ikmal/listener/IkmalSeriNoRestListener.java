/*
 * Handles the reply to a serial number entry on the supply control screen. Every outcome first
 * closes the progress dialog. On success it then shows a confirmation and reloads the collected
 * products, while a failure only shows its message.
 */
package com.mirevia.sts.elterminali.modul.ikmal.listener;

import com.mirevia.sts.elterminali.modul.ikmal.fragment.FragmentIkmalKontrolView;
import com.mirevia.sts.elterminali.rest.listener.RestClientListener;
import com.mirevia.sts.elterminali.rest.response.RestError;
import com.mirevia.sts.elterminali.util.GuiUtil;

public class IkmalSeriNoRestListener implements RestClientListener {

    private final FragmentIkmalKontrolView fragmentIkmalKontrolView;

    public IkmalSeriNoRestListener(FragmentIkmalKontrolView fragmentIkmalKontrolView) {
        this.fragmentIkmalKontrolView = fragmentIkmalKontrolView;
    }

    @Override
    public void onSuccess(Object o) {
        fragmentIkmalKontrolView.dismissProgressDialog();
        GuiUtil.showMessage(fragmentIkmalKontrolView.getContext(), "Seri No Girildi");
        // The reload comes after the message so that the list shows the newly recorded serial
        // number.
        fragmentIkmalKontrolView.toplanmisUrunleriYukle();
    }

    @Override
    public void onError(RestError restError) {
        seriNoGirisBasarisiz(restError.getMessage());
    }

    @Override
    public void onFailure(Throwable t) {
        seriNoGirisBasarisiz(t.getMessage());
    }

    @Override
    public void onBusinessLogic(RestError restError) {
        // A business rule rejection shows the description, while an error or a transport failure
        // shows getMessage.
        seriNoGirisBasarisiz(restError.getDescription());
    }

    private void seriNoGirisBasarisiz(String message) {
        fragmentIkmalKontrolView.dismissProgressDialog();
        GuiUtil.showMessage(fragmentIkmalKontrolView.getContext(), message);
    }
}
