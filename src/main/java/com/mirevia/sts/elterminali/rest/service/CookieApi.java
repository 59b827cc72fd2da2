/*
 * The scalars converter reads the String body as plain text.
 */
package com.mirevia.sts.elterminali.rest.service;

import retrofit2.Call;
import retrofit2.http.GET;

public interface CookieApi {

    @GET("rest/cookie")
    Call<String> getCookie();
}
