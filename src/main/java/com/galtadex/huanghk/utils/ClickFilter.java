/*
 * Each isFastClick call records the current time and returns true when the previous call was at
 * most 2000 ms earlier; after reset the next call returns false.
 */
package com.galtadex.huanghk.utils;

public class ClickFilter {
    private static long lastClickTime;
    private static final int MIN_INTERVAL_MS = 2000;

    public static void reset() {
        lastClickTime = 0;
    }

    public synchronized static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long interval = time - lastClickTime;
        lastClickTime = time;
        return interval <= MIN_INTERVAL_MS;
    }
}
