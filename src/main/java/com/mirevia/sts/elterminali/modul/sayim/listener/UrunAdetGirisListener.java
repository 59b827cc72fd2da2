/*
 * Takes the quantity typed for a product the listener already holds. If the text is a plain digit
 * string, it passes the product and the parsed number to the fragment's urunGirildi. Otherwise it
 * shows a prompt asking for a number, and the entry is dropped. The product is fixed at
 * construction, so each entry dialog belongs to one product.
 */
package com.mirevia.sts.elterminali.modul.sayim.listener;

import com.mirevia.sts.elterminali.enumeration.BilgiGirisEnum;
import com.mirevia.sts.elterminali.listener.BilgiGirisListener;
import com.mirevia.sts.elterminali.modul.sayim.fragment.FragmentSayimHareket;
import com.mirevia.sts.elterminali.rest.model.Urun;
import com.mirevia.sts.elterminali.util.GuiUtil;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class UrunAdetGirisListener implements BilgiGirisListener {

    private final FragmentSayimHareket fragment;
    private final Urun urun;

    public UrunAdetGirisListener(FragmentSayimHareket fragment, Urun urun) {
        this.fragment = fragment;
        this.urun = urun;
    }

    @Override
    public void bilgiGirildi(Map<BilgiGirisEnum, Object> values) {
        String input = (String) values.get(BilgiGirisEnum.INPUT);
        // Same check as the count edit: only plain digit strings of up to nine digits pass, which
        // an int can hold.
        if (StringUtils.isNumeric(input) && input.length() < 10) {
            fragment.urunGirildi(urun, Integer.valueOf(input));
        } else {
            // The rejected text is not kept, so the user has to open the entry again to retry.
            GuiUtil.showMessage(fragment.getContext(), "Sayı Giriniz");
        }
    }

    /**
     * Cancelling leaves the fragment unchanged, because urunGirildi is never called.
     */
    @Override
    public void cancelled() {

    }
}
