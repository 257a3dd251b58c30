package com.galtadex.huanghk.orders;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galtadex.huanghk.AppTestBase;
import com.galtadex.huanghk.api.AddressApi;
import com.galtadex.huanghk.api.CheckoutApi;
import com.galtadex.huanghk.http.response.BaseRsp;
import com.galtadex.huanghk.R;
import com.galtadex.huanghk.ui.login.login.LoginActivity;
import com.galtadex.huanghk.ui.main.MainActivity;
import com.galtadex.huanghk.ui.shop.AddressActivity;
import com.galtadex.huanghk.ui.shop.MyOrderActivity;
import com.galtadex.huanghk.ui.shop.OrderInfoActivity;
import com.galtadex.huanghk.ui.shop.PlaceOrderActivity;
import com.ywp.addresspickerlib.AddressPickerView;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/** Shared steps of the order tests: signing in, reaching an order form or an order, booking through the app's api. */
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

    /** Shop tab, the product's tile, its detail screen: the product tile's detail screen, its page loaded (which shows its buttons). */
    protected <T extends Activity> T product(MainActivity main, String product, Class<T> detail) {
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).select();
        row(main.findViewById(R.id.rv_goods_subtype), product).findViewById(R.id.iv_img).performClick();
        T info = next(main, detail);
        WebView web = info.findViewById(R.id.webView);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        return info;
    }

    /** The product's detail screen, then its buy button: the order form. */
    protected PlaceOrderActivity orderForm(MainActivity main, String product, Class<? extends Activity> detail) {
        Activity info = product(main, product, detail);
        info.findViewById(R.id.bt_buy).performClick();
        return next(info, PlaceOrderActivity.class);
    }

    /** Books an order of one product through the app's own api class, as the order form sends it; its order number. */
    protected static String book(String productId, String addressId, String playDay) {
        return await(new CheckoutApi().bookOrder(params("addressId", addressId, "name", "郑一", "tel", "13900001111",
                "idCard", "110101199003071233", "idsStr", "[\"" + productId + "\"]", "numbersStr", "[\"1\"]",
                "playTimesStr", "[\"" + playDay + "\"]", "orderType", addressId.isEmpty() ? "2" : "1"))).getData().orderNo;
    }

    /** Adds a default address through the app's own api class; its id. */
    protected static String address() {
        return ((BaseRsp<?>) await(new AddressApi().addAddress(params("tel", "13711110000", "full_name", "冯二",
                "area", "上海市黄浦区", "address", "南京路1号", "is_default", "Y")))).id;
    }

    private static Map<String, String> params(String... pairs) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) params.put(pairs[i], pairs[i + 1]);
        return params;
    }

    @SuppressWarnings("unchecked")
    private static <T> T await(Observable<T> call) {
        Object[] out = new Object[1];
        call.subscribe(result -> out[0] = result, error -> out[0] = error);
        waitFor(() -> out[0] != null);
        if (out[0] instanceof Throwable) throw new AssertionError((Throwable) out[0]);
        return (T) out[0];
    }

    /** Mine tab, my orders, the 全部 list, then the order's line: its detail screen, loaded. */
    protected OrderInfoActivity openOrder(MainActivity main, String orderNo) {
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(3).select();
        waitFor(() -> true);
        main.findViewById(R.id.ll_order).performClick();
        MyOrderActivity orders = next(main, MyOrderActivity.class);
        View[] list = new View[1];
        waitFor(() -> (list[0] = orders.findViewById(R.id.recyclerView)) != null && find(list[0], "订单编号: " + orderNo) != null);
        ((RecyclerView) find(list[0], "订单编号: " + orderNo).findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.ll_content).performClick();
        OrderInfoActivity info = next(orders, OrderInfoActivity.class);
        waitFor(() -> orderNo.equals(text(info, R.id.tv_order_no)) && info.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE);
        return info;
    }

    /** Presses the confirm button of the dialog shown last (delete_dialog_layout). */
    protected static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();
        waitFor(() -> true);
    }

    protected static String dialogText() {
        return text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_toast_content), R.id.tv_toast_content);
    }

    /** Hands the result that the finished activity set back to the activity that started it. */
    protected static void returnResult(Activity caller, Activity started) {
        ShadowActivity finished = shadowOf(started);
        shadowOf(caller).receiveResult(started.getIntent(), finished.getResultCode(), finished.getResultIntent());
        waitFor(() -> true);
    }

    /**
     * Once the book shows 新增收货地址 (its bar appears with the first list result), opens the address form, fills it,
     * picks 北京市东城区 in the area picker, saves, and waits for the list row.
     */
    protected static void addAddress(AddressActivity book, String name, String tel, String street, boolean isDefault) {
        waitFor(() -> book.findViewById(R.id.tv_add).isShown() && "新增收货地址".equals(text(book, R.id.tv_add)));
        click(book, R.id.tv_add);
        type(book, R.id.et_add_name, name);
        type(book, R.id.et_add_tel, tel);
        pickArea(book);
        type(book, R.id.et_detailed_address, street);
        if (isDefault) book.findViewById(R.id.switch_bt).performClick();
        click(book, R.id.tv_add);
        waitFor(() -> find(book.findViewById(R.id.rv_address), name) != null);
    }

    protected static void pickArea(Activity activity) {
        click(activity, R.id.rl_city_choose);
        AddressPickerView picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.apvAddress);
        for (int i = 0; i < 3; i++) ((ListView) picker.getChildAt(1)).performItemClick(null, 0, 0);
        picker.getChildAt(2).performClick();
        waitFor(() -> true);
    }

    /** The row showing the text, scrolling the list through its positions until one shows it. */
    protected static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        waitFor(() -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount() && found[0] == null; i++) {
                list.scrollToPosition(i);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                found[0] = find(list, text);
            }
            return found[0] != null;
        });
        return found[0];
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
        type(activity.getWindow().getDecorView(), id, text);
    }

    protected static void type(View row, int id, String text) {
        ((TextView) row.findViewById(id)).setText(text);
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
