/*
 * getUrunInfo returns a raw JsonObject, which RetrofitUtil.request turns into whatever class is
 * passed as cls. getUrunDepoInfo returns a typed list of Urun.
 */
package com.mirevia.sts.elterminali.rest.service;

import com.google.gson.JsonObject;
import com.mirevia.sts.elterminali.rest.model.Urun;
import com.mirevia.sts.elterminali.rest.request.urun.UrunRequest;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UrunApi {

    @POST("rest/urun/info")
    Call<JsonObject> getUrunInfo(@Body UrunRequest request);

    @POST("rest/urun/depoInfo")
    Call<List<Urun>> getUrunDepoInfo(@Body UrunRequest request);
}
