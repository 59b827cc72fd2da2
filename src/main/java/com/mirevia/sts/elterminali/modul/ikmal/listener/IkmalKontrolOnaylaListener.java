/*
 * When the user confirms the control of a supply job, builds a request from the control screen's
 * current job id and the logged-in user id and sends it to the approval endpoint. The reply is
 * handled by IkmalKontrolTamamlaRestListener; declining the dialog does nothing.
 */
package com.mirevia.sts.elterminali.modul.ikmal.listener;

import com.mirevia.sts.elterminali.listener.ConfirmationListener;
import com.mirevia.sts.elterminali.modul.ikmal.fragment.FragmentIkmalKontrolView;
import com.mirevia.sts.elterminali.preferences.Preferences;
import com.mirevia.sts.elterminali.rest.request.ikmal.IkmalRequest;
import com.mirevia.sts.elterminali.rest.service.IkmalApi;
import com.mirevia.sts.elterminali.rest.util.RetrofitUtil;

public class IkmalKontrolOnaylaListener implements ConfirmationListener {

    private final FragmentIkmalKontrolView fragmentIkmalKontrolView;

    public IkmalKontrolOnaylaListener(FragmentIkmalKontrolView fragmentIkmalKontrolView) {
        this.fragmentIkmalKontrolView = fragmentIkmalKontrolView;
    }

    @Override
    public void onaylandi() {
        IkmalRequest ikmalRequest = new IkmalRequest();
        // The screen's ikmal response must already be loaded, because its id is read here with no
        // null check.
        ikmalRequest.setIkmalDepoIslemId(fragmentIkmalKontrolView.getIkmalResponse().getIkmalDepoIslemId());
        ikmalRequest.setPersonelId(Preferences.USER_ID);

        RetrofitUtil.request(RetrofitUtil.createService(IkmalApi.class).kontrolOnaylandi(ikmalRequest),
                new IkmalKontrolTamamlaRestListener(fragmentIkmalKontrolView), null);
    }

    @Override
    public void onaylanmadi() {

    }

}
