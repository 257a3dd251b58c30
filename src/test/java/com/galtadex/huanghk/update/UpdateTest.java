/*
 * Exercises the app's self-update against the stub server, which publishes releases and logs
 * requests. Before each test the update state is reset and release 134 (1.3.4) is published as the
 * current one. A receiver also turns each MY_UPDATA_RECEIVER broadcast into a "type:err" or
 * "type:progress" entry. The About tests go through Mine, Settings and About: check waits for the
 * update dialog, accept reads the download service's start intent, and download runs that intent
 * in a built service. Other tests drive the service, the network receiver and MainActivity's timed
 * check directly.
 */
package com.galtadex.huanghk.update;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.*;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.galtadex.autoupdate.downloader.MultipleThreadDownloadService;
import com.galtadex.autoupdate.downloader.WifiReceiver;
import com.galtadex.autoupdate.util.AutoUpdateUtils;
import com.galtadex.huanghk.R;
import com.galtadex.huanghk.mine.MineTestBase;
import com.galtadex.huanghk.ui.main.MainActivity;
import com.galtadex.huanghk.ui.mine.AboutActivity;
import com.galtadex.huanghk.ui.mine.SettingActivity;
import com.galtadex.huanghk.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;
import java.time.Duration;
import java.util.*;

/** The self-update: About's check, MainActivity's daily check, the download, the install and the network-change receiver. */
public class UpdateTest extends MineTestBase {
    /**
     * Filled by the receiver registered below, in arrival order; the download test reads its last
     * entry.
     */
    private final List<String> broadcasts = new ArrayList<>();

    @Before
    public void currentRelease() {
        AutoUpdateUtils.reset(app());
        // Version 134 with no notes, not forced and an empty file; About shows 1.3.4, and a check
        // against it finds nothing newer.
        server.publishRelease(134, "1.3.4", "", false, new byte[0]);
        app().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Error broadcasts carry err and the others carry progress, read as -1 when
                // missing, giving entries such as doing:100.
                broadcasts.add(intent.getStringExtra("type") + ":" + (intent.hasExtra("err") ? intent.getStringExtra("err") : intent.getIntExtra("progress", -1)));
            }
        }, new IntentFilter("android.intent.action.MY_UPDATA_RECEIVER"));
    }

    @Test
    public void aboutChecksAtOnceAndAsksForANewerRelease() {
        AboutActivity about = about();
        assertEquals("1.3.4", text(about, R.id.tv_version));
        click(about, R.id.ll_update);
        waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // A newer, non-forced release makes the check show a dialog titled with its version, with
        // its notes as the message.
        server.publishRelease(135, "1.3.5", "修复若干问题", false, apk(1000));
        AlertDialog dialog = check(about);
        assertEquals("发现新版本 1.3.5 / 修复若干问题", shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        // Declining a non-forced update starts no download service.
        assertNull(downloadService());

        server.publishRelease(136, "1.3.6", "安全更新", true, apk(1000));
        dialog = check(about);
        // A forced release (the true argument) turns the negative button into 退出应用.
        assertEquals("退出应用", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // Turns System.exit into a SecurityException carrying the status so the test JVM keeps
        // running; checkPermission allows everything else, including removing this manager in the
        // finally block.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
            fail("the app did not exit");
        } catch (AssertionError e) {
            // The exit surfaces as an AssertionError caused by that exception, showing the app
            // exited with status 0.
            assertEquals("exit 0", e.getCause().getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        assertTrue(about.isFinishing());
    }

    @Test
    public void acceptedUpdateDownloadsInRangesAndOpensTheInstaller() throws Exception {
        // 300001 bytes, an odd size, so the ranged parts cannot all be the same length.
        byte[] apk = apk(300001);
        server.publishRelease(137, "1.3.7", "新的导览", false, apk);
        AboutActivity about = about();
        // With no SD card mounted, the service broadcasts an error and toasts it instead of
        // downloading.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        download(accept(about));
        waitFor(() -> broadcasts.contains("err:没有挂载的SD卡"));
        assertToast("没有挂载的SD卡");

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent service = accept(about);
        assertEquals("http://wap.scenic.example/download/huanghk-1.3.7.apk 1.3.7", service.getStringExtra("downUrl") + " " + service.getStringExtra("version"));
        download(service);
        Notification shown = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("景区旅游正在更新...", ((TextView) shown.contentView.apply(app(), null).findViewById(R.id.fileName)).getText().toString());
        assertTrue((shown.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0); // the per-percent notifies don't alert again
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        // The installer is started only once the file is complete, so the test waits for it.
        waitFor(() -> application.peekNextStartedActivity() != null);
        Intent install = application.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " application/vnd.android.package-archive", install.getAction() + " " + install.getType());
        // The last progress broadcast reaches 100, after more than ten along the way.
        assertEquals("doing:100", broadcasts.get(broadcasts.size() - 1));
        assertTrue(broadcasts.size() > 10);
        // The file is named after the version code and must match the published bytes exactly.
        assertArrayEquals(apk, Files.readAllBytes(new File(app().getExternalFilesDir(null), "update_137.apk").toPath()));
        List<String> log = server.requestLog();
        // One HEAD request, then four ranged GETs.
        assertEquals(1, Collections.frequency(log, "HEAD /download/huanghk-1.3.7.apk"));
        assertEquals(4, Collections.frequency(log, "GET /download/huanghk-1.3.7.apk"));
    }

    @Test
    public void stickyRestartWithoutIntentDoesNothing() {
        // A sticky restart passes a null intent; the service must return without broadcasting.
        Robolectric.buildService(MultipleThreadDownloadService.class).create().get().onStartCommand(null, Service.START_FLAG_RETRY, 1);
        assertTrue(broadcasts.isEmpty());
    }

    @Test
    public void networkChangeOnADeviceWithoutMobileRadio() {
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE));
        // No mobile network info, as on a device without a mobile radio; the receiver still
        // reports none, then wifi once wifi connects.
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        List<String> heard = new ArrayList<>();
        WifiReceiver receiver = new WifiReceiver() {
            protected void onWifiConnected() { heard.add("wifi"); }
            protected void onMobileConnected() { heard.add("mobile"); }
            protected void onDisconnected() { heard.add("none"); }
        };
        receiver.onReceive(app(), new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        receiver.onReceive(app(), new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(Arrays.asList("none", "wifi"), heard);
    }

    @Test
    public void mainActivityChecksOnceADay() {
        int before = versionChecks();
        // Three runs: no previous check, then the time saved by run 0 (under a day ago), then a
        // day plus one millisecond ago; only the first and last runs request the version.
        long[] lastChecks = {0, 0, System.currentTimeMillis() - 86400001L};
        int[] expected = {1, 0, 1};
        for (int i = 0; i < 3; i++) {
            PreferenceUtils.saveLastUpdateCheckTime(app(), i == 1 ? PreferenceUtils.getLastUpdateCheckTime(app()) : lastChecks[i]);
            startApp();
            // No request within 2900 ms of starting; a due check is requested by 3000 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
            assertEquals(before, versionChecks());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            int checks = before + expected[i];
            // Also waits for a saved check time, which run 1 reuses.
            waitFor(() -> versionChecks() == checks && PreferenceUtils.getLastUpdateCheckTime(app()) > 0);
            before = checks;
        }
    }

    private AboutActivity about() {
        MainActivity main = startApp();
        click(mineTab(main).findViewById(R.id.ll_setting));
        SettingActivity setting = next(main, SettingActivity.class);
        click(setting, R.id.ll_about_us);
        return next(setting, AboutActivity.class);
    }

    private static AlertDialog check(AboutActivity about) {
        click(about, R.id.ll_update);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static Intent accept(AboutActivity about) {
        click(check(about).getButton(DialogInterface.BUTTON_POSITIVE));
        return downloadService();
    }

    /** The download service's start intent among those started since the last look (push services start too). */
    private static Intent downloadService() {
        // Drains started services and returns the download service's intent, or null if it was not
        // among them.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (started.getComponent().getClassName().equals(MultipleThreadDownloadService.class.getName())) return started;
        }
        return null;
    }

    private static void download(Intent intent) {
        // Starts the service with flags 0 and start id 1.
        Robolectric.buildService(MultipleThreadDownloadService.class, intent).create().startCommand(0, 1);
    }

    private static int versionChecks() {
        return Collections.frequency(server.requestLog(), "GET /api/app/version");
    }

    private static byte[] apk(int size) {
        byte[] bytes = new byte[size];
        // Seeding with the size makes the bytes repeatable for each size.
        new Random(size).nextBytes(bytes);
        return bytes;
    }
}
