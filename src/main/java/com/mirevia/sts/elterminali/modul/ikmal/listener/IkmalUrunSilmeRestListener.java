/*
 * Handles the reply to deleting a collected sub-product on the collection screen. Every outcome
 * writes a log line and closes the progress dialog. On success it shows a short toast from the
 * urun_iptal_basarili resource and fetches the product list again; on failure it shows a long
 * toast with the error text.
 */
package com.mirevia.sts.elterminali.modul.ikmal.listener;

import android.util.Log;
import android.widget.Toast;

import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.modul.ikmal.fragment.FragmentIkmalToplaView;
import com.mirevia.sts.elterminali.rest.listener.RestClientListener;
import com.mirevia.sts.elterminali.rest.response.RestError;

/**
 * Ikmal alt urun silme rest cevabini karsilar ve ekrandaki verileri gunceller
 */
public class IkmalUrunSilmeRestListener implements RestClientListener {

    private final FragmentIkmalToplaView fragmentIkmalToplaView;

    public IkmalUrunSilmeRestListener(FragmentIkmalToplaView fragmentIkmalToplaView) {
        this.fragmentIkmalToplaView = fragmentIkmalToplaView;
    }

    @Override
    public void onSuccess(Object t) {
        Log.d("ElTerminali", "Ikmal alt urun silme basarili");
        //Urun basariyla silinince urun listesi yeniden yuklenir
        fragmentIkmalToplaView.dismissProgressDialog();
        Toast.makeText(fragmentIkmalToplaView.getContext(), R.string.urun_iptal_basarili, Toast.LENGTH_SHORT).show();
        // The list is fetched again from the server so that it shows the state after the deletion.
        fragmentIkmalToplaView.callIkmalUrunList();
    }

    @Override
    public void onError(RestError e) {
        Log.e("ElTerminali", "Ikmal alt urun silme hatasi rest error code : " + e.getCode() + e.getDescription());
        // The helper takes a String, so the code and description are joined as text with no
        // separator between them.
        urunSilmeHatali(e.getCode() + e.getDescription());
    }

    @Override
    public void onFailure(Throwable t) {
        Log.e("ElTerminali", "Ikmal alt urun silme fail : " + t.getMessage());
        urunSilmeHatali(t.getMessage());
    }

    @Override
    public void onBusinessLogic(RestError businessError) {
        Log.e("ElTerminali", "Ikmal alt urun silme businessError : " + businessError.getCode() + businessError.getDescription());
        urunSilmeHatali(businessError.getDescription());
    }

    /**
     * Public, and shared by the three failure paths. The string concatenation turns a null message
     * into the text null before it reaches the toast.
     */
    public void urunSilmeHatali(String hata) {
        fragmentIkmalToplaView.dismissProgressDialog();
        Toast.makeText(fragmentIkmalToplaView.getContext(),"" + hata, Toast.LENGTH_LONG).show();
    }
}
