/*
 * Ten of the eleven calls post the same IkmalRequest; urunCikisYap posts its own request type. So
 * the path alone tells the server which step is meant. Three calls return data: a list of
 * IkmalResponse, one IkmalHareketResponse and a list of IkmalToplamaResponse. The other eight
 * return no body.
 */
package com.mirevia.sts.elterminali.rest.service;

import com.mirevia.sts.elterminali.rest.request.ikmal.IkmalRequest;
import com.mirevia.sts.elterminali.rest.request.ikmal.IkmalUrunCikisRequest;
import com.mirevia.sts.elterminali.rest.response.ikmal.IkmalHareketResponse;
import com.mirevia.sts.elterminali.rest.response.ikmal.IkmalResponse;
import com.mirevia.sts.elterminali.rest.response.ikmal.IkmalToplamaResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IkmalApi {

    @POST("rest/ikmal/list")
    Call<List<IkmalResponse>> getList(@Body IkmalRequest request);

    @POST("rest/ikmal/urunList")
    Call<IkmalHareketResponse> getUrunList(@Body IkmalRequest request);

    @POST("rest/ikmal/toplamayaBasla")
    Call<Void> toplamayaBasla(@Body IkmalRequest request);

    @POST("rest/ikmal/toplamaList")
    Call<List<IkmalToplamaResponse>> getToplamaList(@Body IkmalRequest request);

    @POST("rest/ikmal/urunCikisYap")
    Call<Void> urunCikisYap(@Body IkmalUrunCikisRequest request);

    @POST("rest/ikmal/urunCikisIptal")
    Call<Void> urunCikisIptal(@Body IkmalRequest request);

    @POST("rest/ikmal/toplamaBitirildi")
    Call<Void> toplamaBitirildi(@Body IkmalRequest request);

    @POST("rest/ikmal/urunKontrol")
    Call<Void> urunKontrol(@Body IkmalRequest request);

    @POST("rest/ikmal/urunSeriNo")
    Call<Void> urunSeriNo(@Body IkmalRequest request);

    /**
     * kontrolOnaylandi and kontrolReddedildi differ only in their path. Calling the wrong one
     * sends the opposite outcome with an identical body.
     */
    @POST("rest/ikmal/kontrolOnaylandi")
    Call<Void> kontrolOnaylandi(@Body IkmalRequest request);

    @POST("rest/ikmal/kontrolReddedildi")
    Call<Void> kontrolReddedildi(@Body IkmalRequest request);
}
