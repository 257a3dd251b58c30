/*
 * Routes messages to Android Log at five levels behind a shared switch; each method writes only
 * when enabled is true and both tag and message are non-empty.
 */
package com.galtadex.huanghk.utils;

import android.text.TextUtils;
import android.util.Log;

/**
 * 日志工具类
 */
public class LogUtils {

    /**
     * Public and mutable: setting it false silences every method here for the whole process.
     */
    public static boolean enabled = true;

    public static void logError(String tag, String message) {
        // A null or empty tag or message is dropped without output.
        if (enabled && !TextUtils.isEmpty(tag) && !TextUtils.isEmpty(message)) {
            Log.e(tag, message);
        }
    }

    public static void logWarn(String tag, String message) {
        if (enabled && !TextUtils.isEmpty(tag) && !TextUtils.isEmpty(message)) {
            Log.w(tag, message);
        }
    }

    public static void logInfo(String tag, String message) {
        if (enabled && !TextUtils.isEmpty(tag) && !TextUtils.isEmpty(message)) {
            Log.i(tag, message);
        }
    }

    public static void logDebug(String tag, String message) {
        if (enabled && !TextUtils.isEmpty(tag) && !TextUtils.isEmpty(message)) {
            Log.d(tag, message);
        }
    }

    public static void logVerbose(String tag, String message) {
        if (enabled && !TextUtils.isEmpty(tag) && !TextUtils.isEmpty(message)){
            Log.v(tag, message);
        }
    }
}
