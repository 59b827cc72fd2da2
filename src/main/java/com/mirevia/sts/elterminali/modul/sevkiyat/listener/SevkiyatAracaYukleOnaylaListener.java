/*
 * Confirmation handler that, once the user approves, asks the server to mark one shipment as
 * loaded onto the vehicle. onaylandi builds a request holding only the shipment id and sends it
 * through aracaYuklendi. The reply goes to SevkiyatAracaYuklendiRestListener, which reports back
 * to the same detail fragment. When the user declines, no request is sent.
 */
package com.mirevia.sts.elterminali.modul.sevkiyat.listener;

import com.mirevia.sts.elterminali.listener.ConfirmationListener;
import com.mirevia.sts.elterminali.modul.sevkiyat.fragment.FragmentSevkiyatDetail;
import com.mirevia.sts.elterminali.rest.request.sevkiyat.SevkiyatRequest;
import com.mirevia.sts.elterminali.rest.service.SevkiyatApi;
import com.mirevia.sts.elterminali.rest.util.RetrofitUtil;

public class SevkiyatAracaYukleOnaylaListener implements ConfirmationListener {

    private final Integer sevkiyatId;
    private final FragmentSevkiyatDetail fragmentSevkiyatDetail;

    public SevkiyatAracaYukleOnaylaListener(Integer sevkiyatId, FragmentSevkiyatDetail fragmentSevkiyatDetail) {
        this.sevkiyatId = sevkiyatId;
        this.fragmentSevkiyatDetail = fragmentSevkiyatDetail;
    }

    @Override
    public void onaylandi() {
        SevkiyatRequest request = new SevkiyatRequest();
        request.setSevkiyatId(sevkiyatId);

        // No result class is passed, because the success handler does not read the response body.
        RetrofitUtil.request(
                RetrofitUtil.createService(SevkiyatApi.class).aracaYuklendi(request),
                new SevkiyatAracaYuklendiRestListener(fragmentSevkiyatDetail), null
        );
    }

    @Override
    public void onaylanmadi() {

    }
}
