/*
 * Handles the reply to checking a collected product on the control screen. Every outcome first
 * closes the progress dialog. On success it shows a long toast and reloads the collected products
 * so the checked item's new state appears; on failure it shows the text through
 * GuiUtil.showMessage.
 */
package com.mirevia.sts.elterminali.modul.ikmal.listener;

import android.widget.Toast;

import com.mirevia.sts.elterminali.modul.ikmal.fragment.FragmentIkmalKontrolView;
import com.mirevia.sts.elterminali.rest.listener.RestClientListener;
import com.mirevia.sts.elterminali.rest.response.RestError;
import com.mirevia.sts.elterminali.util.GuiUtil;

public class IkmalUrunKontrolRestListener implements RestClientListener {

    private final FragmentIkmalKontrolView fragmentIkmalKontrolView;

    public IkmalUrunKontrolRestListener(FragmentIkmalKontrolView fragmentIkmalKontrolView) {
        this.fragmentIkmalKontrolView = fragmentIkmalKontrolView;
    }

    @Override
    public void onSuccess(Object o) {
        fragmentIkmalKontrolView.dismissProgressDialog();
        Toast.makeText(fragmentIkmalKontrolView.getContext(), "Ürün Kontrol Edildi", Toast.LENGTH_LONG).show();
        fragmentIkmalKontrolView.toplanmisUrunleriYukle();
    }

    @Override
    public void onError(RestError restError) {
        urunKontrolBasarisiz(restError.getMessage());
    }

    @Override
    public void onFailure(Throwable t) {
        urunKontrolBasarisiz(t.getMessage());
    }

    @Override
    public void onBusinessLogic(RestError restError) {
        // A business rule rejection shows the description, while an error or a transport failure
        // shows getMessage.
        urunKontrolBasarisiz(restError.getDescription());
    }

    /**
     * Shared by all three failure paths, so each one closes the progress dialog before it shows
     * the message.
     */
    private void urunKontrolBasarisiz(String message) {
        fragmentIkmalKontrolView.dismissProgressDialog();
        GuiUtil.showMessage(fragmentIkmalKontrolView.getContext(), message);
    }
}
