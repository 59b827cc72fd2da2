package com.mirevia.sts.elterminali.modul.sayim.listener;

import com.mirevia.sts.elterminali.enumeration.BilgiGirisEnum;
import com.mirevia.sts.elterminali.listener.BilgiGirisListener;
import com.mirevia.sts.elterminali.modul.sayim.fragment.FragmentSayimHareket;
import com.mirevia.sts.elterminali.util.GuiUtil;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Applies a count typed into the input dialog to the counted row at the stored position.
 */
public class SayimAdetDegisiklikListener implements BilgiGirisListener {

    private final FragmentSayimHareket fragmentSayimHareket;
    private final int position;

    public SayimAdetDegisiklikListener(FragmentSayimHareket fragmentSayimHareket, int position) {
        this.fragmentSayimHareket = fragmentSayimHareket;
        this.position = position;
    }

    @Override
    public void bilgiGirildi(Map<BilgiGirisEnum, Object> values) {
        String input = (String) values.get(BilgiGirisEnum.INPUT);
        // StringUtils.isNumeric accepts only Unicode digits, so null, empty, signed or decimal
        // input goes to the message branch, as does a digit string too long for an int.
        if (StringUtils.isNumeric(input) && input.length() < 10) {
            fragmentSayimHareket.urunMiktariDegistir(position, Integer.valueOf(input));
        } else {
            GuiUtil.showMessage(fragmentSayimHareket.getContext(), "Sayı Giriniz");
        }
    }

    @Override
    public void cancelled() {

    }

}
