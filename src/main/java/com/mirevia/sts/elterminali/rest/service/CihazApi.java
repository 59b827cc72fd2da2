/*
 * The one call is a GET with no parameters that returns the printer list as CihazResponse items.
 */
package com.mirevia.sts.elterminali.rest.service;

import com.mirevia.sts.elterminali.rest.response.cihaz.CihazResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface CihazApi {

    @GET("rest/cihaz/printer")
    Call<List<CihazResponse>> getAllPrinter();
}
