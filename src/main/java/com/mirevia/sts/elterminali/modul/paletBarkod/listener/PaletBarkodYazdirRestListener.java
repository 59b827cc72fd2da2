/*
 * Reacts to the result of a pallet barcode print request made from FragmentPaletBarkod. On success
 * it shows a confirmation and calls back into the fragment's barkodYazdir. On error, failure or
 * business-logic rejection it shows the server or exception message and closes the fragment's
 * progress dialog.
 */
package com.mirevia.sts.elterminali.modul.paletBarkod.listener;

import com.mirevia.sts.elterminali.modul.paletBarkod.fragment.FragmentPaletBarkod;
import com.mirevia.sts.elterminali.rest.listener.RestClientListener;
import com.mirevia.sts.elterminali.rest.response.RestError;
import com.mirevia.sts.elterminali.util.GuiUtil;

public class PaletBarkodYazdirRestListener implements RestClientListener {

    final private FragmentPaletBarkod fragmentPaletBarkod;

    public PaletBarkodYazdirRestListener(FragmentPaletBarkod fragmentPaletBarkod) {
        this.fragmentPaletBarkod = fragmentPaletBarkod;
    }

    @Override
    public void onSuccess(Object data) {
        showMessage("Barkod Yazdırma Başarılı");
        // Unlike the three failure callbacks, this path does not dismiss the progress dialog here.
        fragmentPaletBarkod.barkodYazdir();
    }

    @Override
    public void onError(RestError restError) {
        showMessage(restError.getMessage());
        GuiUtil.dismissProgressDialog(fragmentPaletBarkod.progressDialog);
    }

    @Override
    public void onFailure(Throwable t) {
        showMessage( t.getMessage());
        GuiUtil.dismissProgressDialog(fragmentPaletBarkod.progressDialog);
    }

    @Override
    public void onBusinessLogic(RestError restError) {
        showMessage(restError.getMessage());
        GuiUtil.dismissProgressDialog(fragmentPaletBarkod.progressDialog);
    }

    /**
     * Messages are shown against the fragment's current context, so this depends on the fragment
     * still being attached.
     */
    private void showMessage(String message) {
        GuiUtil.showMessage(fragmentPaletBarkod.getContext(), message);
    }
}
