/*
 * Shows short, long or custom-length toasts for text or string resource ids, all controlled by the
 * public enabled switch. When the stored toast is null, each method makes and shows a new Toast;
 * otherwise it only updates the stored toast's text.
 */
package com.galtadex.huanghk.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 【Toast相关 工具类】
 */

public class ToastUtils {
    private static Toast toast;
    /**
     * Set to false to silence every method in this class.
     */
    public static boolean enabled = true;

    private ToastUtils() {
        // Throwing here also blocks creation through reflection.
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 短时间显示Toast
     */
    public static void showShortToast(Context context, CharSequence msg) {
        if (enabled) {
            if (toast == null) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            } else {
                // When a toast is stored, only its text changes; show is not called.
                toast.setText(msg);
            }
        }
    } /** *短时间显示Toast */ public static void showShortToast(Context context, int msg)
    {
        if (enabled) {
            if (toast == null) {
                // With an int, makeText treats msg as a string resource id, so it must name an
                // existing string resource.
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            } else {
                toast.setText(msg);
            }
        }
    }

    /**
     * 长时间显示Toast
     */
    public static void showLongToast(Context context, CharSequence msg) {
        if (enabled) {
            if (toast == null) {
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            } else {
                toast.setText(msg);
            }
        }
    }


    /**
     * 长时间显示Toast
     */
    public static void showLongToast(Context context, int msg) {
        if (enabled) {
            if (toast == null) {
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            } else {
                toast.setText(msg);
            }
        }
    }


    /**
     * 自定义显示Toast时间
     */
    public static void showToast(Context context, CharSequence msg, int duration) {
        if (enabled) {
            if (toast == null) {
                // duration goes straight to makeText, normally Toast.LENGTH_SHORT or
                // Toast.LENGTH_LONG.
                Toast.makeText(context, msg, duration).show();
            } else {
                toast.setText(msg);
            }
        }
    }


    /**
     * 自定义显示Toast时间
     */
    public static void showToast(Context context, int msg, int duration) {
        if (enabled) {
            if (toast == null) {
                Toast.makeText(context, msg, duration).show();
            } else {
                toast.setText(msg);
            }
        }
    }
}
