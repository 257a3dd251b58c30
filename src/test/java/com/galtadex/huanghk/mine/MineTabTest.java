/*
 * Exercises the Mine tab while logged out and logged in. Logged out, every row except settings
 * opens login; logged in, each row opens its own screen and the header starts nothing. Settings is
 * checked for its about row, rows that need login, clearing the cache and logging out. The
 * password change is tried against its checks and ends logged out, and feedback is sent with the
 * tab's phone number.
 */
package com.galtadex.huanghk.mine;

import static org.junit.Assert.*;

import android.view.View;

import com.galtadex.huanghk.R;
import com.galtadex.huanghk.ui.login.login.LoginActivity;
import com.galtadex.huanghk.ui.main.MainActivity;
import com.galtadex.huanghk.ui.mine.*;
import com.galtadex.huanghk.ui.mine.integral.IntegralActivity;
import com.galtadex.huanghk.ui.mine.message.MessageListActivity;
import com.galtadex.huanghk.ui.mine.message.SystemMessageActivity;
import com.galtadex.huanghk.ui.mine.myinfo.MyInfoActivity;
import com.galtadex.huanghk.ui.shop.MyOrderActivity;

import org.junit.Test;

import java.io.File;
import java.util.List;
import java.util.Map;

/** The Mine tab's rows, settings, change of password and feedback. */
public class MineTabTest extends MineTestBase {
    /**
     * ROWS[0] is the header, and ROWS[i + 1] matches screens[i] in the logged-in loop, so the two
     * arrays must keep the same order.
     */
    private static final int[] ROWS = {R.id.iv_header, R.id.ll_self_info, R.id.ll_order, R.id.ll_message, R.id.ll_integral, R.id.ll_sys_message, R.id.ll_setting};

    @Test
    public void rowsAskForLoginThenOpenTheirScreens() {
        MainActivity main = startApp();
        View mine = mineTab(main);
        assertEquals("未登录", text(mine, R.id.tv_username));
        // Logged out, settings is the one row that opens its own screen; every other row, the
        // header included, starts LoginActivity.
        for (int row : ROWS) {
            click(mine.findViewById(row));
            assertEquals((row == R.id.ll_setting ? SettingActivity.class : LoginActivity.class).getName(), started(main));
        }
        // Settings raises no toast, so the latest one comes from the last row that asked for
        // login.
        assertToast("请先登录");

        server.addUser("13800000001", "secret1", "小明");
        // 15 seeded points show as 15积分 once logged in.
        server.addPoints("13800000001", 15, "ORDER1");
        loggedIn(main, "13800000001", "secret1");
        assertEquals("小明 15积分", text(mine, R.id.tv_username) + " " + text(mine, R.id.tv_integral));
        click(mine.findViewById(R.id.iv_header));
        // Logged in, the header starts no screen.
        assertNull(started(main));
        Class<?>[] screens = {MyInfoActivity.class, MyOrderActivity.class, MessageListActivity.class, IntegralActivity.class, SystemMessageActivity.class, SettingActivity.class};
        for (int i = 0; i < screens.length; i++) {
            click(mine.findViewById(ROWS[i + 1]));
            assertEquals(screens[i].getName(), started(main));
        }
    }

    @Test
    public void settingsRowsClearCacheAndLogout() throws Exception {
        MainActivity main = startApp();
        View mine = mineTab(main);
        SettingActivity setting = settings(main, mine);
        // The logout button is hidden while logged out.
        assertEquals(View.GONE, setting.findViewById(R.id.bt_logout).getVisibility());
        click(setting, R.id.ll_about_us);
        assertEquals(AboutActivity.class.getName(), started(setting));
        // Logged out, these rows start an intent by action, not by class, so started returns the
        // action string.
        int[] guarded = {R.id.ll_complaint, R.id.ll_feedback, R.id.ll_reset_pwd};
        for (int row : guarded) {
            click(setting, row);
            assertEquals("com.galtadex.huanghk.login", started(setting));
        }
        // A file placed under the cache's img folder must be gone once the clear dialog is
        // confirmed.
        File cached = new File(setting.getCacheDir(), "img/old.png");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        click(setting, R.id.ll_clear_cache);
        answerDialog(true);
        assertFalse(cached.exists());
        assertToast("清理成功");

        server.addUser("13800000002", "secret2", "阿强");
        loggedIn(main, "13800000002", "secret2");
        // A fresh settings screen is opened after login; the same rows now open their screens by
        // class.
        setting = settings(main, mine);
        Class<?>[] screens = {ComplaintActivity.class, FeedbackActivity.class, ResetPwdActivity.class};
        for (int i = 0; i < guarded.length; i++) {
            click(setting, guarded[i]);
            assertEquals(screens[i].getName(), started(setting));
        }
        click(setting, R.id.bt_logout);
        // Logout finishes settings; handing its result to main is what turns the tab back to
        // logged out.
        assertTrue(setting.isFinishing());
        result(main, setting);
        assertEquals("未登录", text(mine, R.id.tv_username));
        click(mine.findViewById(R.id.ll_message));
        assertEquals(LoginActivity.class.getName(), started(main));
    }

    @Test
    public void changePasswordLogsOutAndTheNewOneLogsIn() {
        server.addUser("13800000003", "oldpw1", "小红");
        MainActivity main = startApp();
        View mine = loggedIn(main, "13800000003", "oldpw1");
        SettingActivity setting = settings(main, mine);
        click(setting, R.id.ll_reset_pwd);
        ResetPwdActivity reset = next(setting, ResetPwdActivity.class);
        // Each try is old, new, repeat and the expected toast: empty input, a mismatched repeat, a
        // wrong old password, then success.
        String[][] tries = {{"", "", "", "请输入旧密码"}, {"oldpw1", "newpw2", "newpw3", "两次输入的新密码不一致"},
                {"wrong", "newpw2", "newpw2", "旧密码输入错误"}, {"oldpw1", "newpw2", "newpw2", "修改成功"}};
        for (String[] attempt : tries) {
            type(reset, R.id.ev_pwd_old, attempt[0]);
            type(reset, R.id.ev_pwd_new, attempt[1]);
            type(reset, R.id.ev_pwd_new2, attempt[2]);
            click(reset, R.id.bt_submit);
            // Waiting rather than asserting allows a toast that comes with a later reply.
            waitFor(() -> attempt[3].equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        }
        waitFor(reset::isFinishing);
        // The server now holds the new password and the tab shows logged out.
        assertEquals("newpw2", server.userInfo("13800000003").get("password"));
        assertEquals("未登录", text(mine, R.id.tv_username));
        // The finished reset screen starts login; signing in with the new password brings the name
        // back.
        login(next(reset, LoginActivity.class), "13800000003", "newpw2");
        assertEquals("小红", text(mine, R.id.tv_username));
    }

    @Test
    public void feedbackNeedsTextAndReachesTheServer() {
        server.addUser("13800000004", "secret4", null);
        MainActivity main = startApp();
        SettingActivity setting = settings(main, loggedIn(main, "13800000004", "secret4"));
        click(setting, R.id.ll_feedback);
        FeedbackActivity feedback = next(setting, FeedbackActivity.class);
        // Spaces alone count as empty; the text that is sent is trimmed, so " 路标不够清楚 " arrives
        // without its outer spaces.
        type(feedback, R.id.tv_feedback, "   ");
        click(feedback, R.id.tv_submit);
        assertToast("反馈信息不能为空!");
        type(feedback, R.id.tv_feedback, " 路标不够清楚 ");
        click(feedback, R.id.tv_submit);
        waitFor(feedback::isFinishing);
        assertToast("提交成功！");
        List<Map<String, Object>> received = server.feedback();
        Map<String, Object> last = received.get(received.size() - 1);
        // The tel field carries the logged-in user's phone.
        assertEquals("suggest 13800000004 路标不够清楚", last.get("kind") + " " + last.get("tel") + " " + last.get("content"));
    }

    /**
     * Settings needs no login, so this works in both states.
     */
    private SettingActivity settings(MainActivity main, View mine) {
        click(mine.findViewById(R.id.ll_setting));
        return next(main, SettingActivity.class);
    }
}
