package com.galtadex.huanghk.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galtadex.huanghk.AppTestBase;

/** Shared steps of the Home and Discovery tests: finding a tab's page and tapping list rows. */
public abstract class TabTestBase extends AppTestBase {

    protected static <T extends Fragment> T page(AppCompatActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A tap, then the main looper idles (ButterKnife's click debouncing re-enables clicks there). */
    protected static void tap(View view) {
        shown(view).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Scrolls the list to the row, lays it out and taps the row's own view. */
    protected static void clickRow(RecyclerView list, int position) {
        row(list, position).performClick();
    }

    private static void layout(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    /** Lays the list out from its top and scrolls it down to its end, as a finger would. */
    protected static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(0);
        layout(list);
        list.scrollBy(0, 100000);
    }

    /** Hands the intent to the running instance, as the system does for a singleTask screen. */
    protected static void deliver(Activity to, Intent intent) {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(to, intent);
    }

    /** The URL the screen's WebView was told to load last. */
    protected static String loadedUrl(Activity activity, int webViewId) {
        return shadowOf((android.webkit.WebView) activity.findViewById(webViewId)).getLastLoadedUrl();
    }

    /** Stops the stub server, so that requests fail, or starts it again on a new port. */
    protected static void serverUp(boolean up) throws java.io.IOException {
        if (!up) {
            server.stop();
            return;
        }
        server.start();
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    /** The intent the activity started last, checked to be for the given screen. */
    protected static Intent started(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
