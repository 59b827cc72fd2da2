/*
 * Every call except getAracInfo posts a SevkiyatRequest, so the path alone picks the action.
 * getAracInfo is a GET with no parameters. Six calls return typed lists, create returns an
 * Integer, ikmalTeslimSorgula returns a single SevkiyatIkmalTeslimResponse, and the other five
 * return no body.
 */
package com.mirevia.sts.elterminali.rest.service;

import com.mirevia.sts.elterminali.rest.request.sevkiyat.SevkiyatRequest;
import com.mirevia.sts.elterminali.rest.response.sevkiyat.SevkiyatDepoInfoResponse;
import com.mirevia.sts.elterminali.rest.response.sevkiyat.SevkiyatEvrakResponse;
import com.mirevia.sts.elterminali.rest.response.sevkiyat.SevkiyatIkmalResponse;
import com.mirevia.sts.elterminali.rest.response.sevkiyat.SevkiyatIkmalTeslimResponse;
import com.mirevia.sts.elterminali.rest.response.sevkiyat.SevkiyatIsEmriResponse;
import com.mirevia.sts.elterminali.rest.response.sevkiyat.SevkiyatResponse;
import com.mirevia.sts.elterminali.rest.response.sevkiyat.SevkiyatUrunResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface SevkiyatApi {

    @POST("rest/sevkiyat/list")
    Call<List<SevkiyatResponse>> getList(@Body SevkiyatRequest request);

    @GET("rest/sevkiyat/aracInfo")
    Call<SevkiyatDepoInfoResponse> getAracInfo();

    /**
     * ScalarsConverterFactory reads this Integer from the plain-text body. RetrofitUtil registers
     * it before Gson, so it is the converter that handles this response.
     */
    @POST("rest/sevkiyat/create")
    Call<Integer> create(@Body SevkiyatRequest request);

    @POST("rest/sevkiyat/ikmalList")
    Call<List<SevkiyatIkmalResponse>> getIkmalList(@Body SevkiyatRequest request);

    @POST("rest/sevkiyat/isEmriList")
    Call<List<SevkiyatIsEmriResponse>> getIsEmriList(@Body SevkiyatRequest request);

    @POST("rest/sevkiyat/evrakList")
    Call<List<SevkiyatEvrakResponse>> getEvrakList(@Body SevkiyatRequest request);

    @POST("rest/sevkiyat/urunList")
    Call<List<SevkiyatUrunResponse>> getUrunList(@Body SevkiyatRequest request);

    /**
     * This call has the same body and result type as getUrunList; only the path differs.
     */
    @POST("rest/sevkiyat/urunListByIsEmri")
    Call<List<SevkiyatUrunResponse>> getUrunListByIsEmri(@Body SevkiyatRequest request);

    @POST("rest/sevkiyat/isEmriYukle")
    Call<Void> isEmriYukle(@Body SevkiyatRequest request);

    @POST("rest/sevkiyat/aracaYuklendi")
    Call<Void> aracaYuklendi(@Body SevkiyatRequest request);

    @POST("rest/sevkiyat/ikmalSil")
    Call<Void> ikmalSil(@Body SevkiyatRequest request);

    @POST("rest/sevkiyat/ikmalTeslimSorgula")
    Call<SevkiyatIkmalTeslimResponse> ikmalTeslimSorgula(@Body SevkiyatRequest request);

    /**
     * ikmalTeslimEdildi and ikmalTeslimEdilemedi share their body and result type. The chosen path
     * alone carries the outcome.
     */
    @POST("rest/sevkiyat/ikmalTeslimEdildi")
    Call<Void> ikmalTeslimEdildi(@Body SevkiyatRequest request);

    @POST("rest/sevkiyat/ikmalTeslimEdilemedi")
    Call<Void> ikmalTeslimEdilemedi(@Body SevkiyatRequest request);
}
