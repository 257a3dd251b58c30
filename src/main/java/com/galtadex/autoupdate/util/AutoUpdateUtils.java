/*
 * Runs the app's update check. checkUpdate fetches and parses the version JSON on an io thread.
 * onChecked then compares it on the main thread with the installed version code and shows a
 * dialog. Accepting starts the download service and registers a receiver that opens the installer.
 * The static listener and appContext are shared by the instance and the static helpers, so
 * getInstance must run before isNotifyEnabled or showMessage.
 */
package com.galtadex.autoupdate.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.FileProvider;

import com.galtadex.autoupdate.bean.LibraryUpdateEntity;
import com.galtadex.autoupdate.downloader.DownloadReceiver;
import com.galtadex.autoupdate.downloader.MultipleThreadDownloadService;
import com.galtadex.autoupdate.listener.UpdateListener;
import com.galtadex.huanghk.http.ApiConstants;
import com.google.gson.Gson;

import java.io.File;
import java.util.concurrent.Callable;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The update check: fetches the update description from the app's server, compares its version
 * code with the installed one and, when newer, asks the user; accepting downloads the APK with
 * MultipleThreadDownloadService and opens the installer when it is complete.
 */
public class AutoUpdateUtils {
    private static final String UPDATE_PATH = "api/app/version";
    /**
     * The download progress broadcast that MultipleThreadDownloadService sends.
     */
    private static final String ACTION = "android.intent.action.MY_UPDATA_RECEIVER";
    /**
     * Its context comes from the first getInstance since the last reset; contexts passed to later
     * calls are ignored.
     */
    private static AutoUpdateUtils instance;
    private static Context appContext;
    /**
     * Set by each checkUpdate and read by showMessage, so download messages reach the most recent
     * caller's listener.
     */
    private static UpdateListener listener;
    private Context context;

    private AutoUpdateUtils(Context context) {
        this.context = context;
        appContext = context.getApplicationContext();
    }

    /**
     * @param context the Activity that shows the update dialog
     */
    public static AutoUpdateUtils getInstance(Context context) {
        if (instance == null) {
            instance = new AutoUpdateUtils(context);
        }
        return instance;
    }

    /**
     * Forgets the instance, so that the next getInstance takes the given screen.
     */
    public static void reset(Context context) {
        instance = null;
    }

    public static boolean isNotifyEnabled() {
        return NotificationManagerCompat.from(appContext).areNotificationsEnabled();
    }

    /**
     * A download problem: goes to the listener and, as an "err" broadcast, to DownloadReceiver.
     */
    public static void showMessage(String message) {
        // listener stays null until checkUpdate has run.
        if (listener != null) {
            listener.onMessage(message);
        }
        appContext.sendBroadcast(new Intent(ACTION).putExtra("type", "err").putExtra("err", message));
    }

    public void checkUpdate(UpdateListener updateListener) {
        listener = updateListener;
        // resolve follows relative URL rules, so UPDATE_PATH replaces whatever follows the last
        // slash of BASE_URL_WAP.
        final String url = HttpUrl.parse(ApiConstants.BASE_URL_WAP).resolve(UPDATE_PATH).toString();
        Observable.fromCallable(new Callable<UpdateEntity>() {
            @Override
            public UpdateEntity call() throws Exception {
                // Runs on the io scheduler. execute() blocks, and body().string() reads the whole
                // answer before Gson maps it onto UpdateEntity.
                String json = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
                return new Gson().fromJson(json, UpdateEntity.class);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<UpdateEntity>() {
            @Override
            public void onNext(UpdateEntity entity) {
                // observeOn delivers here on the main thread, which the dialog in onChecked needs.
                onChecked(entity);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Not a completed check: MainActivity's daily check tries again at the next start.
                listener.onMessage("检查更新失败");
            }
        });
    }

    private void onChecked(final LibraryUpdateEntity entity) {
        // Equal codes count as up to date: server 12 with installed 12 ends the check without a
        // dialog.
        if (entity.getVersionCodes() <= installedVersionCode()) {
            listener.onMessage("当前已是最新版本");
            listener.onComplete();
            return;
        }
        // Only the value 1 forces the update; any other value lets the user postpone.
        final boolean force = entity.getIsForceUpdates() == 1;
        // The dialog uses the screen context rather than appContext, since a dialog needs an
        // Activity window. setCancelable(false) leaves the two buttons as the only way out, so the
        // listener hears onComplete or onExit.
        new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + entity.getVersionNames())
                .setMessage(entity.getUpdateLogs())
                .setCancelable(false)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(entity, force);
                        listener.onComplete();
                    }
                })
                .setNegativeButton(force ? "退出应用" : "以后再说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (force) {
                            listener.onExit();
                        } else {
                            listener.onComplete();
                        }
                    }
                })
                .show();
    }

    private int installedVersionCode() {
        try {
            return appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            // A failed lookup yields 0, so any positive server code counts as newer.
            return 0;
        }
    }

    private void download(LibraryUpdateEntity entity, boolean force) {
        // Named by version code, for example update_12.apk. Its name and parent go to the service
        // as fileName and filePath, so the receiver opens the file the service writes.
        final File apk = new File(appContext.getExternalFilesDir(null), "update_" + entity.getVersionCodes() + ".apk");
        // Registered before the service starts, so no broadcast from it is missed. The receiver
        // removes itself on completion or on error, and it ignores progress.
        appContext.registerReceiver(new DownloadReceiver() {
            @Override
            protected void onDownloadComplete() {
                appContext.unregisterReceiver(this);
                // The installer gets a FileProvider content URI with read permission granted.
                // NEW_TASK is needed to start an activity from the application context.
                Uri uri = FileProvider.getUriForFile(appContext, appContext.getPackageName() + ".fileprovider", apk);
                appContext.startActivity(new Intent(Intent.ACTION_VIEW)
                        .setDataAndType(uri, "application/vnd.android.package-archive")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
            }

            @Override
            protected void onProgress(int progress) {
            }

            @Override
            protected void onError(String error) {
                appContext.unregisterReceiver(this);
            }
        }, new IntentFilter(ACTION));
        // type 1 tells the service that the update is forced, 0 that it can be postponed.
        appContext.startService(new Intent(appContext, MultipleThreadDownloadService.class)
                .putExtra("downUrl", entity.getDownurls())
                .putExtra("appName", appContext.getApplicationInfo().loadLabel(appContext.getPackageManager()).toString())
                .putExtra("type", force ? 1 : 0)
                .putExtra("version", entity.getVersionNames())
                .putExtra("fileName", apk.getName())
                .putExtra("filePath", apk.getParent()));
    }

    /**
     * The update description as the server sends it.
     */
    static class UpdateEntity implements LibraryUpdateEntity {
        /**
         * Gson fills these by field name, so each name must match its JSON key exactly as the
         * server spells it.
         */
        String updateLogs, hasAffectCodess, versionNames, downurls;
        int versionCodes, preBaselineCodes, isForceUpdates;
        long apkSizes;

        public String getUpdateLogs() {
            return updateLogs;
        }

        public String getHasAffectCodess() {
            return hasAffectCodess;
        }

        public String getVersionNames() {
            return versionNames;
        }

        public int getVersionCodes() {
            return versionCodes;
        }

        public long getApkSizes() {
            return apkSizes;
        }

        public int getPreBaselineCodes() {
            return preBaselineCodes;
        }

        public int getIsForceUpdates() {
            return isForceUpdates;
        }

        public String getDownurls() {
            return downurls;
        }
    }
}
