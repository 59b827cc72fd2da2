/*
 * The inspection list returns UrunKabulResponse, the same record type as the acceptance list. The
 * movement list returns a single MuayeneBarkodResponse. The status change posts a MuayeneRequest.
 * The four movement calls post a MuayeneHareketRequest, and only the movement list among them
 * returns a body.
 */
package com.mirevia.sts.elterminali.rest.service;

import com.mirevia.sts.elterminali.rest.request.muayene.MuayeneHareketRequest;
import com.mirevia.sts.elterminali.rest.request.muayene.MuayeneRequest;
import com.mirevia.sts.elterminali.rest.response.muayene.MuayeneBarkodResponse;
import com.mirevia.sts.elterminali.rest.response.urunkabul.UrunKabulResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MuayeneApi {

    @POST("rest/muayene/list")
    Call<List<UrunKabulResponse>> getMuayeneList(@Body MuayeneRequest request);

    @POST("rest/muayene/hareket/list")
    Call<MuayeneBarkodResponse> getMuayeneHareketList(@Body MuayeneHareketRequest request);

    @POST("rest/muayene/durum")
    Call<Void> setDurum(@Body MuayeneRequest request);

    @POST("rest/muayene/hareket/uygun")
    Call<Void> muayenedenGecti(@Body MuayeneHareketRequest request);

    @POST("rest/muayene/hareket/create")
    Call<Void> createMuayeneHareket(@Body MuayeneHareketRequest request);

    @POST("rest/muayene/hareket/deleteOrUpdate")
    Call<Void> deleteOrUpdateMuayeneHareket(@Body MuayeneHareketRequest request);
}
