/*
 * Forwards the result of a shipment view request to the detail fragment. The raw result object
 * goes unchanged to tabChangeRestSuccess, and each of the three failure callbacks passes its
 * message to restCallFail.
 */
package com.mirevia.sts.elterminali.modul.sevkiyat.listener;

import com.mirevia.sts.elterminali.modul.sevkiyat.fragment.FragmentSevkiyatDetail;
import com.mirevia.sts.elterminali.rest.listener.RestClientListener;
import com.mirevia.sts.elterminali.rest.response.RestError;

public class SevkiyatGoruntuleRestListener implements RestClientListener {

    private final FragmentSevkiyatDetail fragmentSevkiyatDetail;

    public SevkiyatGoruntuleRestListener(FragmentSevkiyatDetail fragmentSevkiyatDetail) {
        this.fragmentSevkiyatDetail = fragmentSevkiyatDetail;
    }

    @Override
    public void onSuccess(Object obj) {
        // Unlike the other listeners, this one does no cast; reading the object is left to
        // tabChangeRestSuccess.
        fragmentSevkiyatDetail.tabChangeRestSuccess(obj);
    }

    @Override
    public void onError(RestError restError) {
        fragmentSevkiyatDetail.restCallFail(restError.getMessage());
    }

    @Override
    public void onFailure(Throwable throwable) {
        fragmentSevkiyatDetail.restCallFail(throwable.getMessage());
    }

    @Override
    public void onBusinessLogic(RestError restError) {
        fragmentSevkiyatDetail.restCallFail(restError.getMessage());
    }
}
