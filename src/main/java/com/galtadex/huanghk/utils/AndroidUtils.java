/*
 * Android helpers for unit conversion, dialing, package lookup and resource access. The pixel
 * methods without a Context and isPackageInstalled read the static appContext, so init must run
 * before them. The resource getters go straight through MyApplication.getAppContext() and need no
 * init. Conversions that take a Context use that Context's display density instead.
 */
package com.galtadex.huanghk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import com.galtadex.huanghk.application.MyApplication;

import java.util.List;

/**
 * 针对Android相关的工具类
 */
public class AndroidUtils {

    /**
     * Null until init is called; read by pxToDp, dipToPx and isPackageInstalled.
     */
    private static Context appContext;

    /**
     * 获取全局应用上下文实例（参数未使用）
     */
    public static void init(Context context) {
        // The argument is ignored and the value comes from MyApplication, so passing any Context,
        // even null, has the same effect.
        appContext = MyApplication.getAppContext();
    }

    /**
     * px值 转换成 dp值
     */
    public static int pxToDp(float pxval) {
        WindowManager wm = (WindowManager) appContext
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Division by density truncates: 100 px at density 3.0 gives 33.33, returned as 33.
        return (int) (pxval / outMetrics.density);
    }

    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest: 11 dp at density 1.5 gives 16.5 + 0.5 =
        // 17.
        return (int) (dp * scale + 0.5f);
    }

    public static int dipToPxWithContext(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);

    }

    public static int dipToPx(float dipValue) {
        // applyDimension yields the unrounded product and the cast truncates it, so 11 dp at
        // density 1.5 returns 16 here but 17 from dpToPx.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue ,appContext.getResources().getDisplayMetrics());
    }

    /**
     * 打电话
     * @param phoneNum 电话号码
     */
    public static void callPhone(Activity activity, final String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNum));
        activity.startActivity(intent);
    }

    /**
     * 判断手机端安装有相关程序
     *
     * @param packageName 程序包名
     */
    public static boolean isPackageInstalled(String packageName) {
        List<PackageInfo> installList = appContext.getPackageManager()
                .getInstalledPackages(0);
        // A null package list counts as the package not being installed.
        if (installList == null) {
            return false;
        }
        for (int i = 0; i < installList.size(); i++) {
            if (TextUtils.equals(packageName, installList.get(i).packageName))
                return true;
        }
        return false;
    }

    /**
     * 获取应用的Resources对象
     */
    public static Resources getResources() {
        return MyApplication.getAppContext().getResources();
    }
    /**
     * 获取Drawable对象
     */
    public static Drawable getDrawable(int id) {
        return getResources().getDrawable(id);
    }

    /**
     * 获取String资源
     */
    public static String getString(int id) {
        return getResources().getString(id);
    }

    /**
     * 获取color资源
     */
    public static int getColor(int id) {
        return getResources().getColor(id);
    }

    /**
     * 获取dimension资源
     */
    public static float getDimension(int id) {
        return getResources().getDimension(id);
    }

    /**
     * 获取String数组资源
     */
    public static String[] getStringArray(int id) {
        return getResources().getStringArray(id);
    }
}
