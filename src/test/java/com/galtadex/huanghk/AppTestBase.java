package com.galtadex.huanghk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtadex.huanghk.ui.main.MainActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * Runs the app under Robolectric against the stub server: the JVM's proxy settings send the app's
 * own hosts to it, so no host of the app changes.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer();
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private final List<ActivityController<MainActivity>> apps = new ArrayList<>();

    /** Starts the app as the launcher does. */
    protected MainActivity startApp() {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        apps.add(app);
        return app.get();
    }

    /**
     * Ends the apps the test started, so that their EventBus subscribers don't hear later tests,
     * and drops the toast that ToastHelper keeps, which belongs to this test's application.
     */
    @After
    public void closeApps() throws Exception {
        for (ActivityController<MainActivity> app : apps) {
            app.pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes clicks again once the looper has run
        java.lang.reflect.Field toast = com.galtadex.huanghk.utils.ToastHelper.class.getDeclaredField("currentToast");
        toast.setAccessible(true);
        toast.set(null, null);
    }

    /** The activity that the given one started last, created, started and resumed. */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /** Idles the main looper until the condition holds, while the app's io threads work. */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 30000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    /** Every text that the view tree shows, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /**
     * Scrolls the view into sight as a finger would and fails unless the window shows it at a size
     * (performClick alone also reaches a view of no size). A pager's scroll to a newly selected tab
     * runs first, frame by frame, as the screen would draw it.
     */
    protected static <T extends View> T shown(T view) {
        for (android.view.ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            for (int frame = 0; parent instanceof android.support.v4.view.ViewPager && frame < 60; frame++) {
                android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) parent;
                if (pager.getScrollX() == pager.getCurrentItem() * pager.getWidth()) break;
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
                pager.computeScroll();
            }
        }
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        if (!view.getGlobalVisibleRect(new android.graphics.Rect())) {
            fail("not shown at the window's size: " + view);
        }
        return view;
    }

    /** The row's view, after scrolling the list to it and letting the window lay it out. */
    protected static View row(android.support.v7.widget.RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A pull on the SwipeRefreshLayout: its spinner starts and the listener the screen set on it is called. */
    protected static void pull(View swipe) {
        ((android.support.v4.widget.SwipeRefreshLayout) swipe).setRefreshing(true);
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) org.robolectric.util.ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
    }

    /** Takes the device's networks away; the step returned gives them back. */
    protected static Runnable offline() {
        android.net.ConnectivityManager network = (android.net.ConnectivityManager) app().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo wifi = network.getNetworkInfo(android.net.ConnectivityManager.TYPE_WIFI), mobile = network.getNetworkInfo(android.net.ConnectivityManager.TYPE_MOBILE);
        shadowOf(network).setNetworkInfo(android.net.ConnectivityManager.TYPE_WIFI, null);
        shadowOf(network).setNetworkInfo(android.net.ConnectivityManager.TYPE_MOBILE, null);
        return () -> {
            shadowOf(network).setNetworkInfo(android.net.ConnectivityManager.TYPE_WIFI, wifi);
            shadowOf(network).setNetworkInfo(android.net.ConnectivityManager.TYPE_MOBILE, mobile);
        };
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static android.content.Context app() {
        return RuntimeEnvironment.getApplication();
    }
}
