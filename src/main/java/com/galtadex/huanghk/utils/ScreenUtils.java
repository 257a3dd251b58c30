/*
 * Reads the screen size from the context's resource DisplayMetrics; getScreenWidth takes the first
 * entry of that pair.
 */
package com.galtadex.huanghk.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels.
 */
public class ScreenUtils {

    /**
     * @return {width, height}
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // A new array on each call, so callers may change it freely.
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static int getScreenWidth(Context context) {
        return getScreenSize(context)[0];
    }
}
