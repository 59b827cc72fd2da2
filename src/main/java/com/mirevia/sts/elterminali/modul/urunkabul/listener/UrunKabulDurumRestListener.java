/*
 * Handles the result of the product acceptance status REST call for FragmentUrunKabulHareketList.
 * A success payload can be either a String or a UrunKabulDurumEnum. Either way the message is
 * shown, and for the statuses DIGER_GECICI_GIRIS_BEKLENIYOR and MUAYENE_TARIHI_BEKLENIYOR the
 * fragment's navigation listener returns to the product acceptance list. Every callback ends by
 * hiding the fragment's progress container, and error paths only add a message.
 */
package com.mirevia.sts.elterminali.modul.urunkabul.listener;

import com.mirevia.sts.elterminali.enumeration.UrunKabulDurumEnum;
import com.mirevia.sts.elterminali.modul.urunkabul.fragment.FragmentUrunKabulHareketList;
import com.mirevia.sts.elterminali.rest.listener.RestClientListener;
import com.mirevia.sts.elterminali.rest.response.RestError;
import com.mirevia.sts.elterminali.util.GuiUtil;

public class UrunKabulDurumRestListener implements RestClientListener {

    private final FragmentUrunKabulHareketList fragmentUrunKabulHareketList;

    public UrunKabulDurumRestListener(FragmentUrunKabulHareketList fragmentUrunKabulHareketList) {
        this.fragmentUrunKabulHareketList = fragmentUrunKabulHareketList;
    }

    @Override
    public void onSuccess(Object o) {
        // In the String form, the raw text is shown and then compared with the two status names
        // spelled out literally, so any other text only shows a message.
        if (o instanceof String) {
            String message = (String) o;
            showMessage(message);
            if (message.equals("DIGER_GECICI_GIRIS_BEKLENIYOR")
                    || message.equals("MUAYENE_TARIHI_BEKLENIYOR")) {
                fragmentUrunKabulHareketList.getNavigationListener().navToUrunKabulList();
            }
        } else if (o instanceof UrunKabulDurumEnum) {
            UrunKabulDurumEnum urunKabulDurumEnum = (UrunKabulDurumEnum) o;
            // In the enum form, the user sees getMessage() rather than the constant name.
            showMessage(urunKabulDurumEnum.getMessage());
            if (urunKabulDurumEnum.equals(UrunKabulDurumEnum.DIGER_GECICI_GIRIS_BEKLENIYOR)
                    || urunKabulDurumEnum.equals(UrunKabulDurumEnum.MUAYENE_TARIHI_BEKLENIYOR)) {
                fragmentUrunKabulHareketList.getNavigationListener().navToUrunKabulList();
            }
        }
        // This runs for every payload type. A payload that is neither a String nor a
        // UrunKabulDurumEnum shows nothing but still hides the progress.
        fragmentUrunKabulHareketList.hideContainerView();
    }

    @Override
    public void onError(RestError restError) {
        showMessage(restError.getMessage());
        fragmentUrunKabulHareketList.hideContainerView();
    }

    @Override
    public void onFailure(Throwable throwable) {
        showMessage(throwable.getMessage());
        fragmentUrunKabulHareketList.hideContainerView();
    }

    @Override
    public void onBusinessLogic(RestError restError) {
        showMessage(restError.getMessage());
        fragmentUrunKabulHareketList.hideContainerView();
    }

    /**
     * Messages use the fragment's current context.
     */
    private void showMessage(String message) {
        GuiUtil.showMessage(fragmentUrunKabulHareketList.getContext(), message);
    }
}
