/*
 * Checks the kept login session, with cookies read from the app's "cookie" preferences. When the
 * server drops its sessions and replies 401, the app must log in once more with the stored
 * password, save the new cookie and still show the profile. An extra cookie from the server is
 * added beside the session cookie. If that re-login fails, an intent with the login action must be
 * sent and the login flag cleared. The other tests check that logout from settings and after a
 * password change both clear the stored state, and that the push client id is bound once per
 * login.
 */
package com.galtadex.huanghk.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.galtadex.huanghk.AppTestBase;
import com.galtadex.huanghk.R;
import com.galtadex.huanghk.ui.login.login.LoginActivity;
import com.galtadex.huanghk.ui.main.MainActivity;
import com.galtadex.huanghk.ui.mine.ResetPwdActivity;
import com.galtadex.huanghk.ui.mine.SettingActivity;
import com.galtadex.huanghk.ui.mine.myinfo.MyInfoActivity;
import com.galtadex.huanghk.utils.SpUtils;
import com.igexin.sdk.PushManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Set;

/** The kept session (cookie, re-login on HTTP 401), logout, and the push client id bound after login. */
public class SessionTest extends AppTestBase {

    @Test
    public void sessionCookieIsReplayedAndRenewedOn401() {
        server.addUser("13900000001", "pw", "老王");
        MainActivity main = startApp();
        LoginSteps.logIn(main, "13900000001", "pw");
        // Right after login the set is expected to hold the session cookie first; later checks
        // compare against this value.
        String cookie = cookies().iterator().next();
        assertTrue(cookie.startsWith("JSESSIONID="));
        assertEquals("老王", openMyInfo(main));

        // Counting logins before the drop lets the check below prove that exactly one re-login
        // took place.
        int logins = Collections.frequency(server.requestLog(), "POST /api/app/login");
        server.dropSessions();
        // The profile still loads because the 401 reply led to a new login and the call was made
        // again.
        assertEquals("老王", openMyInfo(main));
        assertEquals(logins + 1, Collections.frequency(server.requestLog(), "POST /api/app/login"));
        assertNotEquals(cookie, cookies().iterator().next());

        cookie = cookies().iterator().next();
        server.setCookieOnNextReply("SERVERID=node2; Path=/");
        assertEquals("老王", openMyInfo(main));
        // The extra server cookie is added to the set rather than replacing the session cookie.
        assertTrue(cookies().contains(cookie));

        server.dropSessions();
        // With the stored password no longer valid, the automatic re-login must fail.
        SpUtils.put("USER_PWD", "changed elsewhere");
        LoginSteps.tap(main, R.id.ll_self_info);
        next(main, MyInfoActivity.class);
        Intent[] started = new Intent[1];
        waitFor(() -> {
            // Every activity started on the application is drained, and the one with the login
            // action is kept; the array lets the lambda store it.
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                started[0] = "com.galtadex.huanghk.login".equals(next.getAction()) ? next : started[0];
            }
            return started[0] != null;
        });
        Intent intent = started[0];
        // The action is resolved through the package manager, which proves that it leads to
        // LoginActivity.
        assertEquals(LoginActivity.class.getName(), app().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        assertFalse(SpUtils.getBoolean("IS_LOGIN_SUCCESS"));
        waitFor(() -> "获取个人信息数据失败".equals(ShadowToast.getTextOfLatestToast())); // the failed call's own toast comes first
        // Building LoginActivity from that intent must show the "please log in first" toast.
        Robolectric.buildActivity(LoginActivity.class, intent).setup();
        assertEquals("请先登录!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutFromSettingsAndAfterPasswordChange() {
        server.addUser("13900000002", "pw", "阿花");
        MainActivity main = startApp();
        LoginSteps.logIn(main, "13900000002", "pw");
        assertEquals("阿花", text(main, R.id.tv_username));
        SettingActivity setting = openSettings(main);
        LoginSteps.tap(setting, R.id.bt_logout);
        ShadowActivity done = shadowOf(setting);
        assertTrue(setting.isFinishing());
        // Robolectric does not hand a finished activity's result back by itself, so it is passed
        // to main here, which then redraws the Mine tab.
        shadowOf(main).receiveResult(setting.getIntent(), done.getResultCode(), done.getResultIntent());
        assertLoggedOut(main);

        LoginSteps.logIn(main, "13900000002", "pw");
        setting = openSettings(main);
        LoginSteps.tap(setting, R.id.ll_reset_pwd);
        ResetPwdActivity reset = next(setting, ResetPwdActivity.class);
        ((EditText) reset.findViewById(R.id.ev_pwd_old)).setText("pw");
        ((EditText) reset.findViewById(R.id.ev_pwd_new)).setText("pw2");
        ((EditText) reset.findViewById(R.id.ev_pwd_new2)).setText("pw2");
        LoginSteps.tap(reset, R.id.bt_submit);
        waitFor(reset::isFinishing);
        assertEquals("pw2", server.userInfo("13900000002").get("password"));
        // After a password change, the reset screen sends the user to LoginActivity and the
        // session is dropped, as after a logout.
        assertEquals(LoginActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
        assertLoggedOut(main);
    }

    @Test
    public void pushClientIdIsBoundOnceAfterEachLogin() {
        server.addUser("13900000003", "pw", null);
        server.addUser("13900000004", "pw", null);
        MainActivity main = startApp();
        String cid = PushManager.getInstance().getClientid(app());
        assertNotNull(cid);
        waitFor(() -> true);
        // The bind count is taken after startup work has run, so that only binds caused by the
        // logins below are counted.
        int before = binds();

        LoginSteps.logIn(main, "13900000003", "pw");
        // The IS_BIND_GETUI flag marks a finished bind, after which the server must hold this
        // phone's client id.
        waitFor(() -> SpUtils.getBoolean("IS_BIND_GETUI"));
        assertEquals(cid, server.pushCid("13900000003"));
        // Starting the app again while logged in must not bind a second time, so the count stays
        // one above the start.
        startApp();
        waitFor(() -> true);
        assertEquals(before + 1, binds());

        // After logout, the next account gets the same client id bound to it, since the id belongs
        // to the device.
        LoginSteps.tap(openSettings(main), R.id.bt_logout);
        LoginSteps.logIn(main, "13900000004", "pw");
        waitFor(() -> cid.equals(server.pushCid("13900000004")));
    }

    private static int binds() {
        return Collections.frequency(server.requestLog(), "POST /api/app/aliasBinDingFunction");
    }

    private String openMyInfo(MainActivity main) {
        LoginSteps.tap(main, R.id.ll_self_info);
        MyInfoActivity info = next(main, MyInfoActivity.class);
        waitFor(() -> text(info, R.id.tv_nickname).length() > 0);
        return text(info, R.id.tv_nickname);
    }

    private SettingActivity openSettings(MainActivity main) {
        LoginSteps.tap(main, R.id.ll_setting);
        SettingActivity setting = next(main, SettingActivity.class);
        assertEquals(View.VISIBLE, setting.findViewById(R.id.bt_logout).getVisibility());
        return setting;
    }

    private static Set<String> cookies() {
        // An absent set reads as empty, so a cleared cookie store and one never written look the
        // same.
        return app().getSharedPreferences("cookie", 0).getStringSet("cookie", Collections.emptySet());
    }

    private static void assertLoggedOut(MainActivity main) {
        assertEquals("未登录", text(main, R.id.tv_username));
        assertEquals("", text(main, R.id.tv_integral));
        assertFalse(SpUtils.getBoolean("IS_LOGIN_SUCCESS"));
        assertEquals("", SpUtils.getString("USER_PWD"));
        // Logout must also clear the cookies, so the next request carries no session.
        assertTrue(cookies().isEmpty());
    }
}
