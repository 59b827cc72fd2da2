/*
 * Because of @FormUrlEncoded, userName and password go as form fields, not JSON. A LoginResponse
 * comes back on success.
 */
package com.mirevia.sts.elterminali.rest.service;

import com.mirevia.sts.elterminali.rest.response.login.LoginResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginApi {

    @FormUrlEncoded
    @POST("rest/login")
    Call<LoginResponse> login(@Field("userName") String userName, @Field("password") String password);
}
