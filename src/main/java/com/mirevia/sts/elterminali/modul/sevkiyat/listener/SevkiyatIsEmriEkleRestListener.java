/*
 * Routes the reply of the add call made with this listener to the detail fragment. Success calls
 * isEmriYukleSuccess and discards the returned object. Errors, business-rule rejections and
 * transport failures each pass their message to restCallFail.
 */
package com.mirevia.sts.elterminali.modul.sevkiyat.listener;

import com.mirevia.sts.elterminali.modul.sevkiyat.fragment.FragmentSevkiyatDetail;
import com.mirevia.sts.elterminali.rest.listener.RestClientListener;
import com.mirevia.sts.elterminali.rest.response.RestError;

public class SevkiyatIsEmriEkleRestListener implements RestClientListener {

    private final FragmentSevkiyatDetail fragmentSevkiyatDetail;

    public SevkiyatIsEmriEkleRestListener(FragmentSevkiyatDetail fragmentSevkiyatDetail) {
        this.fragmentSevkiyatDetail = fragmentSevkiyatDetail;
    }

    @Override
    public void onSuccess(Object obj) {
        // Only the fact of success is passed on; the response is not inspected.
        fragmentSevkiyatDetail.isEmriYukleSuccess();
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
