/*
 * Builds the ApiService on first request and returns that same instance afterwards. It uses a
 * plain OkHttpClient with no interceptors, the RxJava call adapter and the stock Gson converter,
 * so JsonConverterFactory and the cookie and auth interceptors take no part in its calls.
 */
package com.galtadex.huanghk.http.service;

import com.galtadex.huanghk.http.ApiService;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceHolder {

    private static ApiService service;

    public static ApiService getService() {
        if (service == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .client(client)
                    .baseUrl("http://m.tourism-portal.example/#/")
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            service = retrofit.create(ApiService.class);
        }
        return service;
    }

}
