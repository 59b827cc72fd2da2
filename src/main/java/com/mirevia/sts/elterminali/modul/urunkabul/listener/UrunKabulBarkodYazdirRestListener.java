/*
 * Receives the result of the barcode printing REST call for UrunKabulHareketDialog. On success it
 * shows a confirmation itself and then calls barkodYazdirRestSuccess. Error, failure and
 * business-logic responses are all passed to barkodYazdirRestFail with their message, and this
 * class shows nothing for them.
 */
package com.mirevia.sts.elterminali.modul.urunkabul.listener;

import com.mirevia.sts.elterminali.modul.urunkabul.dialog.UrunKabulHareketDialog;
import com.mirevia.sts.elterminali.rest.listener.RestClientListener;
import com.mirevia.sts.elterminali.rest.response.RestError;
import com.mirevia.sts.elterminali.util.GuiUtil;

public class UrunKabulBarkodYazdirRestListener implements RestClientListener {

    private final UrunKabulHareketDialog urunKabulHareketDialog;

    public UrunKabulBarkodYazdirRestListener(UrunKabulHareketDialog urunKabulHareketDialog) {
        this.urunKabulHareketDialog = urunKabulHareketDialog;
    }

    @Override
    public void onSuccess(Object o) {
        GuiUtil.showMessage(urunKabulHareketDialog.getContext(), "Barkod Yazdırma Başarılı");
        urunKabulHareketDialog.barkodYazdirRestSuccess();
    }

    @Override
    public void onError(RestError restError) {
        // The dialog gets the message text and decides how to show the failure.
        urunKabulHareketDialog.barkodYazdirRestFail(restError.getMessage());
    }

    @Override
    public void onFailure(Throwable throwable) {
        urunKabulHareketDialog.barkodYazdirRestFail(throwable.getMessage());
    }

    @Override
    public void onBusinessLogic(RestError restError) {
        urunKabulHareketDialog.barkodYazdirRestFail(restError.getMessage());
    }

}
