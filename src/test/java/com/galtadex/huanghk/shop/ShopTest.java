/*
 * Drives the shop end to end from MainActivity's 商城 tab against the stub server. Each test starts
 * the app, selects the tab, clicks rows of its section list and reads the started screens back
 * from Robolectric's shadows. Intent extras are compared with the server's catalogue and, for the
 * cart, with the cart the server keeps per phone number. The helpers chain together: shopTab waits
 * for the banner and four sections, goods and list index into them, login answers the
 * LoginActivity that a click without a session starts, and cart opens the cart once it has loaded.
 * The tall screen qualifier lets the section list lay out at least five children at once, which
 * the getChildAt lookups need.
 */
package com.galtadex.huanghk.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.galtadex.huanghk.AppTestBase;
import com.galtadex.huanghk.R;
import com.galtadex.huanghk.http.bean.shop.ShopCartBean;
import com.galtadex.huanghk.http.response.BaseRsp;
import com.galtadex.huanghk.ui.discovery.WebActivity;
import com.galtadex.huanghk.ui.login.login.LoginActivity;
import com.galtadex.huanghk.ui.main.MainActivity;
import com.galtadex.huanghk.ui.shop.GoodsInfoActivity;
import com.galtadex.huanghk.ui.shop.PlaceOrderActivity;
import com.galtadex.huanghk.ui.shop.ShopCartActivity;
import com.galtadex.huanghk.ui.shop.ShopFragment;
import com.galtadex.huanghk.ui.shop.SpecialListActivity;
import com.galtadex.huanghk.ui.shop.TourismCarInfoActivity;
import com.galtadex.huanghk.ui.shop.adapter.ShopCartListAdapter;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/** The shop's jobs, each run from MainActivity's 商城 tab against the stub server. */
@Config(qualifiers = "w400dp-h2000dp")
public class ShopTest extends AppTestBase {
    /**
     * Account for the cart test; its server-side cart is read back by this number after each
     * change.
     */
    private static final String TEL = "13800000005";

    /** ButterKnife's clicks stay off (a static flag) until the looper runs the post that turns them on again. */
    @After
    public void runPendingPosts() {
        // Runs after every test because the flag is static, so a test that ends with clicks off
        // would pass that state on to the next test.
        waitFor(() -> true);
    }

    /** Opens the 商城 tab and waits for its sections; returns the section list. */
    private RecyclerView shopTab(MainActivity main) {
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).select();
        // Child 0 of this list is the banner and children 1 to 4 are the ticket, specialty,
        // souvenir and tour-bus sections, so the wait needs more than four items and more than
        // four laid-out children.
        RecyclerView sections = main.findViewById(R.id.rv_goods_subtype);
        waitFor(() -> sections.getAdapter() != null && sections.getAdapter().getItemCount() > 4 && sections.getChildCount() > 4);
        return sections;
    }

    /** Logs in through the LoginActivity that `from` started. */
    private void login(Activity from, String tel) {
        // Registers the number with the stub server each time, always with the password typed
        // below.
        server.addUser(tel, "secret1", "游客");
        // The caller's last click must be the one that started LoginActivity from `from`.
        LoginActivity login = next(from, LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_username)).setText(tel);
        ((EditText) login.findViewById(R.id.et_password)).setText("secret1");
        login.findViewById(R.id.tv_login).performClick();
        // A successful login finishes the screen, so isFinishing signals that the session is in
        // place before the caller repeats its click.
        waitFor(login::isFinishing);
    }

    /** The first goods row of section n (0-based) of the shop tab. */
    private static View goods(RecyclerView sections, int n) {
        // Section n is child n + 1 because child 0 is the banner; e.g. goods(sections, 3) reads
        // child 4, the tour-bus section, whose first row is the bus with id 524.
        return ((RecyclerView) sections.getChildAt(n + 1).findViewById(R.id.rv_goods)).getChildAt(0);
    }

    /**
     * Pops the next started activity from the shadow (each call consumes one), checks its class
     * and returns it so the caller can compare extras.
     */
    private static Intent started(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void shopTabShowsSectionsAndOpensTheirScreens() {
        MainActivity main = startApp();
        RecyclerView sections = shopTab(main);
        // Each section row's texts run: type code, heading, 更多 link, then the first product's
        // name, price and original price.
        assertEquals(Arrays.asList("TICKET", "门票", "更多 >", "主景区门票", "¥ 120.00", "¥ 150.00", "索道往返票"),
                texts(sections.getChildAt(1)).subList(0, 7));
        assertEquals(Arrays.asList("SOUVENIR", "纪念品", "更多 >", "景区明信片", "¥ 12.00", "/ 10张"), texts(sections.getChildAt(3)).subList(0, 6));
        assertEquals(Arrays.asList("TOURISM_CAR", "游览车", "环山游览车"), texts(sections.getChildAt(4)).subList(0, 3));
        // Souvenirs show the tag line and the tour-bus section hides it; the rebind at the end of
        // this test depends on that difference.
        assertEquals(View.VISIBLE, sections.getChildAt(3).findViewById(R.id.tag_line).getVisibility());
        assertEquals(View.GONE, sections.getChildAt(4).findViewById(R.id.tag_line).getVisibility());

        // The banner's child 0 is its ViewPager; clicking the first page reports position 0 and
        // opens WebActivity with that banner's link and title.
        ViewPager bannerPages = (ViewPager) ((android.view.ViewGroup) sections.getChildAt(0).findViewById(R.id.banner)).getChildAt(0);
        bannerPages.getChildAt(0).performClick();
        Intent web = started(main, WebActivity.class);
        assertEquals("http://wx.scenic-mall.example/#/ticket", web.getStringExtra("url"));
        assertEquals("详情", web.getStringExtra("title"));

        sections.getChildAt(2).findViewById(R.id.tv_more).performClick();
        assertEquals("specialty", started(main, SpecialListActivity.class).getStringExtra("type"));
        goods(sections, 0).findViewById(R.id.iv_img).performClick();
        Intent ticket = started(main, GoodsInfoActivity.class);
        assertEquals(Arrays.asList("401", "ticket", "主景区门票", "120.00", "150.00"), Arrays.asList(ticket.getStringExtra("id"),
                ticket.getStringExtra("type"), ticket.getStringExtra("name"), ticket.getStringExtra("price"), ticket.getStringExtra("original_price")));
        // A specialty product carries a specifications extra instead of an original price.
        goods(sections, 1).findViewById(R.id.iv_img).performClick();
        Intent special = started(main, GoodsInfoActivity.class);
        assertEquals(Arrays.asList("501", "special", "250g"), Arrays.asList(special.getStringExtra("id"), special.getStringExtra("type"),
                special.getStringExtra("specifications")));
        // Tour-bus products open a different screen and pass the sale cycle as an int extra, 7
        // here.
        goods(sections, 3).findViewById(R.id.iv_img).performClick();
        Intent car = started(main, TourismCarInfoActivity.class);
        assertEquals("524", car.getStringExtra("id"));
        assertEquals(7, car.getIntExtra("saleCycle", 0));

        // Without a session the cart button only toasts and starts LoginActivity, which login then
        // answers.
        cartButton(main).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        login(main, "13800000001");
        // After login the same button opens the cart, which is empty for this new number.
        assertTrue(texts(cart(main).getWindow().getDecorView()).contains("购物车为空"));

        // Rebinds the tour-bus row's holder, whose 更多 link and tag line were hidden, with the
        // ticket section at position 1. This checks that the adapter makes both visible again
        // instead of keeping the state of its last binding. The raw Adapter cast allows a direct
        // onBindViewHolder call.
        RecyclerView.ViewHolder busHolder = sections.findViewHolderForAdapterPosition(4);
        ((RecyclerView.Adapter) sections.getAdapter()).onBindViewHolder(busHolder, 1); // the tour-bus row's holder, reused for tickets
        assertEquals(Arrays.asList("TICKET", View.VISIBLE, View.VISIBLE), Arrays.asList(texts(busHolder.itemView).get(0),
                busHolder.itemView.findViewById(R.id.tv_more).getVisibility(), busHolder.itemView.findViewById(R.id.tag_line).getVisibility()));
    }

    /** Opens section n's "更多" list from the shop tab and waits until it has shown its last page. */
    private SpecialListActivity list(MainActivity main, int n) {
        shopTab(main).getChildAt(n + 1).findViewById(R.id.tv_more).performClick();
        SpecialListActivity list = next(main, SpecialListActivity.class);
        // The end row 没有更多了 appears only after the last page has been added.
        waitFor(() -> texts(list.findViewById(R.id.recyclerView)).contains("没有更多了"));
        return list;
    }

    @Test
    public void productListsPageRefreshAndOpenTheProduct() {
        MainActivity main = startApp();
        SpecialListActivity specialties = list(main, 1);
        RecyclerView rows = specialties.findViewById(R.id.recyclerView);
        assertEquals("特产列表", text(specialties, R.id.tv_title));
        // Twelve items are eleven products over two pages plus the end row, which sits at position
        // 11.
        assertEquals(12, rows.getAdapter().getItemCount());
        assertEquals(Arrays.asList("高山云雾茶", "SPECIALTY", "¥ 68.00", "/250g"), texts(rows.getChildAt(0)));
        assertEquals("板栗", texts(rows.getChildAt(10)).get(0));
        // Counts list requests so far, so the wait below can expect exactly two more from the
        // refresh.
        int requests = Collections.frequency(server.requestLog(), "POST /api/cms/service/list");
        specialties.onRefresh();
        // The server logs page 2's request before the app adds its rows; the end row laid out at
        // position 11 after the refresh shows that both pages are in.
        waitFor(() -> Collections.frequency(server.requestLog(), "POST /api/cms/service/list") == requests + 2
                && rows.findViewHolderForAdapterPosition(11) != null && texts(rows.findViewHolderForAdapterPosition(11).itemView).contains("没有更多了"));
        // Still twelve after refreshing, so the refresh replaces the rows rather than appending a
        // second copy.
        assertEquals(12, rows.getAdapter().getItemCount());
        // Row 1 is the second specialty, id 502, which passes its specifications and price to the
        // detail screen.
        rows.getChildAt(1).performClick();
        Intent goods = started(specialties, GoodsInfoActivity.class);
        assertEquals(Arrays.asList("502", "special", "野生菌干货", "200g", "88.00"), Arrays.asList(goods.getStringExtra("id"),
                goods.getStringExtra("type"), goods.getStringExtra("name"), goods.getStringExtra("specifications"), goods.getStringExtra("price")));

        SpecialListActivity tickets = list(main, 0);
        RecyclerView ticketRows = tickets.findViewById(R.id.recyclerView);
        assertEquals("门票列表", text(tickets, R.id.tv_title));
        assertEquals(12, ticketRows.getAdapter().getItemCount());
        assertEquals("湖区游船票", texts(ticketRows.getChildAt(9)).get(0));
        // Row 9 of the ticket list is a ticket with both a price and an original price.
        ticketRows.getChildAt(9).performClick();
        Intent ticket = started(tickets, GoodsInfoActivity.class);
        assertEquals(Arrays.asList("411", "ticket", "50.00", "60.00"), Arrays.asList(ticket.getStringExtra("id"),
                ticket.getStringExtra("type"), ticket.getStringExtra("price"), ticket.getStringExtra("original_price")));
        assertEquals("纪念品列表", text(list(main, 2), R.id.tv_title));
    }

    @Test
    public void productListRetriesWhenTheNetworkReturns() {
        MainActivity main = startApp();
        // The 更多 click comes before the network is cut, but SpecialListActivity is only created by
        // next below, so its first network check already sees both connections gone.
        shopTab(main).getChildAt(2).findViewById(R.id.tv_more).performClick();
        ConnectivityManager network = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = network.getNetworkInfo(ConnectivityManager.TYPE_WIFI), mobile = network.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        SpecialListActivity specialties = next(main, SpecialListActivity.class);
        SwipeRefreshLayout pull = specialties.findViewById(R.id.swipeRefreshLayout);
        // With no network the pull-to-refresh stays disabled.
        assertFalse(pull.isEnabled());
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        // Refreshing once mobile is back enables the pull and starts loading page 1.
        specialties.onRefresh();
        assertTrue(pull.isEnabled());
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null); // page 1 is on its way; page 2 fails
        RecyclerView rows = specialties.findViewById(R.id.recyclerView);
        waitFor(() -> texts(rows).contains("加载失败，点击重试"));
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        // Position 10 is the failed end row, since page 1 held ten products at positions 0 to 9;
        // clicking it retries page 2.
        row(rows, 10).performClick();
        waitFor(() -> texts(rows).contains("没有更多了"));
        // After the retry: ten products, plus one more, plus the end row make twelve items.
        assertEquals(12, rows.getAdapter().getItemCount());
        // A response with no data still leaves the list on its end row.
        specialties.showMoreGoods(new BaseRsp<>());
        assertTrue(texts(rows).contains("没有更多了"));
    }

    private static View cartButton(MainActivity main) {
        waitFor(() -> true); // ButterKnife takes clicks again once the looper has run
        // Finds the shop page among MainActivity's fragments; returns null if none is attached.
        for (android.support.v4.app.Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof ShopFragment) return page.getView().findViewById(R.id.btn_goUser);
        }
        return null;
    }

    /** The cart screen opened by the shop tab's cart button, once its list has loaded. */
    private ShopCartActivity cart(MainActivity main) {
        cartButton(main).performClick();
        ShopCartActivity cart = next(main, ShopCartActivity.class);
        // Waits for either rows or the empty text, covering both outcomes of the load.
        waitFor(() -> ((RecyclerView) cart.findViewById(R.id.rv_goods_subtype)).getChildCount() > 0 || texts(cart.getWindow().getDecorView()).contains("购物车为空"));
        return cart;
    }

    @Test
    public void productDetailLoadsItsPageAddsToCartAndBuys() {
        MainActivity main = startApp();
        goods(shopTab(main), 0).findViewById(R.id.iv_img).performClick();
        GoodsInfoActivity detail = next(main, GoodsInfoActivity.class);
        WebView web = detail.findViewById(R.id.webView);
        // The ticket detail page's URL carries the product id and from=android.
        assertEquals("http://wx.scenic-mall.example/#/reserve?id=401&from=android", shadowOf(web).getLastLoadedUrl());
        assertEquals("门票详情", text(detail, R.id.tv_title));
        // Robolectric's WebView loads no page, so the test calls the client's onPageFinished
        // itself; this is what shows the bottom bar with the join and buy buttons.
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://wx.scenic-mall.example/#/reserve?id=401&from=android");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_bottom).getVisibility());

        // Without a session, joining starts LoginActivity; the second click after login adds the
        // product.
        detail.findViewById(R.id.bt_join).performClick();
        login(detail, "13800000003");
        detail.findViewById(R.id.bt_join).performClick();
        waitFor(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        detail.findViewById(R.id.bt_buy).performClick();
        Intent buy = started(detail, PlaceOrderActivity.class);
        assertEquals(Arrays.asList("401", "ticket", "主景区门票", "120.00"), Arrays.asList(buy.getStringExtra("id"),
                buy.getStringExtra("type"), buy.getStringExtra("name"), buy.getStringExtra("price")));
        // Finishing a page for id 402 makes the next join add product 402. The product added
        // therefore comes from the finished page's URL, not from the extras the screen was started
        // with.
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://wx.scenic-mall.example/#/reserve?id=402");
        waitFor(() -> true);
        detail.findViewById(R.id.bt_join).performClick();
        // The server's cart keeps entries in the order they were added: 401 first, then 402.
        waitFor(() -> server.cart("13800000003").size() == 2);
        assertEquals("402", server.cart("13800000003").get(1).get("product_id"));
        assertEquals(Arrays.asList("门票", "编辑", "主景区门票"), texts(cart(main).findViewById(R.id.rv_goods_subtype)).subList(0, 3));
    }

    @Test
    public void tourBusShowsItsPageAndBooksWithItsSaleCycle() {
        MainActivity main = startApp();
        goods(shopTab(main), 3).findViewById(R.id.iv_img).performClick();
        TourismCarInfoActivity bus = next(main, TourismCarInfoActivity.class);
        WebView web = bus.findViewById(R.id.webView);
        // Tour-bus pages come from another host and also carry the product id.
        assertEquals("http://wx.scenicarea.example/#/tourismCarDetail?id=524", shadowOf(web).getLastLoadedUrl());
        assertEquals("环山游览车", text(bus, R.id.tv_title));
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://wx.scenicarea.example/#/tourismCarDetail?id=524");
        assertEquals(View.VISIBLE, bus.findViewById(R.id.ll_bottom).getVisibility());
        bus.findViewById(R.id.bt_buy).performClick();
        login(bus, "13800000004");
        bus.findViewById(R.id.bt_buy).performClick();
        Intent book = started(bus, PlaceOrderActivity.class);
        // The booking passes type tourism_car and the unit 张 as its specifications.
        assertEquals(Arrays.asList("524", "tourism_car", "环山游览车", "40.00", "张"), Arrays.asList(book.getStringExtra("id"),
                book.getStringExtra("type"), book.getStringExtra("name"), book.getStringExtra("price"), book.getStringExtra("specifications")));
        // The sale cycle given on the shop tab reaches the order screen unchanged.
        assertEquals(7, book.getIntExtra("saleCycle", 0));
    }

    /** Adds the first product of shop-tab section n to the cart through its detail screen. */
    private void addToCart(MainActivity main, int n) {
        goods(shopTab(main), n).findViewById(R.id.iv_img).performClick();
        GoodsInfoActivity detail = next(main, GoodsInfoActivity.class);
        WebView web = detail.findViewById(R.id.webView);
        // Finishing the page with the URL it loaded shows the join button for the product that was
        // opened.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        // Clears toasts so the wait below cannot match an earlier add's success toast; without
        // this, a second addToCart would return before its own request was done.
        ShadowToast.reset();
        detail.findViewById(R.id.bt_join).performClick();
        waitFor(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void click(ShopCartActivity cart, int row, int id) {
        // Runs pending posts first so this click is not swallowed while clicks are still off after
        // the previous one.
        waitFor(() -> true);
        ((RecyclerView) cart.findViewById(R.id.rv_goods_subtype)).getChildAt(row).findViewById(id).performClick();
    }

    @Test
    public void cartSelectsTotalsChangesDeletesAndChecksOut() throws Exception {
        MainActivity main = startApp();
        shopTab(main);
        cartButton(main).performClick();
        login(main, TEL);
        // Adds the ticket (section 0), then the specialty (section 1); the server keeps them in
        // that order.
        addToCart(main, 0);
        addToCart(main, 1);
        ShopCartActivity cart = cart(main);
        RecyclerView rows = cart.findViewById(R.id.rv_goods_subtype);
        // The specialty is row 0 but entry 1 on the server, so later changes to row 0 are read
        // from server entry 1.
        assertEquals(Arrays.asList("特产", "编辑", "高山云雾茶", "¥ 68.00", "/ 250g", "× 1"), texts(rows.getChildAt(0)));
        assertEquals("主景区门票", texts(rows.getChildAt(1)).get(2));
        ((ShopCartBean) ((ShopCartListAdapter) rows.getAdapter()).getData().get(1)).create_time = "2026-12-16";
        rows.getAdapter().notifyItemChanged(1);
        waitFor(() -> texts(rows.getChildAt(1)).contains("游玩时间:  2026-12-16"));
        cart.findViewById(R.id.bt_buy).performClick();
        assertEquals("请选择需要下单的商品!", ShadowToast.getTextOfLatestToast());
        click(cart, 0, R.id.iv_select);
        // Selecting row 0 gives 68.00 × 1 = 68.0 and one item to check out.
        assertEquals(Arrays.asList("¥ 68.0", "结算(1)"), Arrays.asList(text(cart, R.id.tv_total_price), text(cart, R.id.bt_buy)));
        waitFor(() -> true);
        cart.findViewById(R.id.iv_select_all).performClick();
        // Select-all adds the 120.00 ticket: 68 + 120 = 188.0, with two items.
        assertEquals(Arrays.asList("¥ 188.0", "结算(2)"), Arrays.asList(text(cart, R.id.tv_total_price), text(cart, R.id.bt_buy)));
        waitFor(() -> true);
        cart.findViewById(R.id.bt_buy).performClick();
        Intent checkout = started(cart, PlaceOrderActivity.class);
        assertEquals("shopCart", checkout.getStringExtra("type"));
        // The checkout list holds product ids in display order, specialty first.
        assertEquals(Arrays.asList("501", "401"), checkout.getStringArrayListExtra("datas"));

        click(cart, 0, R.id.tv_edit);
        click(cart, 0, R.id.iv_add);
        // Raising the specialty to 2 gives 2 × 68 + 120 = 256.0, and the server's entry follows.
        waitFor(() -> "¥ 256.0".equals(text(cart, R.id.tv_total_price)));
        assertEquals(Arrays.asList("特产", "完成", "2", "删除"), texts(rows.getChildAt(0)));
        assertEquals("2", server.cart(TEL).get(1).get("number"));
        // Waits past the quantity buttons' throttle; a change made right after another only toasts
        // 请勿频繁操作~, as the immediate subtract below shows.
        Thread.sleep(600);
        click(cart, 0, R.id.iv_sub);
        waitFor(() -> "¥ 188.0".equals(text(cart, R.id.tv_total_price)));
        assertEquals("1", server.cart(TEL).get(1).get("number"));
        click(cart, 0, R.id.iv_sub);
        assertEquals("请勿频繁操作~", ShadowToast.getTextOfLatestToast());
        Thread.sleep(600);
        // After the wait the throttle lets the click through, but the quantity is already 1 and
        // cannot go lower.
        click(cart, 0, R.id.iv_sub);
        assertEquals("不能再减了!", ShadowToast.getTextOfLatestToast());
        click(cart, 0, R.id.tv_delete);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定要删除吗?", ((TextView) confirm.findViewById(R.id.tv_toast_content)).getText().toString());
        // Confirming deletes the specialty; the ticket stays selected, so the total becomes 120.0
        // with one item.
        confirm.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("¥ 120.0", "结算(1)"), Arrays.asList(text(cart, R.id.tv_total_price), text(cart, R.id.bt_buy)));
        assertEquals(1, server.cart(TEL).size());
        assertEquals("401", server.cart(TEL).get(0).get("product_id"));
    }
}
