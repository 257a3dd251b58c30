/*
 * Saves the Set-Cookie headers of each reply into the "cookie" preferences, merged by cookie name
 * with what is already stored; replies without Set-Cookie leave storage untouched.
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
import okhttp3.Response;

/**
 * @Description: cookie保存拦截器
 */
public class CookieSaveInterceptor  implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        //这里获取请求返回的cookie
        if (!originalResponse.headers("Set-Cookie").isEmpty()) {
            Set<String> cookies = new HashSet<>();
            Log.d("xxx", "saveCookies");
            Set<String> names = new HashSet<>();
            for (String header : originalResponse.headers("Set-Cookie")) {
                cookies.add(header);
                // The name is the text before the first '=', trimmed; the whole header value,
                // attributes included, is what gets stored.
                names.add(header.split("=", 2)[0].trim());
            }
            //保存到本地
            Context appContext = MyApplication.getAppContext();
            SharedPreferences sp = appContext.getSharedPreferences("cookie", Context.MODE_PRIVATE);
            // Stored cookies that this response does not set again are kept.
            for (String stored : sp.getStringSet("cookie", new HashSet<>())) {
                if (!names.contains(stored.split("=", 2)[0].trim())) {
                    cookies.add(stored);
                }
            }
            // clear() empties the whole preferences file first, so the merged set is its only
            // entry; e.g. stored {"a=1", "b=2"} and a reply setting "a=3" give {"a=3", "b=2"}.
            sp.edit().clear().putStringSet("cookie", cookies).apply();
        }
        return originalResponse;
    }
}
