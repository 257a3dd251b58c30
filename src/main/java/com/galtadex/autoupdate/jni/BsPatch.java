/*
 * Bridges to a native bspatch routine, loading the bspatch library when the class first
 * initialises, and reports the installed APK path through getSourceDir.
 */
package com.galtadex.autoupdate.jni;

import android.content.Context;
import android.util.Log;

public class BsPatch {
    static {
        // Failure to load throws UnsatisfiedLinkError at class initialisation.
        System.loadLibrary("bspatch");
    }

    public static native int bspatch(String oldApk, String newApk, String patch);

    /**
     * 获取当前apk的安装路径
     *
     * @param context 获得到context
     * @return 返回apk路径
     */
    public static String getSourceDir(Context context) {
        String sourceDir;
        sourceDir = context.getApplicationContext().getApplicationInfo().sourceDir;
        Log.e("xxxx",sourceDir);
        return sourceDir;
    }

}
