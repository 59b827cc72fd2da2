/*
 * Receives the reply to a product lookup and hands the product back to the count fragment,
 * together with the quantity that was captured when this listener was built, so the typed amount
 * survives the request round trip. Error, failure and business-rule replies all end in the
 * fragment's restCallError with only their message.
 */
package com.mirevia.sts.elterminali.modul.sayim.listener;

import com.mirevia.sts.elterminali.modul.sayim.fragment.FragmentSayimHareket;
import com.mirevia.sts.elterminali.rest.listener.RestClientListener;
import com.mirevia.sts.elterminali.rest.model.Urun;
import com.mirevia.sts.elterminali.rest.response.RestError;

public class SayimUrunBilgisiRestListener implements RestClientListener {

    private final FragmentSayimHareket fragment;
    private final Integer urunGirilenMiktar;

    public SayimUrunBilgisiRestListener(FragmentSayimHareket fragment, Integer urunGirilenMiktar) {
        this.fragment = fragment;
        this.urunGirilenMiktar = urunGirilenMiktar;
    }

    @Override
    public void onSuccess(Object object) {
        // The cast needs the success payload to be an Urun; any other type throws
        // ClassCastException here.
        Urun urun = ((Urun) object);
        fragment.urunBilgiRestCallSuccess(urun, urunGirilenMiktar);
    }

    @Override
    public void onError(RestError restError) {
        fragment.restCallError(restError.getMessage());
    }

    @Override
    public void onFailure(Throwable t) {
        fragment.restCallError(t.getMessage());
    }

    @Override
    public void onBusinessLogic(RestError restError) {
        fragment.restCallError(restError.getMessage());
    }
}
