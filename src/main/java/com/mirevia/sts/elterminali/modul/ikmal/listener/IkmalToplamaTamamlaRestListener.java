/*
 * Handles the reply to finishing a supply collection. Every outcome closes the progress dialog and
 * shows a long toast, and only success then leaves the screen through the activity's back action.
 */
package com.mirevia.sts.elterminali.modul.ikmal.listener;

import android.widget.Toast;

import com.mirevia.sts.elterminali.modul.ikmal.fragment.FragmentIkmalToplaView;
import com.mirevia.sts.elterminali.rest.listener.RestClientListener;
import com.mirevia.sts.elterminali.rest.response.RestError;

public class IkmalToplamaTamamlaRestListener implements RestClientListener {

    private final FragmentIkmalToplaView fragmentIkmalToplaView;

    public IkmalToplamaTamamlaRestListener(FragmentIkmalToplaView fragmentIkmalToplaView) {
        this.fragmentIkmalToplaView = fragmentIkmalToplaView;
    }

    @Override
    public void onSuccess(Object t) {
        fragmentIkmalToplaView.dismissProgressDialog();
        Toast.makeText(fragmentIkmalToplaView.getContext(), "İkmal toplama işlemi bitti", Toast.LENGTH_LONG).show();
        // The toast is built from the screen's context before going back, so the message is
        // created before the screen is left.
        fragmentIkmalToplaView.getMainActivity().onBackPressed();
    }

    @Override
    public void onError(RestError e) {
        // The helper takes a String, so the code and description are joined as text with no
        // separator; for example, code 500 with description Hata gives 500Hata.
        ikmalTamamlamaHatali(e.getCode() + e.getDescription());
    }

    @Override
    public void onFailure(Throwable t) {
        ikmalTamamlamaHatali(t.getMessage());
    }

    @Override
    public void onBusinessLogic(RestError businessError) {
        ikmalTamamlamaHatali(businessError.getDescription());
    }

    public void ikmalTamamlamaHatali(String hata) {
        fragmentIkmalToplaView.dismissProgressDialog();
        Toast.makeText(fragmentIkmalToplaView.getContext(), hata, Toast.LENGTH_LONG).show();
    }
}
