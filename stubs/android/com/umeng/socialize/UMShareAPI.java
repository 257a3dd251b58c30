// Stand-in for Umeng social's UMShareAPI: platform sign-in fails (onError) unless a test has set the account
// with setTestAccount; then getPlatformInfo answers that account's user info.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final int ACTION_GET_INFO = 2;
    private static Map<String, String> testAccount;

    /** Test hook: the user info (name, uid, iconurl, city, province, ...) that sign-in returns; null makes it fail. */
    public static void setTestAccount(Map<String, String> account) {
        testAccount = account;
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        if (testAccount == null) {
            listener.onError(platform, ACTION_GET_INFO, new IllegalStateException(platform + " sign-in is not available"));
        } else {
            listener.onComplete(platform, ACTION_GET_INFO, new HashMap<>(testAccount));
        }
    }
}
