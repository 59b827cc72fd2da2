/*
 * Forwards the outcome of a REST call to a MuayeneHareketDialog. On success it calls
 * restCallSuccess with no data and ignores the response object. An error reply, a transport
 * failure and a business-logic error are each reduced to their message text and passed to
 * restCallError.
 */
package com.mirevia.sts.elterminali.modul.muayene.listener;

import com.mirevia.sts.elterminali.modul.muayene.MuayeneHareketDialog;
import com.mirevia.sts.elterminali.rest.listener.RestClientListener;
import com.mirevia.sts.elterminali.rest.response.RestError;

public class MuayeneHareketRestListener implements RestClientListener {

    private final MuayeneHareketDialog muayeneHareketDialog;

    public MuayeneHareketRestListener(MuayeneHareketDialog muayeneHareketDialog) {
        this.muayeneHareketDialog = muayeneHareketDialog;
    }

    @Override
    public void onSuccess(Object response) {
        muayeneHareketDialog.restCallSuccess();
    }

    @Override
    public void onError(RestError restError) {
        muayeneHareketDialog.restCallError(restError.getMessage());
    }

    @Override
    public void onFailure(Throwable throwable) {
        muayeneHareketDialog.restCallError(throwable.getMessage());
    }

    @Override
    public void onBusinessLogic(RestError restError) {
        muayeneHareketDialog.restCallError(restError.getMessage());
    }
}
