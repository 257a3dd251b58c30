// Stand-in for the Getui push SDK's PushManager: records the intent service it is given, makes a client id when
// initialised (null before) and hands it to the registered GTIntentService.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private Context app;
    private Class intentServiceClass;
    private String clientId;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class pushService) {
        if (app != context.getApplicationContext()) {
            app = context.getApplicationContext();
            clientId = UUID.randomUUID().toString().replace("-", "");
        }
        deliverClientId();
    }

    public void registerPushIntentService(Context context, Class intentService) {
        intentServiceClass = intentService;
        deliverClientId();
    }

    /** The client id made by initialize for this application, or null when it is not initialised. */
    public String getClientid(Context context) {
        return app != null && app == context.getApplicationContext() ? clientId : null;
    }

    private void deliverClientId() {
        if (app != null && intentServiceClass != null) {
            app.startService(new Intent(app, intentServiceClass).putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId));
        }
    }
}
