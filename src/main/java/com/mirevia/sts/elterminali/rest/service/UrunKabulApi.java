/*
 * Product-acceptance calls: the record list, the movement list of one acceptance as a
 * HareketBarkodListResponse, a status change and a barcode pairing.
 */
package com.mirevia.sts.elterminali.rest.service;

import com.mirevia.sts.elterminali.enumeration.UrunKabulDurumEnum;
import com.mirevia.sts.elterminali.rest.request.urunBarkod.UrunBarkodRequest;
import com.mirevia.sts.elterminali.rest.request.urunkabul.UrunKabulHareketRequest;
import com.mirevia.sts.elterminali.rest.request.urunkabul.UrunKabulRequest;
import com.mirevia.sts.elterminali.rest.response.urunkabul.HareketBarkodListResponse;
import com.mirevia.sts.elterminali.rest.response.urunkabul.UrunKabulResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UrunKabulApi {

    @POST("rest/urunkabul/list")
    Call<List<UrunKabulResponse>> getUrunKabulList(@Body UrunKabulRequest request);

    @POST("rest/urunkabul/hareket/list")
    Call<HareketBarkodListResponse> getUrunKabulHareketList(@Body UrunKabulHareketRequest request);

    /**
     * Gson reads the returned UrunKabulDurumEnum from the constant's name by default.
     * RetrofitUtil.convert passes it through unchanged because it is not a JsonElement.
     */
    @POST("rest/urunkabul/durum")
    Call<UrunKabulDurumEnum> setDurum(@Body UrunKabulRequest request);

    @POST("rest/urunkabul/barkod/eslestir")
    Call<Void> eslestir(@Body UrunBarkodRequest request);
}
