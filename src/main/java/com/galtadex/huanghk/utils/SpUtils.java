/*
 * Reads and writes user settings in one private SharedPreferences file named "sp_user", looked up
 * from the application context on every call. Writes use apply, so they return before reaching
 * disk. Missing keys read as false, an empty string or 0.
 */
package com.galtadex.huanghk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.galtadex.huanghk.application.MyApplication;

/**
 * The app's login and user settings, in one SharedPreferences file of the application.
 */
public class SpUtils {
    private static final String PREFS_NAME = "sp_user";

    /**
     * Looked up per call rather than cached, so MyApplication.getAppContext must be ready before
     * any call.
     */
    private static SharedPreferences prefs() {
        return MyApplication.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores a Boolean or an Integer as such, anything else (null too) as its String value.
     */
    public static void put(String key, Object value) {
        if (value instanceof Boolean) {
            putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            putInt(key, (Integer) value);
        } else {
            // put("k", null) stores the text "null", and a Long 5L is stored as "5"; getInt on
            // such a key then throws ClassCastException.
            putString(key, String.valueOf(value));
        }
    }

    public static void putBoolean(String key, boolean value) {
        // apply saves in the background, but a read right after already sees the new value in
        // memory.
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static String getString(String key) {
        // A missing key reads as "", so it looks the same as a stored empty string.
        return prefs().getString(key, "");
    }

    public static int getInt(String key) {
        return prefs().getInt(key, 0);
    }
}
