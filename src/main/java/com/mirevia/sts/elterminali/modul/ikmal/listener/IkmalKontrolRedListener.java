/*
 * Follows the same flow as approval, but the confirmed action sends the job to the rejection
 * endpoint. Both actions share IkmalKontrolTamamlaRestListener, so a successful rejection ends on
 * screen the same way as a successful approval.
 */
package com.mirevia.sts.elterminali.modul.ikmal.listener;

import com.mirevia.sts.elterminali.listener.ConfirmationListener;
import com.mirevia.sts.elterminali.modul.ikmal.fragment.FragmentIkmalKontrolView;
import com.mirevia.sts.elterminali.preferences.Preferences;
import com.mirevia.sts.elterminali.rest.request.ikmal.IkmalRequest;
import com.mirevia.sts.elterminali.rest.service.IkmalApi;
import com.mirevia.sts.elterminali.rest.util.RetrofitUtil;

public class IkmalKontrolRedListener implements ConfirmationListener {

    private final FragmentIkmalKontrolView fragmentIkmalKontrolView;

    public IkmalKontrolRedListener(FragmentIkmalKontrolView fragmentIkmalKontrolView) {this.fragmentIkmalKontrolView = fragmentIkmalKontrolView;}

    @Override
    public void onaylandi() {
        IkmalRequest ikmalRequest = new IkmalRequest();
        // The job id comes from the response the control screen holds now and the personnel id
        // from Preferences.USER_ID, so both must be set before the dialog is confirmed.
        ikmalRequest.setIkmalDepoIslemId(fragmentIkmalKontrolView.getIkmalResponse().getIkmalDepoIslemId());
        ikmalRequest.setPersonelId(Preferences.USER_ID);

        RetrofitUtil.request(RetrofitUtil.createService(IkmalApi.class).kontrolReddedildi(ikmalRequest),
                new IkmalKontrolTamamlaRestListener(fragmentIkmalKontrolView), null);
    }

    @Override
    public void onaylanmadi() {

    }
}
