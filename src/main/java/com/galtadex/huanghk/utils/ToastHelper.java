package com.galtadex.huanghk.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {

    public static final int SHORT_DURATION = Toast.LENGTH_SHORT;
    public static final int LONG_DURATION = Toast.LENGTH_LONG;
    /**
     * One Toast is reused. A later message replaces the text of the current toast instead of
     * queuing a new one.
     */
    private static Toast currentToast = null;

    public static void showToast(Context context, String message) {
        // A null context is ignored. The first non-null context's application creates the shared
        // toast, so no activity stays referenced by it.
        if (context == null)
            return;
        if (currentToast == null) {
            currentToast = Toast.makeText(context.getApplicationContext(), message, SHORT_DURATION);
        } else {
            currentToast.setText(message);
        }
        currentToast.show();
    }

    public static void showToast(Context context, String message, int duration) {
        if (context == null)
            return;
        // duration applies to this message, also when the shared toast already exists.
        if (currentToast == null) {
            currentToast = Toast.makeText(context.getApplicationContext(), message, duration);
        } else {
            currentToast.setText(message);
            currentToast.setDuration(duration);
        }
        currentToast.show();
    }
}
