package com.galtadex.huanghk.service;

import android.content.Context;

import com.galtadex.huanghk.utils.LogUtils;
import com.igexin.sdk.GTIntentService;

/**
 * Receives the push SDK's events; MainActivity binds the client id to the user.
 */
public class DemoIntentService extends GTIntentService {
    private static final String TAG = "DemoIntentService";

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        LogUtils.logInfo(TAG, "clientid = " + clientid);
    }
}
