/*
 * Builds the Retrofit instances that turn ApiService into live calls. Two cached instances, one
 * per base URL, share the same interceptor chain of auth, cookie reading, cookie saving and
 * logging, and are reached through the singleton's createWapService and createWwwService.
 * createService instead builds a new, lighter client on each call. Each instance uses the RxJava
 * call adapter and parses bodies with Gson.
 */
package com.galtadex.huanghk.http;

import com.galtadex.huanghk.http.interceptor.AuthInterceptor;
import com.galtadex.huanghk.http.interceptor.CookieReadInterceptor;
import com.galtadex.huanghk.http.interceptor.CookieSaveInterceptor;
import com.galtadex.huanghk.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static Retrofit wapRetrofit;
    private static Retrofit wwwRetrofit;
    private static RetrofitClient instance;
    private static Gson gson = new GsonBuilder()
            .create();

    /**
     * Creates the singleton lazily and checks again inside a class lock, so the lock is only taken
     * while instance is still null.
     */
    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    /**
     * Built on first use and kept in wapRetrofit for later calls.
     */
    private static Retrofit getWapRetrofit() {
        if (wapRetrofit == null) {
            if (wapRetrofit == null) {
                // Application interceptors run in the order they are added, so AuthInterceptor
                // sees the outgoing request first and LoggingInterceptor sees it last, just before
                // the network. This means the logged headers include whatever the earlier
                // interceptors added.
                OkHttpClient okHttpClient = new OkHttpClient.Builder()
                        .addInterceptor(new AuthInterceptor())
                        .addInterceptor(new CookieReadInterceptor())
                        .addInterceptor(new CookieSaveInterceptor())
                        .addInterceptor(new LoggingInterceptor())
                        .build();
                wapRetrofit = new Retrofit.Builder()
                        .client(okHttpClient)
                        .baseUrl(ApiConstants.BASE_URL_WAP)
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
            }
        }
        return wapRetrofit;
    }

    /**
     * Works like getWapRetrofit but against BASE_URL_WWW, with its own OkHttpClient and therefore
     * its own connection pool.
     */
    private static Retrofit getWwwRetrofit() {
        if (wwwRetrofit == null) {
            if (wwwRetrofit == null) {
                OkHttpClient okHttpClient = new OkHttpClient.Builder()
                        .addInterceptor(new AuthInterceptor())
                        .addInterceptor(new CookieReadInterceptor())
                        .addInterceptor(new CookieSaveInterceptor())
                        .addInterceptor(new LoggingInterceptor())
                        .build();
                wwwRetrofit = new Retrofit.Builder()
                        .client(okHttpClient)
                        .baseUrl(ApiConstants.BASE_URL_WWW)
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
            }
        }
        return wwwRetrofit;
    }

    /**
     * Each call builds a new OkHttpClient and Retrofit with only CookieSaveInterceptor. These
     * services therefore skip auth, cookie reading and logging, and share nothing with the cached
     * instances above.
     */
    public synchronized static <T> T createService(Class<T> cls) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new CookieSaveInterceptor())
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(ApiConstants.BASE_URL_WAP)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(cls);
    }

    public <T> T createWapService(Class<T> cls) {
        return getWapRetrofit().create(cls);
    }

    public <T> T createWwwService(Class<T> cls) {
        return getWwwRetrofit().create(cls);
    }

    public static class LoggingInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            long t1 = System.nanoTime();
            // OkHttp gives an application interceptor no connection, so chain.connection() prints
            // as null here.
            LogUtils.logInfo("test", "--------" + String.format("Sending request %s on %s%n%s",
                    request.url(), chain.connection(), request.headers()));

            Response response = chain.proceed(request);

            long t2 = System.nanoTime();
            // The nanosecond difference divided by 1e6 gives milliseconds; for example, 12,345,678
            // ns prints as 12.3ms.
            LogUtils.logInfo("test", "--------" + String.format(Locale.getDefault(), "Received response for %s in %.1fms%n%s",
                    response.request().url(), (t2 - t1) / 1e6d, response.headers()));

            return response;
        }
    }
}
