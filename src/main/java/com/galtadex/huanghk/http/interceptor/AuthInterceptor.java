/*
 * Handles HTTP 401 replies in OkHttp. On 401, refreshSession logs in again with stored credentials
 * through a blocking ApiService call. If that succeeds the first reply is closed and the request
 * is sent again with every cookie from the "cookie" preferences, which CookieSaveInterceptor
 * writes, added as Cookie headers. If it fails the 401 reply is returned and the login screen is
 * opened, at most once per 2000 ms per interceptor; other codes pass through.
 */
package com.galtadex.huanghk.http.interceptor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.galtadex.huanghk.application.MyApplication;
import com.galtadex.huanghk.http.ApiService;
import com.galtadex.huanghk.http.RetrofitClient;
import com.galtadex.huanghk.http.response.BaseRsp;
import com.galtadex.huanghk.http.response.LoginRsp;
import com.galtadex.huanghk.utils.SpUtils;
import com.galtadex.huanghk.utils.event.LoginStateEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Call;

public class AuthInterceptor implements Interceptor {
    /**
     * Time of the last login-screen launch in ms since the epoch; 0 lets the first failure launch
     * at once.
     */
    private long lastToastTime = 0;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (isUnauthorized(response)) {
            //1.刷新当前session
            if (refreshSession()) {
                // The first reply is closed before the second proceed so its body and connection
                // are released.
                response.close();
                Request.Builder requestBuilder = chain.request().newBuilder();
                Context appContext = MyApplication.getAppContext();
                SharedPreferences sp = appContext.getSharedPreferences("cookie", Context.MODE_PRIVATE);
                Set<String> cookies = sp.getStringSet("cookie", new HashSet<>());
                for (String cookie : cookies) {
                    // addHeader appends, so any Cookie headers already on the original request
                    // stay and the stored ones follow them.
                    requestBuilder.addHeader("Cookie", cookie);
                }
                //2.使用新的session重新发送请求
                return chain.proceed(requestBuilder.build());
            } else {
                //3.session刷新失败，提示用户登录

                //跳转到登录页面
                if (System.currentTimeMillis() - lastToastTime > 2000) {
                    // Launches only if over 2000 ms passed since the last launch, e.g. failures
                    // 1500 ms apart launch once, and one 2500 ms after the first launch launches
                    // again.
                    lastToastTime = System.currentTimeMillis();
                    SpUtils.put("IS_LOGIN_SUCCESS",false);
                    Intent intent = new Intent();
                    intent.putExtra("SHOW_LOGIN_TOAST", true);
                    intent.setAction("com.galtadex.huanghk.login");
                    // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                    // application context, not from an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getAppContext().getApplicationContext().startActivity(intent);
                }
            }
        }
        return response;
    }


    /**
     * Returns true only after a successful re-login; false when keep-login is off, credentials are
     * empty, the reply is not a success, or the call throws IOException. IS_LOGIN_BY_WX picks
     * phone-and-password or the WX fields. The login call runs synchronously on the interceptor's
     * thread.
     */
    private boolean refreshSession() {
        //当前是否保持会话
        boolean isKeepLogin = SpUtils.getBoolean("IS_KEEP_LOGIN", false);
        if (!isKeepLogin) {
            //如果未保持会话，则不刷新session
            return false;
        }
        Log.d("xxx", "refreshCookies");
        boolean isLoginByWx = SpUtils.getBoolean("IS_LOGIN_BY_WX");
        if (!isLoginByWx) {
            try {
                String userPhone = SpUtils.getString("USER_PHONE");
                String userPassWord = SpUtils.getString("USER_PWD");
                if (TextUtils.isEmpty(userPhone) || TextUtils.isEmpty(userPassWord)) {
                    return false;
                }
                ApiService apiService = RetrofitClient.createService(ApiService.class);
                Call<BaseRsp<LoginRsp>> call = apiService.loginBlocking(userPhone, userPassWord);
                retrofit2.Response<BaseRsp<LoginRsp>> response = call.execute();
                // body() is null for a non-2xx reply, which then counts as failure.
                BaseRsp<LoginRsp> rsp = response.body();
                if (rsp != null && rsp.isSuccess()) {
                    if (rsp.data != null) {
                        SpUtils.put("USER_NICK_NAME", rsp.data.getNickname());
                        SpUtils.put("USER_HEADER_URL", rsp.data.getHeadimgurl());
                        SpUtils.put("USER_POINT", rsp.data.getPoint());
                    }
                    // On success the profile fields and login flags are stored and a
                    // LoginStateEvent is posted before returning true.
                    SpUtils.put("IS_KEEP_LOGIN", true);
                    SpUtils.put("IS_LOGIN_SUCCESS", true);
                    SpUtils.put("IS_LOGIN_BY_WX", false);
                    EventBus.getDefault().post(new LoginStateEvent("LOGIN_STATE_CHANGED"));
                    return true;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("userName", SpUtils.getString("WX_USER_NAME"));
            params.put("userId", SpUtils.getString("WX_USER_ID"));
            params.put("userIcon", SpUtils.getString("WX_USER_ICON"));
            try {
                ApiService apiService = RetrofitClient.createService(ApiService.class);
                Call<BaseRsp<LoginRsp>> call = apiService.wxLoginBlocking(params);
                retrofit2.Response<BaseRsp<LoginRsp>> response = call.execute();
                BaseRsp<LoginRsp> rsp = response.body();
                if (rsp != null && rsp.isSuccess()) {
                    if (rsp.data != null) {
                        SpUtils.put("USER_NICK_NAME", rsp.data.getNickname());
                        SpUtils.put("USER_HEADER_URL", rsp.data.getHeadimgurl());
                        SpUtils.put("USER_POINT", rsp.data.getPoint());
                    }
                    // The WX branch clears the stored phone and password and leaves IS_KEEP_LOGIN
                    // as it was.
                    SpUtils.put("USER_PWD", "");
                    SpUtils.put("USER_PHONE", "");
                    SpUtils.put("IS_LOGIN_SUCCESS", true);
                    SpUtils.put("IS_LOGIN_BY_WX", true);
                    EventBus.getDefault().post(new LoginStateEvent("LOGIN_STATE_CHANGED"));
                    return true;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }


    private boolean isUnauthorized(Response response) {
        return response.code() == HttpURLConnection.HTTP_UNAUTHORIZED;
    }

}
