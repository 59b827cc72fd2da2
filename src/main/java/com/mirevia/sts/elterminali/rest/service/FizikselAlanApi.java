/*
 * Calls on physical areas. One posts a request for product info, one reads an area by id, and two
 * post a FizikselAlanUrunRequest. Of those two, bosalt returns a list of area-product rows and
 * eslestir returns a single row.
 */
package com.mirevia.sts.elterminali.rest.service;

import com.mirevia.sts.elterminali.rest.model.FizikselAlan;
import com.mirevia.sts.elterminali.rest.model.FizikselAlanUrun;
import com.mirevia.sts.elterminali.rest.request.fizikselAlan.FizikselAlanRequest;
import com.mirevia.sts.elterminali.rest.request.fizikselAlan.FizikselAlanUrunRequest;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface FizikselAlanApi {

    @POST("rest/fizikselAlan/urunInfo")
    Call<List<FizikselAlan>> getFizikselAlanUrunInfo(@Body FizikselAlanRequest request);

    @POST("rest/fizikselAlan/bosalt")
    Call<List<FizikselAlanUrun>> bosalt(@Body FizikselAlanUrunRequest request);

    /**
     * The id that BarkodUtil.getFizikselAlanId decodes from a FIZIKSELALAN barcode has this type.
     * A null id fails in Retrofit before any request is sent.
     */
    @GET("rest/fizikselAlan/info/{fizikselAlanId}")
    Call<FizikselAlan> getFizikselAlanInfo(@Path("fizikselAlanId") Integer fizikselAlanId);

    @POST("rest/fizikselAlan/eslestir")
    Call<FizikselAlanUrun> eslestir(@Body FizikselAlanUrunRequest request);
}
