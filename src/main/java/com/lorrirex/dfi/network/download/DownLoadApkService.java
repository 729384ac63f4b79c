/*
 * Declares a Retrofit endpoint that streams a file from an absolute URL as a raw body, sending the
 * caller's Range header value unchanged.
 */
package com.lorrirex.dfi.network.download;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownLoadApkService {

    @Streaming
    @GET
    Observable<ResponseBody> download(@Header("Range") String start, @Url String url);
}
