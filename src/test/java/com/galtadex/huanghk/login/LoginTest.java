/*
 * Exercises the account screens reached through LoginSteps.openLogin from the Mine tab. The tests
 * add accounts to the stub server, then check toasts, the values SpUtils keeps, and the server's
 * stored users. Login must refuse empty fields before any request, keep the screen open on a wrong
 * password and store nothing, and on success store the password and keep-login flag and fill the
 * Mine header. Register and forgotten password take the code the server sent, read back through
 * server.smsCode. WeChat login gets its account from UMShareAPI.setTestAccount and must fail while
 * the uid is missing or empty.
 */
package com.galtadex.huanghk.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.galtadex.huanghk.AppTestBase;
import com.galtadex.huanghk.R;
import com.galtadex.huanghk.ui.login.forgetpwd.ForgetPwdActivity;
import com.galtadex.huanghk.ui.login.login.LoginActivity;
import com.galtadex.huanghk.ui.login.register.RegisterActivity;
import com.galtadex.huanghk.ui.main.MainActivity;
import com.galtadex.huanghk.utils.SpUtils;

import com.umeng.socialize.UMShareAPI;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** Register, login, forgotten password and WeChat login, each from the Mine tab. */
public class LoginTest extends AppTestBase {

    @Test
    public void loginStoresProfileAndMineTabShowsIt() {
        server.addUser("13800000001", "pw1", "小明");
        MainActivity main = startApp();
        LoginActivity login = LoginSteps.openLogin(main);
        // With both fields empty, the phone is checked first, so its toast is the one shown.
        LoginSteps.tap(login, R.id.tv_login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_username, "13800000001");
        LoginSteps.tap(login, R.id.tv_login);
        assertEquals("请输入登入密码", ShadowToast.getTextOfLatestToast());

        LoginSteps.submit(login, "13800000001", "wrong");
        // showedToast looks at every toast shown so far rather than the latest only, so a later
        // toast cannot hide this one.
        waitFor(() -> ShadowToast.showedToast("手机号或密码错误"));
        assertFalse(login.isFinishing());
        assertFalse(SpUtils.getBoolean("IS_LOGIN_SUCCESS"));
        // A failed login leaves the stored phone empty, read back here as "".
        assertEquals("", SpUtils.getString("USER_PHONE"));

        LoginSteps.submit(login, "13800000001", "pw1");
        waitFor(login::isFinishing);
        assertEquals("pw1", SpUtils.getString("USER_PWD"));
        assertTrue(SpUtils.getBoolean("IS_KEEP_LOGIN"));
        assertFalse(SpUtils.getBoolean("IS_LOGIN_BY_WX"));
        // The same MainActivity shows the new name and points after the login screen closes,
        // without a restart.
        assertEquals("小明", text(main, R.id.tv_username));
        assertEquals("0积分", text(main, R.id.tv_integral));
    }

    @Test
    public void registerWithTheCodeTheServerSent() {
        MainActivity main = startApp();
        LoginActivity login = LoginSteps.openLogin(main);
        LoginSteps.tap(login, R.id.tv_to_register);
        RegisterActivity register = next(login, RegisterActivity.class);
        // The get-code button checks the phone, then the password, and only then asks the server
        // to send a code.
        LoginSteps.tap(register, R.id.tv_get_verify_code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_username, "13800000002");
        LoginSteps.tap(register, R.id.tv_get_verify_code);
        assertEquals("请输入登入密码", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_password, "pw2");
        LoginSteps.tap(register, R.id.tv_get_verify_code);
        waitFor(() -> "已发送".equals(ShadowToast.getTextOfLatestToast()));
        TextView getCode = register.findViewById(R.id.tv_get_verify_code);
        // After sending, the button shows the seconds left, starting at 60, and stays disabled;
        // idling the looper for 61 s runs the countdown out.
        assertEquals("60", getCode.getText().toString());
        assertFalse(getCode.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新发送", getCode.getText().toString());
        assertTrue(getCode.isEnabled());

        // A code that does not match the one sent is refused by the server, so no user is created
        // for this phone.
        type(register, R.id.et_verify_code, "1234567");
        LoginSteps.tap(register, R.id.tv_register);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.userInfo("13800000002"));
        type(register, R.id.et_verify_code, server.smsCode("13800000002"));
        LoginSteps.tap(register, R.id.tv_register);
        waitFor(register::isFinishing);
        assertEquals("注册成功,请登陆", ShadowToast.getTextOfLatestToast());
        assertEquals("pw2", server.userInfo("13800000002").get("password"));
        // A successful registration also stores the phone, the password and keep-login, ready for
        // the login screen.
        assertEquals("13800000002", SpUtils.getString("USER_PHONE"));
        assertEquals("pw2", SpUtils.getString("USER_PWD"));
        assertTrue(SpUtils.getBoolean("IS_KEEP_LOGIN"));
    }

    @Test
    public void forgottenPasswordReplacesTheOldOne() {
        server.addUser("13800000003", "old", null);
        LoginActivity login = LoginSteps.openLogin(startApp());
        LoginSteps.tap(login, R.id.tv_forget_pwd);
        ForgetPwdActivity forget = next(login, ForgetPwdActivity.class);
        type(forget, R.id.ev_tel, "13800000003");
        type(forget, R.id.ev_pwd_new, "new");
        LoginSteps.tap(forget, R.id.tv_get_verify_code);
        waitFor(() -> "已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(forget, R.id.ev_verify_code, server.smsCode("13800000003"));
        LoginSteps.tap(forget, R.id.bt_submit);
        waitFor(forget::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // The old password must now fail, which proves the reset replaced it rather than adding a
        // second one.
        LoginSteps.submit(login, "13800000003", "old");
        waitFor(() -> ShadowToast.showedToast("手机号或密码错误"));
        LoginSteps.submit(login, "13800000003", "new");
        waitFor(login::isFinishing);
        assertTrue(SpUtils.getBoolean("IS_LOGIN_SUCCESS"));
    }

    @Test
    public void weChatLoginThroughTheSignInService() {
        MainActivity main = startApp();
        LoginActivity login = LoginSteps.openLogin(main);
        // With no account set, the sign-in fails with a toast starting "错误" and the login screen
        // stays open.
        UMShareAPI.setTestAccount(null);
        LoginSteps.tap(login, R.id.iv_wx_login);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("错误"));
        assertFalse(login.isFinishing());

        Map<String, String> account = new HashMap<>();
        account.put("name", "微信游客");
        account.put("uid", "wx-uid-1");
        account.put("iconurl", "http://wap.scenic.example/img/wx.png");
        account.put("city", "天津");
        account.put("province", "天津");
        UMShareAPI.setTestAccount(account);
        try {
            // An empty uid must be refused; waiting for either outcome lets a wrongly closing
            // screen fail the assertion below instead of timing out.
            account.put("uid", "");
            LoginSteps.tap(login, R.id.iv_wx_login);
            waitFor(() -> login.isFinishing() || ShadowToast.showedToast("登录失败"));
            assertFalse(login.isFinishing());
            assertFalse(SpUtils.getBoolean("IS_LOGIN_SUCCESS"));
            account.put("uid", "wx-uid-1");
            LoginSteps.tap(login, R.id.iv_wx_login);
            waitFor(login::isFinishing);
        } finally {
            // The account is cleared in finally so that a failure here cannot leave it set for
            // later tests.
            UMShareAPI.setTestAccount(null);
        }
        // The server stores the WeChat user under its uid, with the account's name as nickname.
        assertEquals("微信游客", server.userInfo("wx-uid-1").get("nickname"));
        assertTrue(SpUtils.getBoolean("IS_LOGIN_BY_WX"));
        assertEquals("wx-uid-1", SpUtils.getString("WX_USER_ID"));
        assertEquals("微信游客", text(main, R.id.tv_username));
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }
}
