/*
 * Retrofit interface for the barcode endpoints, created through RetrofitUtil.createService on
 * HOST_URL. The paths have no leading slash, so each is appended to that base. One call returns
 * the products for a barcode request. The three print calls return no body, so a successful call
 * is their only result.
 */
package com.mirevia.sts.elterminali.rest.service;

import com.mirevia.sts.elterminali.rest.model.Urun;
import com.mirevia.sts.elterminali.rest.request.paletBarkod.PaletBarkodYazdirRequest;
import com.mirevia.sts.elterminali.rest.request.urunBarkod.BarkodYazdirRequest;
import com.mirevia.sts.elterminali.rest.request.urunBarkod.UrunBarkodRequest;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BarkodApi {

    @POST("rest/barkod/urun")
    Call<List<Urun>> getUrunBarkod(@Body UrunBarkodRequest request);

    @POST("rest/barkod/yazdir/urun")
    Call<Void> yazdirUrunBarkod(@Body BarkodYazdirRequest request);

    @POST("rest/barkod/yazdir/palet")
    Call<Void> yazdirPaletBarkod(@Body PaletBarkodYazdirRequest request);

    @POST("rest/barkod/yazdir/ikmalIsEmri")
    Call<Void> yazdirIkmalIsEmri(@Body BarkodYazdirRequest request);
}
