package com.galtadex.huanghk.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galtadex.huanghk.AppTestBase;
import com.galtadex.huanghk.R;
import com.galtadex.huanghk.ui.login.login.LoginActivity;
import com.galtadex.huanghk.ui.main.MainActivity;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Steps the Mine tab's tests share: the tab, logging in through the app, clicks, rows, dialogs. */
public abstract class MineTestBase extends AppTestBase {

    /** Selects the Mine tab and returns its page. */
    protected static View mineTab(MainActivity main) {
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(3).select();
        waitFor(() -> true);
        return ((FragmentStatePagerAdapter) ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter()).getItem(3).getView();
    }

    /** Logs in from the Mine tab's header; returns the tab's page. */
    protected View loggedIn(MainActivity main, String tel, String password) {
        View mine = mineTab(main);
        click(mine.findViewById(R.id.iv_header));
        login(next(main, LoginActivity.class), tel, password);
        return mine;
    }

    protected static void login(LoginActivity login, String tel, String password) {
        type(login, R.id.et_username, tel);
        type(login, R.id.et_password, password);
        click(login, R.id.tv_login);
        waitFor(login::isFinishing);
    }

    /** Clicks, then idles the main looper (ButterKnife's listener takes clicks again only after that). */
    protected static void click(View view) {
        shown(view).performClick();
        waitFor(() -> true);
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void type(Activity activity, int id, String text) {
        shown((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The class (or, implicit, the action) of the activity started last, or null. */
    protected static String started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
    }

    /** Clicks confirm or cancel in the delete_dialog_layout dialog shown last. */
    protected static void answerDialog(boolean confirm) {
        click(ShadowDialog.getLatestDialog().findViewById(confirm ? R.id.tv_commit : R.id.tv_cancle));
    }

    /** Lays the list out, which also binds a load-more footer in view. */
    protected static void layout(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** Hands a finished screen's result back to the screen that started it. */
    protected static void result(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        waitFor(() -> true);
    }

    protected static void assertToast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }
}
