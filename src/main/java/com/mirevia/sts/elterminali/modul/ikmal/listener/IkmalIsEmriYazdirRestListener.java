/*
 * Reports the result of printing a job's barcode to the supply control screen. Success sends the
 * fixed text Barkod Yazdırıldı to restCallResult, and each failure path sends its own message to
 * that same method, so the screen gets only text and no separate success signal.
 */
package com.mirevia.sts.elterminali.modul.ikmal.listener;

import com.mirevia.sts.elterminali.modul.ikmal.fragment.FragmentIkmalKontrolView;
import com.mirevia.sts.elterminali.rest.listener.RestClientListener;
import com.mirevia.sts.elterminali.rest.response.RestError;

public class IkmalIsEmriYazdirRestListener implements RestClientListener {

    private final FragmentIkmalKontrolView fragmentIkmalKontrolView;

    public IkmalIsEmriYazdirRestListener(FragmentIkmalKontrolView fragmentIkmalKontrolView) {
        this.fragmentIkmalKontrolView = fragmentIkmalKontrolView;
    }

    @Override
    public void onSuccess(Object o) {
        fragmentIkmalKontrolView.restCallResult("Barkod Yazdırıldı");
    }

    @Override
    public void onError(RestError restError) {
        fragmentIkmalKontrolView.restCallResult(restError.getMessage());
    }

    @Override
    public void onFailure(Throwable t) {
        fragmentIkmalKontrolView.restCallResult(t.getMessage());
    }

    @Override
    public void onBusinessLogic(RestError restError) {
        fragmentIkmalKontrolView.restCallResult(restError.getMessage());
    }
}
