/*
 * Receives the result of the REST call that creates a temporary entry movement for
 * UrunKabulHareketDialog. On success it shows a confirmation and calls
 * geciciGirisHareketRestSuccess. On error, failure or business-logic responses it shows the
 * message and then calls restCallError, so the dialog is told about every failed outcome.
 */
package com.mirevia.sts.elterminali.modul.urunkabul.listener;

import com.mirevia.sts.elterminali.modul.urunkabul.dialog.UrunKabulHareketDialog;
import com.mirevia.sts.elterminali.rest.listener.RestClientListener;
import com.mirevia.sts.elterminali.rest.response.RestError;
import com.mirevia.sts.elterminali.util.GuiUtil;

public class UrunKabulGeciciGirisHareketRestListener implements RestClientListener {

    private final UrunKabulHareketDialog urunKabulHareketDialog;

    public UrunKabulGeciciGirisHareketRestListener(UrunKabulHareketDialog urunKabulHareketDialog) {
        this.urunKabulHareketDialog = urunKabulHareketDialog;
    }

    @Override
    public void onSuccess(Object o) {
        GuiUtil.showMessage(urunKabulHareketDialog.getContext(), "Geçici Giriş Hareket Başarıyla Oluşturuldu");
        urunKabulHareketDialog.geciciGirisHareketRestSuccess();
    }

    @Override
    public void onError(RestError restError) {
        // The message is shown first, so it is sent using the dialog's context before
        // restCallError runs.
        showMessage(restError.getMessage());
        urunKabulHareketDialog.restCallError();
    }

    @Override
    public void onFailure(Throwable throwable) {
        showMessage(throwable.getMessage());
        urunKabulHareketDialog.restCallError();
    }

    @Override
    public void onBusinessLogic(RestError restError) {
        showMessage(restError.getMessage());
        urunKabulHareketDialog.restCallError();
    }

    private void showMessage(String message) {
        GuiUtil.showMessage(urunKabulHareketDialog.getContext(), message);
    }

}
