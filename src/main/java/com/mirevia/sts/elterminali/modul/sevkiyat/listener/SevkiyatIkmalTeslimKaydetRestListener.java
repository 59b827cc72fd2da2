/*
 * Reports the result of saving an ikmal delivery to the detail fragment. Success triggers
 * ikmalTeslimRestSuccess without reading the body, and every failure kind hands its message to
 * restCallFail.
 */
package com.mirevia.sts.elterminali.modul.sevkiyat.listener;

import com.mirevia.sts.elterminali.modul.sevkiyat.fragment.FragmentSevkiyatDetail;
import com.mirevia.sts.elterminali.rest.listener.RestClientListener;
import com.mirevia.sts.elterminali.rest.response.RestError;

public class SevkiyatIkmalTeslimKaydetRestListener implements RestClientListener {

    private final FragmentSevkiyatDetail fragment;

    public SevkiyatIkmalTeslimKaydetRestListener(FragmentSevkiyatDetail fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object obj) {
        fragment.ikmalTeslimRestSuccess();
    }

    @Override
    public void onError(RestError restError) {
        fragment.restCallFail(restError.getMessage());
    }

    @Override
    public void onFailure(Throwable throwable) {
        // getMessage on a Throwable can return null, and that null is passed on as is.
        fragment.restCallFail(throwable.getMessage());
    }

    @Override
    public void onBusinessLogic(RestError restError) {
        fragment.restCallFail(restError.getMessage());
    }
}
