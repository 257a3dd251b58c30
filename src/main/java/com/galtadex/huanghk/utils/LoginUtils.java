/*
 * Gates features on the stored IS_LOGIN_SUCCESS flag read through SpUtils; when it is false,
 * checkLogin starts the login screen by its action and returns false.
 */
package com.galtadex.huanghk.utils;

import android.content.Intent;

import com.galtadex.huanghk.application.MyApplication;

public class LoginUtils {

    public static boolean checkLogin() {
        boolean isLogin = false;
        if (!SpUtils.getBoolean("IS_LOGIN_SUCCESS")) {
            Intent intent = new Intent();//直接跳转到登录页面
            intent.putExtra("SHOW_LOGIN_TOAST",true);
            intent.setAction("com.galtadex.huanghk.login");
            // Needed because the activity is started from the application context, not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.getAppContext().getApplicationContext().startActivity(intent);
            isLogin = false;
        } else {
            isLogin = true;
        }
        return isLogin;
    }
}
