/*
 * Retrofit declaration of the single gateway endpoint: a form-encoded POST whose map entries
 * become form fields, answered as raw JSON. Retrofit rejects a null map or null values.
 */
package com.lorrirex.dfi.network;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface NetworkService {

    /**
     * 普通的接口请求
     * rxjava2和retrofit的封装使用，返回的实体类用JsonObject对象
     * 之后解析在观察者中进行
     *
     * @param params 请求体
     */
    @FormUrlEncoded
    @POST("iov_gw/api")
    Observable<JsonObject> request(@FieldMap Map<String, Object> params);
}
