/*
 * Callback contract through which TransferEkleDialog hands a validated transfer request to its
 * caller.
 */
package com.mirevia.sts.elterminali.modul.transfer;

import com.mirevia.sts.elterminali.rest.request.transfer.TransferHareketRequest;

public interface OnTransferEkleClickedListener {

    void onTransferEkleClicked(TransferHareketRequest request);
}
