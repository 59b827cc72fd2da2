/*
 * Delivers the reply to an ikmal delivery query to the detail fragment. On success the result is
 * cast to SevkiyatIkmalTeslimResponse and handed to ikmalTeslimSorgulaRestSuccess; this differs
 * from the save listener, whose success carries no data. Failures go to restCallFail with their
 * message.
 */
package com.mirevia.sts.elterminali.modul.sevkiyat.listener;

import com.mirevia.sts.elterminali.modul.sevkiyat.fragment.FragmentSevkiyatDetail;
import com.mirevia.sts.elterminali.rest.listener.RestClientListener;
import com.mirevia.sts.elterminali.rest.response.RestError;
import com.mirevia.sts.elterminali.rest.response.sevkiyat.SevkiyatIkmalTeslimResponse;

public class SevkiyatIkmalTeslimRestListener implements RestClientListener {

    private final FragmentSevkiyatDetail fragment;

    public SevkiyatIkmalTeslimRestListener(FragmentSevkiyatDetail fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object obj) {
        // A null result casts to null without error; any other type throws ClassCastException
        // here, before the fragment is called.
        SevkiyatIkmalTeslimResponse response = (SevkiyatIkmalTeslimResponse) obj;
        fragment.ikmalTeslimSorgulaRestSuccess(response);
    }

    @Override
    public void onError(RestError restError) {
        fragment.restCallFail(restError.getMessage());
    }

    @Override
    public void onFailure(Throwable throwable) {
        fragment.restCallFail(throwable.getMessage());
    }

    @Override
    public void onBusinessLogic(RestError restError) {
        fragment.restCallFail(restError.getMessage());
    }
}
