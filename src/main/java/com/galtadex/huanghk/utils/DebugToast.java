/*
 * Shows a short toast with the fixed text "test!" on the given context.
 */
package com.galtadex.huanghk.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 调试Toast
 */

public class DebugToast {
    public static void showTestToast(Context context) {
        Toast.makeText(context, "test!", Toast.LENGTH_SHORT).show();
    }
}
