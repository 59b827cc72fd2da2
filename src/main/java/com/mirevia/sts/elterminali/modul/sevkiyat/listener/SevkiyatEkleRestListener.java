/*
 * Handles the reply to adding a new shipment from FragmentSevkiyatAdd. On success the result is
 * read as the new shipment's Integer id and passed to sevkiyatAddSuccess. Every kind of failure is
 * shown as a message in the fragment's context through GuiUtil.
 */
package com.mirevia.sts.elterminali.modul.sevkiyat.listener;

import com.mirevia.sts.elterminali.modul.sevkiyat.fragment.FragmentSevkiyatAdd;
import com.mirevia.sts.elterminali.rest.listener.RestClientListener;
import com.mirevia.sts.elterminali.rest.response.RestError;
import com.mirevia.sts.elterminali.util.GuiUtil;

public class SevkiyatEkleRestListener implements RestClientListener {
    private final FragmentSevkiyatAdd fragment;

    public SevkiyatEkleRestListener(FragmentSevkiyatAdd fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object obj) {
        // A null result passes through as null; any result that is not an Integer throws
        // ClassCastException.
        Integer sevkiyatId = (Integer) obj;
        fragment.sevkiyatAddSuccess(sevkiyatId);
    }

    @Override
    public void onError(RestError restError) {
        showMessage(restError.getMessage());
    }

    @Override
    public void onFailure(Throwable throwable) {
        showMessage(throwable.getMessage());
    }

    @Override
    public void onBusinessLogic(RestError restError) {
        showMessage(restError.getMessage());
    }

    private void showMessage(String message){
        // Uses the fragment's current context, which Fragment.getContext returns as null once the
        // fragment is detached.
        GuiUtil.showMessage(fragment.getContext(), message);
    }
}
