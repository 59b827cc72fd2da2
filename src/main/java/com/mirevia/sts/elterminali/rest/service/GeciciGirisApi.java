/*
 * Both paths, uygun and eksik, sit under rest/urunkabul and take the same request type to record a
 * temporary-entry movement. Neither returns a body.
 */
package com.mirevia.sts.elterminali.rest.service;

import com.mirevia.sts.elterminali.rest.request.geciciGiris.GeciciGirisHareketRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GeciciGirisApi {

    @POST("rest/urunkabul/geciciGiris/uygun")
    Call<Void> createUygunGeciciGirisHareket(@Body GeciciGirisHareketRequest request);

    @POST("rest/urunkabul/geciciGiris/eksik")
    Call<Void> createEksikGeciciGirisHareket(@Body GeciciGirisHareketRequest request);
}
