/*
 * Makes an activity's status bar translucent or tinted, and moves layouts so their content starts
 * below the bar. On API 19 and above, the window gets FLAG_TRANSLUCENT_STATUS so content draws
 * under the bar. A StatusBarTintManager for the activity is then enabled and given a color or
 * alpha. Finally, a chosen view's top margin or height is set to the bar height from
 * getStatusBarHeight. The margin and height helpers cast layout params to LinearLayout or
 * RelativeLayout params, so the view must sit in that kind of parent, or a ClassCastException
 * follows.
 */
package com.galtadex.huanghk.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.lang.reflect.Field;

public class StatusBarUtils {

    public static void init() {

    }

    public static void release() {

    }

    /**
     * 自定义状态栏颜色值(支持4.4及以上版本)
     *
     * @param activity    所在该状态栏的Activity
     * @param color       将要改变的颜色值
     * @param viewType    0-LinearLayout 1-RelativeLayout
     * @param xmlMarginId xml中Layout的Id
     */
    public static void applyStatusBarStyle(Activity activity, int color, int viewType, int xmlMarginId) {
        // Translucency is applied only on API 19 and above, but the tint manager below is created
        // and colored on every API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentFlag(activity, true);
        }

        StatusBarTintManager tintManager = new StatusBarTintManager(activity);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintColor(color);

        // viewType 0 moves a view inside a LinearLayout and 1 a view inside a RelativeLayout; any
        // other value leaves margins unchanged.
        if (viewType == 0) {
            setViewTopMarginById(activity, xmlMarginId);
        } else if (viewType == 1) {
            setRelativeViewTopMarginById(activity, xmlMarginId);
        }
    }

    public static void applyTranslucentStatusBar(Activity activity, int viewType, int xmlMarginId) {
        // Below API 19 the method does nothing at all, including no margin change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentFlag(activity, true);

            StatusBarTintManager tintManager = new StatusBarTintManager(activity);
            tintManager.setStatusBarTintEnabled(true);
            // Alpha 0 makes the tint invisible, so the translucent bar shows the content beneath
            // it.
            tintManager.setStatusBarAlpha(0);

            if (viewType == 0) {
                setViewTopMarginById(activity, xmlMarginId);
            } else if (viewType == 1) {
                setRelativeViewTopMarginById(activity, xmlMarginId);
            }
        }
    }

    /**
     * Callers check SDK_INT against KITKAT (19) first, since the flag exists only from that API
     * level.
     */
    @TargetApi(19)
    private static void setTranslucentFlag(Activity activity, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // OR sets the translucent bit and AND with its complement clears it; all other window
            // flags are kept.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // The changed params must be written back for the window to apply them.
        win.setAttributes(winParams);
    }

    /**
     * 获取状态栏的高度
     *
     * @param context 上下文
     * @return 状态栏高度
     */
    public static int getStatusBarHeight(final Activity context) {
        try {
            // Reads the platform's internal status_bar_height dimension id by reflection, then
            // resolves it to pixels with this activity's resources. Any failure, such as a missing
            // class or field, returns 0, so margins and heights set from it become 0.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int resId = Integer.parseInt(field.get(obj).toString());
            return context.getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 通过id方式获取LinearLayout，设置LayoutParams的topMargin
     *
     * @param activity activity context
     * @param id       linearLayout id in xml
     */
    public static void setViewTopMarginById(Activity activity, int id) {
        int statusBarHeight = getStatusBarHeight(activity);
        View view = activity.findViewById(id);
        // A null result from findViewById throws NullPointerException here; unlike
        // setViewTopMargin, there is no null check.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
        view.setLayoutParams(layoutParams);
    }

    /**
     * 直接获取View设置LayoutParams的topMargin
     *
     * @param activity activity context
     * @param view     target view
     */
    public static void setViewTopMargin(Activity activity, View view) {
        int statusBarHeight = getStatusBarHeight(activity);
        // A null view is ignored.
        if (view != null) {
            LinearLayout.LayoutParams lparams = (LinearLayout.LayoutParams) view.getLayoutParams();
            lparams.topMargin = statusBarHeight;
            view.setLayoutParams(lparams);
        }
    }

    /**
     * 通过id方式获取RelativeLayout，设置LayoutParams的topMargin
     *
     * @param activity activity context
     * @param id       target RelativeLayout id in xml
     */
    public static void setRelativeViewTopMarginById(Activity activity, int id) {
        int statusBarHeight = getStatusBarHeight(activity);
        View view = activity.findViewById(id);
        // The view's parent must be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
        view.setLayoutParams(layoutParams);
    }

    /**
     * 设置透明状态栏(支持4.4及以上版本)
     *
     * @param activity activity context
     */
    public static void setTransparentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentFlag(activity, true);

            StatusBarTintManager tintManager = new StatusBarTintManager(activity);
            // enable status bar tint
            tintManager.setStatusBarTintEnabled(true);
            // Color 0 and alpha 0 together leave no visible tint.
            tintManager.setStatusBarTintColor(0);
            tintManager.setStatusBarAlpha(0);
        }
    }

    /**
     * 自定义状态栏颜色值(支持4.4及以上版本)
     *
     * @param activity activity context
     * @param color    status bar color value
     */
    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentFlag(activity, true);
        }

        // Created on every API level, as in applyStatusBarStyle.
        StatusBarTintManager tintManager = new StatusBarTintManager(activity);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintColor(color);
    }

    /**
     * 根据状态栏高度设置view高度
     *
     * @param activity activity context
     * @param view     target view
     */
    public static void setViewHeightToStatusBar(Activity activity, View view) {
        // Below API 19 no translucency is set, so the spacer view is hidden instead of sized to
        // the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = getStatusBarHeight(activity);
            if (view != null) {
                LinearLayout.LayoutParams lparams = (LinearLayout.LayoutParams) view.getLayoutParams();
                lparams.height = statusBarHeight;
                view.setLayoutParams(lparams);
            }
        } else {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 根据状态栏高度设置view高度
     *
     * @param activity activity context
     * @param view     target view
     */
    public static void setRelativeViewHeightToStatusBar(Activity activity, View view) {
        // Unlike setViewHeightToStatusBar, there is no API level check, so the height is set on
        // every version.
        int statusBarHeight = getStatusBarHeight(activity);
        if (view != null) {
            RelativeLayout.LayoutParams lparams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            lparams.height = statusBarHeight;
            view.setLayoutParams(lparams);
        }
    }

    /**
     * 根据状态栏方法Margin
     *
     * @param activity holder activity
     * @param layout   target layout
     * @param marginId view id in target layout
     */
    public static void setChildTopMarginById(Activity activity, View layout, int marginId) {
        int statusBarHeight = getStatusBarHeight(activity);
        // Looks the view up inside the given layout rather than the whole activity; its parent
        // must be a LinearLayout.
        View view = layout.findViewById(marginId);
        LinearLayout.LayoutParams lparams = (LinearLayout.LayoutParams) view.getLayoutParams();
        lparams.topMargin = statusBarHeight;
        view.setLayoutParams(lparams);
    }

    public static void adjustStatusBarView(Activity activity, View rootView) {
    }
}
