package com.mirevia.sts.elterminali.rest.response.transfer;

import com.mirevia.sts.elterminali.enumeration.DepoIslemDurumEnum;

import java.util.List;

/**
 * A transfer work order's state and its lines, split into those still to do and those done.
 */
public class TransferDepoIslemResponse {

    private DepoIslemDurumEnum depoIslemDurumEnum;

    /**
     * Gson leaves either list null when the body lacks it.
     */
    private List<TransferHareketResponse> yapilacakTransferHareketList;

    private List<TransferHareketResponse> tamamlananTransferHareketList;

    public DepoIslemDurumEnum getDepoIslemDurumEnum() {
        return depoIslemDurumEnum;
    }

    public List<TransferHareketResponse> getYapilacakTransferHareketList() {
        return yapilacakTransferHareketList;
    }

    public List<TransferHareketResponse> getTamamlananTransferHareketList() {
        return tamamlananTransferHareketList;
    }
}
