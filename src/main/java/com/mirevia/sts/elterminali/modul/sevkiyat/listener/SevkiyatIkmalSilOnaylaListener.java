/*
 * Confirmation handler that, once the user approves, calls ikmalSil with a SevkiyatRequest that
 * carries only the stored ikmal id. The reply is handled by SevkiyatIkmalSilRestListener, which
 * reports to the same detail fragment. When the user declines, no request is sent.
 */
package com.mirevia.sts.elterminali.modul.sevkiyat.listener;

import com.mirevia.sts.elterminali.listener.ConfirmationListener;
import com.mirevia.sts.elterminali.modul.sevkiyat.fragment.FragmentSevkiyatDetail;
import com.mirevia.sts.elterminali.rest.request.sevkiyat.SevkiyatRequest;
import com.mirevia.sts.elterminali.rest.service.SevkiyatApi;
import com.mirevia.sts.elterminali.rest.util.RetrofitUtil;

public class SevkiyatIkmalSilOnaylaListener implements ConfirmationListener {
    private final Integer ikmalId;
    private final FragmentSevkiyatDetail fragmentSevkiyatDetail;

    public SevkiyatIkmalSilOnaylaListener(Integer ikmalId, FragmentSevkiyatDetail fragmentSevkiyatDetail) {
        this.ikmalId = ikmalId;
        this.fragmentSevkiyatDetail = fragmentSevkiyatDetail;
    }

    @Override
    public void onaylandi() {
        SevkiyatRequest request = new SevkiyatRequest();
        request.setIkmalId(ikmalId);

        // A new service instance is created for each confirmation, and no result class is given
        // because the success path reads no body.
        RetrofitUtil.request(
                RetrofitUtil.createService(SevkiyatApi.class).ikmalSil(request),
                new SevkiyatIkmalSilRestListener(fragmentSevkiyatDetail), null
        );
    }

    @Override
    public void onaylanmadi() {

    }
}
