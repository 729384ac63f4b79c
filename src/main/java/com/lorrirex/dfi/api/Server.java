/*
 * Declares a Retrofit service with one multipart POST to iov_gw/api that uploads a file together
 * with the signing fields as separate text parts. It returns an RxJava Observable that emits the
 * response as a Gson JsonObject.
 */
package com.lorrirex.dfi.api;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface Server {

    /**
     * The caller must fill each RequestBody with the same values that BaseApi.sign would add,
     * since no signing happens in this interface.
     */
    @Multipart
    @POST("iov_gw/api")
    Observable<JsonObject> upImage(
            @Part MultipartBody.Part file,
            @Part("source") RequestBody source,
            @Part("userId") RequestBody userId,
            @Part("api") RequestBody api,
            @Part("sign") RequestBody sign,
            @Part("timestamp") RequestBody timestamp,
            @Part("appCode") RequestBody appCode,
            @Part("appversion") RequestBody appversion,
            @Part("projectType") RequestBody projectType
    );
}
