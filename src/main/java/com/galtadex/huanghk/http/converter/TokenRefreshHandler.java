/*
 * Sits behind a dynamic proxy so each service call returning an Observable is retried after a
 * token-expired error. invoke defers the real call into an Observable, and retryWhen resubscribes
 * the whole chain when the error is an IllegalArgumentException with message "Token_refresh",
 * passing any other error on. refreshToken decides under a class-wide lock whether to mark a
 * refresh as pending; on the next attempt injectToken writes the stored token into the
 * @Query("token") argument. lastRefreshTime is shared by all handlers, the rest belongs to one
 * proxy.
 */
package com.galtadex.huanghk.http.converter;

import android.text.TextUtils;
import android.util.Log;

import com.galtadex.huanghk.application.MyApplication;
import com.galtadex.huanghk.utils.LogUtils;
import com.galtadex.huanghk.utils.PreferenceUtils;
import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;

public class TokenRefreshHandler implements InvocationHandler {
    private static final String TAG = "Token_Proxy";
    private static final String TOKEN_PARAM = "token";
    /**
     * Compared with differences of Date.getTime values, so it spans 30 ms.
     */
    private static final int REFRESH_INTERVAL = 30;

    private static long lastRefreshTime = 0;
    private Object target;
    private boolean refreshPending;
    private Throwable lastError = null;
    private int refreshCount = 0;

    public TokenRefreshHandler(Object target) {
        super();
        this.target = target;
    }

    @Override
    public Object invoke(final Object proxy, final Method method, final Object[] args) throws Throwable {
        // Starting from just(null) and flatMap delays the real call until subscription, so each
        // resubscription by retryWhen calls the target again with the current args.
        return Observable.just((Object) null)
                .flatMap(new Func1() {
                    @Override
                    public Observable<?> call(Object ignored) {
                        try {
                            try {
                                if (refreshPending) {
                                    injectToken(method, args);
                                }
                                // The target method must return an Observable; reflection failures
                                // are only printed and give a null result.
                                return (Observable<?>) method.invoke(target, args);
                            } catch (InvocationTargetException e) {
                                e.printStackTrace();
                            }
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }

                        return null;
                    }
                })
                .retryWhen(new Func1<Observable<? extends Throwable>, Observable<?>>() {
                    @Override
                    public Observable<?> call(Observable<? extends Throwable> errors) {
                        return errors.flatMap(new Func1<Throwable, Observable<?>>() {
                            @Override
                            public Observable<?> call(Throwable throwable) {

                                // An item emitted by refreshToken makes retryWhen resubscribe; an
                                // error from it ends the stream with that error.
                                if (throwable instanceof IllegalArgumentException &&
                                        throwable.getMessage().equals("Token_refresh")) {

                                    LogUtils.logError(TAG, "-------token过期----->");
                                    return refreshToken();
                                }
                                LogUtils.logError(TAG, "-------token未过期----->");
                                return Observable.error(throwable);
                            }
                        });
                    }
                });
    }

    /**
     * Emits true to ask for a retry or an error to stop. If the last recorded refresh is under
     * REFRESH_INTERVAL ms old it only sets refreshPending; otherwise it counts the attempt and
     * from the sixth on records the time, e.g. a seventh call 10 ms after the sixth takes the
     * first branch.
     */
    private Observable<?> refreshToken() {
        synchronized (TokenRefreshHandler.class) {
            if ((new Date().getTime() - lastRefreshTime) < REFRESH_INTERVAL) {
                refreshPending = true;
                return Observable.just(true);
            } else {
                refreshCount++;
                if (refreshCount > 5) {
                    lastRefreshTime = new Date().getTime();
                }
                lastError = null;
                // Only whether the stored token and password are empty is logged, as "null" or
                // asterisks; the user name is logged as stored.
                LogUtils.logError(TAG, "--------->旧token" + (TextUtils.isEmpty(PreferenceUtils.getString(MyApplication.getAppContext(),"app_token",null)) ? "null" : "******"));
                LogUtils.logError(TAG, "--------->username" + PreferenceUtils.getString(MyApplication.getAppContext(),"user_name",null));
                LogUtils.logError(TAG, "--------->password" + (TextUtils.isEmpty(PreferenceUtils.getString(MyApplication.getAppContext(),"pass_word",null)) ? "null" : "******"));

                // A JSON body with userName and password is built only when both stored values are
                // non-empty.
                if(!TextUtils.isEmpty(PreferenceUtils.getString(MyApplication.getAppContext(),"user_name",null))
                        &&!TextUtils.isEmpty(PreferenceUtils.getString(MyApplication.getAppContext(),"pass_word",null))){

                    Map<String,String> paramMap = new HashMap<>();
                    paramMap.put("userName", PreferenceUtils.getString(MyApplication.getAppContext(),"user_name",null));
                    paramMap.put("password", PreferenceUtils.getString(MyApplication.getAppContext(),"pass_word",null));
                    String paramJson = new Gson().toJson(paramMap);
                    RequestBody body = RequestBody.create(
                            MediaType.parse("application/json;charset=UTF-8"), paramJson);
                }

                // lastError is reset to null above and not set in between, so this path emits
                // true.
                if (lastError != null) {
                    return Observable.error(lastError);
                } else {
                    return Observable.just(true);
                }
            }
        }
    }

    // 修改参数中的token
    private void injectToken(Method method, Object[] args) {
        // Runs only while a refresh is pending and a token is stored; with an empty stored token
        // refreshPending stays set for a later attempt.
        if (refreshPending && !TextUtils.isEmpty(PreferenceUtils.getString(MyApplication.getAppContext(),"app_token",null))) {
            Annotation[][] annotations = method.getParameterAnnotations();
            if (annotations != null && annotations.length > 0) {
                for (int i = 0; i < annotations.length; i++) {
                    Annotation[] parameterAnnotation = annotations[i];
                    for (Annotation annotation : parameterAnnotation) {
                        if (annotation instanceof Query && TOKEN_PARAM.equals(((Query)annotation).value())) {
                            // Overwrites the caller's args array in place, so this and later calls
                            // to method.invoke carry the new token.
                            args[i] = PreferenceUtils.getString(MyApplication.getAppContext(),"app_token",null);
                            Log.i("test","----->在这里更新token");
                        }
                    }
                }
            }
            refreshPending = false;
        }
    }

}
