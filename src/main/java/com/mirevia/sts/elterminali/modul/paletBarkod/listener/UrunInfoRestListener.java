/*
 * Handles the result of a product lookup for FragmentPaletBarkod. On success the progress dialog
 * is closed and the first returned product fills the fragment's text views. Error, failure and
 * business-logic callbacks show the message and close the same dialog.
 */
package com.mirevia.sts.elterminali.modul.paletBarkod.listener;

import com.mirevia.sts.elterminali.modul.paletBarkod.fragment.FragmentPaletBarkod;
import com.mirevia.sts.elterminali.rest.listener.RestClientListener;
import com.mirevia.sts.elterminali.rest.model.Urun;
import com.mirevia.sts.elterminali.rest.response.RestError;
import com.mirevia.sts.elterminali.util.GuiUtil;

import java.util.List;

public class UrunInfoRestListener implements RestClientListener {
    final private FragmentPaletBarkod fragmentPaletBarkod;

    public UrunInfoRestListener(FragmentPaletBarkod fragmentPaletBarkod) {
        this.fragmentPaletBarkod = fragmentPaletBarkod;
    }

    @Override
    public void onSuccess(Object data) {
        // Only the first product of the list is shown; an empty list shows that none was found.
        List<Urun> urunList = (List<Urun>)data;
        // Dismissed before the empty check, so the dialog closes on both the not-found path and
        // the found path.
        GuiUtil.dismissProgressDialog(fragmentPaletBarkod.progressDialog);
        if (urunList.isEmpty()) {
            showMessage("Ürün bulunamadı");
            return;
        }
        // Only index 0 is read. For example, a list of three products fills the views from the
        // first one and drops the other two.
        fragmentPaletBarkod.setTextViews(urunList.get(0));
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
     * Uses the fragment's current context, so it depends on the fragment still being attached.
     */
    private void showMessage(String message) {
        GuiUtil.showMessage(fragmentPaletBarkod.getContext(), message);
    }
}
