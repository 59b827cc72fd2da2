/*
 * Receives the result of the barcode matching REST call made for UrunKabulHareketDialog. On
 * success it shows a confirmation and calls barkodEslestirRestSuccess on the dialog. On error,
 * failure or business-logic responses it only shows the message, and the dialog is not notified.
 */
package com.mirevia.sts.elterminali.modul.urunkabul.listener;

import com.mirevia.sts.elterminali.modul.urunkabul.dialog.UrunKabulHareketDialog;
import com.mirevia.sts.elterminali.rest.listener.RestClientListener;
import com.mirevia.sts.elterminali.rest.response.RestError;
import com.mirevia.sts.elterminali.util.GuiUtil;

public class UrunKabulBarkodEslestirRestListener implements RestClientListener {

    private final UrunKabulHareketDialog urunKabulHareketDialog;

    public UrunKabulBarkodEslestirRestListener(UrunKabulHareketDialog urunKabulHareketDialog) {
        this.urunKabulHareketDialog = urunKabulHareketDialog;
    }

    @Override
    public void onSuccess(Object o) {
        showMessage("Barkod Eşleştirme Başarılı");
        urunKabulHareketDialog.barkodEslestirRestSuccess();
    }

    @Override
    public void onError(RestError restError) {
        showMessage(restError.getMessage());
    }

    @Override
    public void onFailure(Throwable throwable) {
        showMessage(throwable.getMessage());
    }

    @Override
    public void onBusinessLogic(RestError restError) {
        showMessage(restError.getMessage());
    }

    /**
     * Messages are shown with the dialog's context, so they depend on the dialog still having one.
     */
    private void showMessage(String message) {
        GuiUtil.showMessage(urunKabulHareketDialog.getContext(), message);
    }

}
