/*
 * Calls for a distribution warehouse job (depoIslem). Three of them put the job id in the URL
 * path. The other two post JSON bodies, one to search for a product and one to save a movement.
 * The basla and bitir posts send no body and get none back.
 */
package com.mirevia.sts.elterminali.rest.service;

import com.mirevia.sts.elterminali.rest.request.dagitim.DagitimHareketRequest;
import com.mirevia.sts.elterminali.rest.request.dagitim.DagitimHareketUrunRequest;
import com.mirevia.sts.elterminali.rest.response.dagitim.DagitimHareketResponse;
import com.mirevia.sts.elterminali.rest.response.dagitim.DagitimResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface DagitimApi {

    /**
     * Retrofit throws on a null depoIslemId before sending, because path values must not be null.
     */
    @GET("rest/dagitim/depoIslem/{depoIslemId}")
    Call<DagitimResponse> getDagitimDepoIslem(@Path("depoIslemId") Integer depoIslemId);

    @POST("rest/dagitim/depoIslem/{depoIslemId}/basla")
    Call<Void> baslaDagitimDepoIslem(@Path("depoIslemId") Integer depoIslemId);

    @POST("rest/dagitim/depoIslem/{depoIslemId}/bitir")
    Call<Void> bitirDagitimDepoIslem(@Path("depoIslemId") Integer depoIslemId);

    @POST("rest/dagitim/urunSearch")
    Call<DagitimHareketResponse> dagitimHareketUrunSearch(@Body DagitimHareketUrunRequest request);

    @POST("rest/dagitim/hareket")
    Call<Void> saveDagitimHareket(@Body DagitimHareketRequest request);
}
