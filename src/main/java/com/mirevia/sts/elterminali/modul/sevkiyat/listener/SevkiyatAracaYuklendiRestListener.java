/*
 * Routes the outcome of the loaded-onto-vehicle call back to the shipment detail fragment. A
 * success calls sevkiyatAracaYuklendiRestSuccess without reading the response. Server errors,
 * business-rule rejections and transport failures all go to restCallFail with their message, so
 * the fragment handles every failure through one method.
 */
package com.mirevia.sts.elterminali.modul.sevkiyat.listener;

import com.mirevia.sts.elterminali.modul.sevkiyat.fragment.FragmentSevkiyatDetail;
import com.mirevia.sts.elterminali.rest.listener.RestClientListener;
import com.mirevia.sts.elterminali.rest.response.RestError;

public class SevkiyatAracaYuklendiRestListener implements RestClientListener {

    private final FragmentSevkiyatDetail fragmentSevkiyatDetail;

    public SevkiyatAracaYuklendiRestListener(FragmentSevkiyatDetail fragmentSevkiyatDetail) {
        this.fragmentSevkiyatDetail = fragmentSevkiyatDetail;
    }

    @Override
    public void onSuccess(Object obj) {
        fragmentSevkiyatDetail.sevkiyatAracaYuklendiRestSuccess();
    }

    @Override
    public void onError(RestError restError) {
        fragmentSevkiyatDetail.restCallFail(restError.getMessage());
    }

    @Override
    public void onFailure(Throwable throwable) {
        // A Throwable's message can be null, and restCallFail receives whatever getMessage
        // returns.
        fragmentSevkiyatDetail.restCallFail(throwable.getMessage());
    }

    @Override
    public void onBusinessLogic(RestError restError) {
        fragmentSevkiyatDetail.restCallFail(restError.getMessage());
    }
}
