/*
 * Delivers the result of the isEmri query to the detail fragment. On success the result is cast to
 * a raw List and passed to isEmriSorgulaSuccess, which decides how to read its elements. Failures
 * go to restCallFail with their message.
 */
package com.mirevia.sts.elterminali.modul.sevkiyat.listener;

import com.mirevia.sts.elterminali.modul.sevkiyat.fragment.FragmentSevkiyatDetail;
import com.mirevia.sts.elterminali.rest.listener.RestClientListener;
import com.mirevia.sts.elterminali.rest.response.RestError;

import java.util.List;

public class SevkiyatIsEmriSorgulaRestListener implements RestClientListener {

    private final FragmentSevkiyatDetail fragment;

    public SevkiyatIsEmriSorgulaRestListener(FragmentSevkiyatDetail fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object obj) {
        // A raw List cast does not check element types, so the element type is first checked only
        // when the fragment reads the items.
        List list = (List) obj;
        fragment.isEmriSorgulaSuccess(list);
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
