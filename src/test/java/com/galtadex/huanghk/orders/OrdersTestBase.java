package com.galtadex.huanghk.orders;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galtadex.huanghk.AppTestBase;
import com.galtadex.huanghk.R;
import com.galtadex.huanghk.ui.login.login.LoginActivity;
import com.galtadex.huanghk.ui.main.MainActivity;
import com.galtadex.huanghk.ui.shop.GoodsInfoActivity;
import com.galtadex.huanghk.ui.shop.PlaceOrderActivity;

/** Shared steps of the order tests: signing in through the login screen, reaching a product's order form. */
public abstract class OrdersTestBase extends AppTestBase {

    /** Makes an account, starts the app and signs in through the Mine tab's login screen. */
    protected MainActivity signIn(String tel) {
        server.addUser(tel, "secret88", "buyer");
        MainActivity main = startApp();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(3).select();
        waitFor(() -> true);
        main.findViewById(R.id.iv_header).performClick();
        LoginActivity login = next(main, LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_username)).setText(tel);
        ((EditText) login.findViewById(R.id.et_password)).setText("secret88");
        login.findViewById(R.id.tv_login).performClick();
        waitFor(login::isFinishing);
        return main;
    }

    /** Shop tab, the section's product by name, then its buy button: the order form. */
    protected PlaceOrderActivity orderForm(MainActivity main, String section, String product, Class<? extends Activity> detail) {
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).select();
        RecyclerView sections = main.findViewById(R.id.rv_goods_subtype);
        waitFor(() -> sections.getAdapter() != null && sections.getAdapter().getItemCount() > 0 && find(sections, product) != null);
        find(sections, product).findViewById(R.id.iv_img).performClick();
        Activity info = next(main, detail);
        info.findViewById(R.id.bt_buy).performClick();
        return next(info, PlaceOrderActivity.class);
    }

    protected PlaceOrderActivity orderForm(MainActivity main, String section, String product) {
        return orderForm(main, section, product, GoodsInfoActivity.class);
    }

    /** The list row (a direct child of a RecyclerView) whose texts include the given one. */
    protected static View find(View root, String text) {
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                View found = find(child, text);
                if (found != null) return found;
                if (root instanceof RecyclerView && texts(child).contains(text)) return child;
            }
        }
        return null;
    }

    /** Clicks the view and idles the main looper (ButterKnife's click debounce re-arms there). */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        waitFor(() -> true);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
