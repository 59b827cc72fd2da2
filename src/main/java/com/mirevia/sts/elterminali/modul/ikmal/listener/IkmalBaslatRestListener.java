/*
 * Reports the reply to the request that starts a supply job back to the supply screen. Success
 * calls ikmalBaslatRestCallSuccess, while an error, a transport failure and a business rule
 * rejection each pass a message to restCallError.
 */
package com.mirevia.sts.elterminali.modul.ikmal.listener;

import com.mirevia.sts.elterminali.modul.ikmal.fragment.FragmentIkmalView;
import com.mirevia.sts.elterminali.rest.listener.RestClientListener;
import com.mirevia.sts.elterminali.rest.response.RestError;

public class IkmalBaslatRestListener implements RestClientListener {

    private final FragmentIkmalView fragmentIkmalView;

    public IkmalBaslatRestListener(FragmentIkmalView fragmentIkmalView) {
        this.fragmentIkmalView = fragmentIkmalView;
    }

    @Override
    public void onSuccess(Object o) {
        fragmentIkmalView.ikmalBaslatRestCallSuccess();
    }

    @Override
    public void onError(RestError restError) {
        // Both kinds of RestError show getMessage, not getDescription, on the screen.
        fragmentIkmalView.restCallError(restError.getMessage());
    }

    @Override
    public void onFailure(Throwable t) {
        fragmentIkmalView.restCallError(t.getMessage());
    }

    @Override
    public void onBusinessLogic(RestError restError) {
        fragmentIkmalView.restCallError(restError.getMessage());
    }
}
