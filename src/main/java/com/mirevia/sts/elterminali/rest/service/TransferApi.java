/*
 * The depoIslem calls read, start and run a transfer job using TransferDepoIslemRequest or
 * TransferHareketRequest. The other four calls each return a TransferHareketResponse or a list of
 * them. TransferHareketRequest serves both depoIslemTransferYap and createTransferHareket, and
 * TransferHareketUrunRequest serves both getTransferUrun and transferYap.
 */
package com.mirevia.sts.elterminali.rest.service;

import com.mirevia.sts.elterminali.rest.request.transfer.TransferDepoIslemRequest;
import com.mirevia.sts.elterminali.rest.request.transfer.TransferHareketRequest;
import com.mirevia.sts.elterminali.rest.request.transfer.TransferHareketUrunRequest;
import com.mirevia.sts.elterminali.rest.response.transfer.TransferDepoIslemResponse;
import com.mirevia.sts.elterminali.rest.response.transfer.TransferHareketResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface TransferApi {

    @POST("rest/transfer/depoIslem")
    Call<TransferDepoIslemResponse> getTransferDepoIslem(@Body TransferDepoIslemRequest request);

    @POST("rest/transfer/depoIslem/basla")
    Call<Void> baslaTransferDepoIslem(@Body TransferDepoIslemRequest request);

    @POST("rest/transfer/depoIslem/transferYap")
    Call<Void> depoIslemTransferYap(@Body TransferHareketRequest request);

    /**
     * This is the only GET here; it takes no parameters and returns a list.
     */
    @GET("rest/transfer/atanmamis")
    Call<List<TransferHareketResponse>> getAtanmamisTransferList();

    @POST("rest/transfer/urun")
    Call<TransferHareketResponse> getTransferUrun(@Body TransferHareketUrunRequest request);

    @POST("rest/transfer/hareket")
    Call<TransferHareketResponse> createTransferHareket(@Body TransferHareketRequest request);

    /**
     * transferYap has the same body type as getTransferUrun. Unlike depoIslemTransferYap, it
     * returns a TransferHareketResponse instead of no body.
     */
    @POST("rest/transfer/transferYap")
    Call<TransferHareketResponse> transferYap(@Body TransferHareketUrunRequest request);
}
