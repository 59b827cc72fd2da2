/*
 * Ends the count-save request that the save confirmation starts. On success it calls
 * urunleriKaydetRestCallSuccess and ignores the response object. Each of the three failure paths
 * passes only its message text to restCallError, so the fragment sees one kind of error whatever
 * the cause.
 */
package com.mirevia.sts.elterminali.modul.sayim.listener;

import com.mirevia.sts.elterminali.modul.sayim.fragment.FragmentSayimHareket;
import com.mirevia.sts.elterminali.rest.listener.RestClientListener;
import com.mirevia.sts.elterminali.rest.response.RestError;

public class SayimUrunKaydetListener implements RestClientListener {

    private final FragmentSayimHareket fragmentSayimHareket;

    public SayimUrunKaydetListener(FragmentSayimHareket fragmentSayimHareket) {
        this.fragmentSayimHareket = fragmentSayimHareket;
    }

    @Override
    public void onSuccess(Object object) {
        fragmentSayimHareket.urunleriKaydetRestCallSuccess();
    }

    @Override
    public void onError(RestError restError) {
        fragmentSayimHareket.restCallError(restError.getMessage());
    }

    @Override
    public void onFailure(Throwable t) {
        fragmentSayimHareket.restCallError(t.getMessage());
    }

    @Override
    public void onBusinessLogic(RestError restError) {
        fragmentSayimHareket.restCallError(restError.getMessage());
    }
}
