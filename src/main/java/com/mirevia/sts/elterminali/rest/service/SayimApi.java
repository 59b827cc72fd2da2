/*
 * getInfo puts personelId in the query string, where Retrofit drops a null value, and returns one
 * SayimDepoIslem. kaydet posts a SayimRequest and returns no body.
 */
package com.mirevia.sts.elterminali.rest.service;

import com.mirevia.sts.elterminali.rest.model.SayimDepoIslem;
import com.mirevia.sts.elterminali.rest.request.sayim.SayimRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SayimApi {

    @GET("rest/sayim/info")
    Call<SayimDepoIslem> getInfo(@Query("personelId") String personelId);

    @POST("rest/sayim/kaydet")
    Call<Void> kaydet(@Body SayimRequest request);
}
