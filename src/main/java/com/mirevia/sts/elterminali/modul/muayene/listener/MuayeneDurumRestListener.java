/*
 * Reports the result of an inspection status update to the user through the fragment that started
 * it. Each of the four outcomes goes through showMessage. The message is a fixed success text on
 * success, or otherwise the message carried by the error or throwable.
 */
package com.mirevia.sts.elterminali.modul.muayene.listener;

import com.mirevia.sts.elterminali.modul.muayene.fragment.FragmentMuayeneHareket;
import com.mirevia.sts.elterminali.rest.listener.RestClientListener;
import com.mirevia.sts.elterminali.rest.response.RestError;
import com.mirevia.sts.elterminali.util.GuiUtil;

public class MuayeneDurumRestListener implements RestClientListener {

    /**
     * The fragment that both hides its container and supplies the context for the message.
     */
    private final FragmentMuayeneHareket fragmentMuayeneHareket;

    public MuayeneDurumRestListener(FragmentMuayeneHareket fragmentMuayeneHareket) {
        this.fragmentMuayeneHareket = fragmentMuayeneHareket;
    }


    @Override
    public void onSuccess(Object response) {
        showMessage("Durum Güncellendi");
    }

    @Override
    public void onError(RestError restError) {
        showMessage(restError.getMessage());
    }

    @Override
    public void onFailure(Throwable throwable) {
        showMessage(throwable.getMessage());
    }

    @Override
    public void onBusinessLogic(RestError restError) {
        showMessage(restError.getMessage());
    }

    /**
     * The container is hidden on every outcome, success or not, so it never stays open after the
     * call ends.
     */
    private void showMessage(String message) {
        fragmentMuayeneHareket.hideContainerView();
        GuiUtil.showMessage(fragmentMuayeneHareket.getContext(), message);
    }
}
