package com.galtadex.huanghk.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.widget.EditText;

import com.galtadex.huanghk.R;
import com.galtadex.huanghk.ui.login.login.LoginActivity;
import com.galtadex.huanghk.ui.main.MainActivity;

import org.robolectric.Robolectric;

/**
 * Logs in through the app's own screens, for any test: Mine tab, the header opens LoginActivity, phone and password,
 * "登录"; returns once the login screen has closed. The account must exist on the stub server (server.addUser).
 */
public final class LoginSteps {
    private LoginSteps() {
    }

    /** Opens LoginActivity from the Mine tab of a logged-out app. */
    public static LoginActivity openLogin(MainActivity main) {
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(3).select();
        tap(main, R.id.iv_header);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /** Types phone and password into the login screen and taps "登录". */
    public static void submit(LoginActivity login, String tel, String password) {
        ((EditText) login.findViewById(R.id.et_username)).setText(tel);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        tap(login, R.id.tv_login);
    }

    /** Clicks the view and idles the main looper, so that ButterKnife's debounced clicks take the next tap too. */
    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs the app in with this account; fails the test unless the login screen closes within 10 s. */
    public static void logIn(MainActivity main, String tel, String password) {
        LoginActivity login = openLogin(main);
        submit(login, tel, password);
        for (long end = System.currentTimeMillis() + 10000; !login.isFinishing(); ) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("login as " + tel + " did not succeed");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
