// Stand-in for the Getui push SDK's GTIntentService: the app's push receiver, told its process id and the client id
// that PushManager made.
package com.igexin.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

public abstract class GTIntentService extends IntentService {
    static final String EXTRA_CLIENT_ID = "clientid";

    public GTIntentService() {
        super("GTIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        onReceiveServicePid(this, Process.myPid());
        onReceiveClientId(this, intent.getStringExtra(EXTRA_CLIENT_ID));
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);
}
