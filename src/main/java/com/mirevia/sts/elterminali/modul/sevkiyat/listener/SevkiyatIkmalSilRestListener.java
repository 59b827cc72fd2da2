/*
 * Passes the outcome of the ikmal deletion back to the detail fragment. Success calls
 * ikmalSilRestSuccess and ignores the returned object. Server errors, business-rule rejections and
 * transport failures each pass their message to restCallFail.
 */
package com.mirevia.sts.elterminali.modul.sevkiyat.listener;

import com.mirevia.sts.elterminali.modul.sevkiyat.fragment.FragmentSevkiyatDetail;
import com.mirevia.sts.elterminali.rest.listener.RestClientListener;
import com.mirevia.sts.elterminali.rest.response.RestError;

public class SevkiyatIkmalSilRestListener implements RestClientListener {

    private final FragmentSevkiyatDetail fragmentSevkiyatDetail;

    public SevkiyatIkmalSilRestListener(FragmentSevkiyatDetail fragmentSevkiyatDetail) {
        this.fragmentSevkiyatDetail = fragmentSevkiyatDetail;
    }

    @Override
    public void onSuccess(Object obj) {
        // The response is not read, so any successful reply, even an empty one, counts as a
        // completed deletion.
        fragmentSevkiyatDetail.ikmalSilRestSuccess();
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
