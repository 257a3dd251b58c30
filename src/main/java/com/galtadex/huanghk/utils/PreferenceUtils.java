/*
 * Reads and writes app settings in one private SharedPreferences file named by PREFS_NAME. The
 * named setters save with commit, which writes synchronously, while putValue and putAllStrings use
 * apply, which writes in the background; the boolean results of commit are ignored. Unset settings
 * fall back to fixed defaults: 0 for the last check time, false for login, true for push and the
 * background service.
 */
package com.galtadex.huanghk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class PreferenceUtils {
    private static final String PREFS_NAME = "GALTADEX";

    /**
     * 保存最后一次查看时间
     */
    public static void saveLastUpdateCheckTime(Context context,final long lastCheckTime){
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        // Stored under lastViewTime, the same key getLastUpdateCheckTime reads; renaming one
        // without the other loses the saved value.
        editor.putLong("lastViewTime", lastCheckTime);
        editor.commit();
    }

    public static long getLastUpdateCheckTime(Context context){
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Returns 0 when no time has been saved.
        return prefs.getLong("lastViewTime", 0);
    }

    /**
     * 保存登陆状态
     */
    public static void setLoginStatus(Context context, final boolean loginStatus){
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putBoolean("loginStatus", loginStatus);
        editor.commit();
    }
    public static boolean getLoginStatus(Context context){
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getBoolean("loginStatus", false);
    }

    /**
     * 设置推送状态
     */
    public static void setPushEnabled(Context context, final boolean pushStatus){
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putBoolean("isPush", pushStatus);
        editor.commit();
    }

    /**
     * 是否推送
     */
    public static boolean isPushEnabled(Context context){
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Defaults to true, so push counts as enabled until setPushEnabled(false) is stored.
        return prefs.getBoolean("isPush", true);
    }

    /**
     * 设置后台服务开启
     */
    public static void setServiceOpen(Context context, final boolean serviceOpen){
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putBoolean("service_open", serviceOpen);
        editor.commit();
    }

    /**
     * 是否开启服务进程
     */
    public static boolean isServiceOpen(Context context){
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Also true when never set.
        return prefs.getBoolean("service_open", true);
    }

    public static void putValue(Context context, String key, Object value){
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        // Only String, Integer, Long, Float and Boolean are written; any other type, or null, is
        // skipped without error, yet apply still runs in finally.
        try {
            if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            }
        }catch (Exception e){
            // Any failure while putting is rethrown as an unchecked exception with a fixed
            // message; finally still applies the edit before it propagates.
            throw new RuntimeException("There is something wrong with the data type!!!");
        }finally {
            editor.apply();
        }
    }

    // 批量设置
    public static void putAllStrings(Context context, Map<String, String> map){
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        Set<String> keys = map.keySet();
        Iterator<String> keyIterator = keys.iterator();
        while(keyIterator.hasNext()){
            String key = keyIterator.next();
            // All entries go into one editor and are applied together; a null map value acts as a
            // removal of that key.
            editor.putString(key, map.get(key));
        }
        editor.apply();
    }

    // 提供统一获取SharedPreference方法
    public static String getString(Context context, String key, String defaultValue) {
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            return prefs.getString(key, defaultValue);
        }
        // A null context returns the empty string, not defaultValue, unlike the other getters.
        return "";
    }

    public static boolean getBoolean(Context context, String key, Boolean defaultValue) {
        if (context != null) {
            SharedPreferences  prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            // defaultValue is unboxed here, so it must not be null.
            return prefs.getBoolean(key, defaultValue);
        }
        return defaultValue;
    }

    public static long getLong(Context context, String key, long defaultValue) {
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            return prefs.getLong(key, defaultValue);
        }
        return defaultValue;
    }
}
