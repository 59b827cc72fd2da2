/*
 * Callback through which TransferYapDialog passes the filled-in product transfer request back to
 * whoever opened it.
 */
package com.mirevia.sts.elterminali.modul.transfer;

import com.mirevia.sts.elterminali.rest.request.transfer.TransferHareketUrunRequest;

public interface OnTransferYapClickedListener {

    void onTransferYapClicked(TransferHareketUrunRequest request);
}
