/*
 * Builds one Retrofit instance on first use and creates API interfaces from it.
 */
package com.lorrirex.dfi.network;

import com.lorrirex.dfi.LanyouApp;
import com.lorrirex.dfi.R;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {
    private static Retrofit retrofit;

    public static <T> T createApi(Class<T> clazz) {
        return getRetrofit().create(clazz);
    }

    private static synchronized Retrofit getRetrofit() {
        // Built once under the class lock; the base URL is read from resources through
        // LanyouApp.instance, so that must be set before the first createApi call.
        if (retrofit == null) {
            // Allows 15 seconds to connect and 30 seconds each to read and write.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
            // Gson turns bodies into objects, and the RxJava2 adapter lets API methods return
            // RxJava types.
            retrofit = new Retrofit.Builder()
                    .baseUrl(LanyouApp.instance.getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
