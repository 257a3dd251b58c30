/*
 * Application setup: onCreate stores the instance for the static getters, initialises
 * AndroidUtils, and creates and registers the WeChat API in wxApi. Both statics are set in
 * onCreate, before any screen is created, so screens can read them; getAppContext fails if called
 * before onCreate.
 */
package com.galtadex.huanghk.application;

import android.app.Application;
import android.content.Context;

import com.galtadex.huanghk.utils.AndroidUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The app's Application: keeps the app-wide context and the WeChat API that payment uses.
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    public static IWXAPI wxApi;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AndroidUtils.init(this);
        // The same app id is used to create the API and to register it.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }
}
