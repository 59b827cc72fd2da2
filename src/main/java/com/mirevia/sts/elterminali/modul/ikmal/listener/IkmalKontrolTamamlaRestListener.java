/*
 * Handles the reply to both the approval and the rejection request of a supply control. Success
 * calls ikmalKontrolTamamlandiRestSuccess on the control screen, and every other outcome shows its
 * message through restCallResult.
 */
package com.mirevia.sts.elterminali.modul.ikmal.listener;

import com.mirevia.sts.elterminali.modul.ikmal.fragment.FragmentIkmalKontrolView;
import com.mirevia.sts.elterminali.rest.listener.RestClientListener;
import com.mirevia.sts.elterminali.rest.response.RestError;

public class IkmalKontrolTamamlaRestListener implements RestClientListener {

    private final FragmentIkmalKontrolView fragmentIkmalKontrolView;

    public IkmalKontrolTamamlaRestListener(FragmentIkmalKontrolView fragmentIkmalKontrolView) {
        this.fragmentIkmalKontrolView = fragmentIkmalKontrolView;
    }

    @Override
    public void onSuccess(Object o) {
        fragmentIkmalKontrolView.ikmalKontrolTamamlandiRestSuccess();
    }

    @Override
    public void onError(RestError restError) {
        // Both RestError cases pass getMessage rather than getDescription.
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
