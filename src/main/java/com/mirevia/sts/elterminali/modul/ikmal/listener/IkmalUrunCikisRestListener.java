package com.mirevia.sts.elterminali.modul.ikmal.listener;

import android.util.Log;

import com.mirevia.sts.elterminali.modul.ikmal.fragment.FragmentIkmalToplaView;
import com.mirevia.sts.elterminali.rest.listener.RestClientListener;
import com.mirevia.sts.elterminali.rest.response.RestError;

/**
 * Ikmal urun cikisi rest cevabini karsilar ve ekrandaki verileri gunceller
 */
public class IkmalUrunCikisRestListener implements RestClientListener {

    private final FragmentIkmalToplaView fragmentIkmalToplaView;

    public IkmalUrunCikisRestListener(FragmentIkmalToplaView fragmentIkmalToplaView) {
        this.fragmentIkmalToplaView = fragmentIkmalToplaView;
    }

    @Override
    public void onSuccess(Object t) {
        Log.d("ElTerminali", "İkmal urun cikisi basarili");
        //Urun basariyla cikisi yapilinca ekrani basarili olarak guncelleyen metot
        fragmentIkmalToplaView.cikisYapBasarili();
    }

    @Override
    public void onError(RestError e) {
        // The code and description are logged with no separator between them.
        Log.e("ElTerminali", "Ikmal urun cikis hatasi rest error code : " + e.getCode() + e.getDescription());

        fragmentIkmalToplaView.cikisYapBasarisiz();
    }

    /**
     * A transport failure ends like a refused collect.
     */
    @Override
    public void onFailure(Throwable t) {
        Log.e("ElTerminali", "Ikmal urun cikis fail : " + t.getMessage());
        fragmentIkmalToplaView.cikisYapBasarisiz();
    }

    /**
     * A refused collect ends like a failed one: the progress closes and the failure toast shows.
     */
    @Override
    public void onBusinessLogic(RestError businessError) {
        fragmentIkmalToplaView.cikisYapBasarisiz();
    }
}
