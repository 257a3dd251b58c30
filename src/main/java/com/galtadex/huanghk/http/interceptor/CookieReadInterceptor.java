/*
 * Adds each cookie string stored in the "cookie" preferences as its own Cookie header before the
 * request goes on; with nothing stored no header is added. The strings are sent as stored, which
 * for CookieSaveInterceptor is the whole Set-Cookie value.
 */
package com.galtadex.huanghk.http.interceptor;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.galtadex.huanghk.application.MyApplication;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @Description: cookie读取拦截器
 */
public class CookieReadInterceptor  implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        Context appContext = MyApplication.getAppContext();
        SharedPreferences sp = appContext.getSharedPreferences("cookie", Context.MODE_PRIVATE);
        Set<String> cookies = sp.getStringSet("cookie", new HashSet<>());
        Log.d("xxx", "readCookies");
        for (String cookie : cookies) {
            builder.addHeader("Cookie", cookie);
        }
        return chain.proceed(builder.build());
    }

}
