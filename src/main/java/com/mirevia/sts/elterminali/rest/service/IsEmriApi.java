/*
 * Lists IsEmri records for a posted request, and looks one up for a product-acceptance id.
 */
package com.mirevia.sts.elterminali.rest.service;

import com.mirevia.sts.elterminali.rest.request.isemri.IsEmriRequest;
import com.mirevia.sts.elterminali.rest.response.isemri.IsEmriResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IsEmriApi {

    @POST("rest/isemri/list")
    Call<List<IsEmriResponse>> getIsEmriList(@Body IsEmriRequest request);

    /**
     * urunKabulId goes into the path and must not be null. personelId is a query parameter, and
     * Retrofit leaves it out of the URL when it is null.
     */
    @POST("rest/isemri/urunKabul/{urunKabulId}/atama")
    Call<IsEmriResponse> searchUrunKabulForAtama(@Path("urunKabulId") Integer urunKabulId, @Query("personelId") String personelId);
}
