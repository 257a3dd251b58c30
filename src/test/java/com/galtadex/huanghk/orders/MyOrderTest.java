/*
 * Drives the My Orders screen across its four status tabs with orders booked on the test server:
 * thirteen in all, of which eleven are unpaid, one is paid and one is shipped. On the 全部 tab it
 * checks paging, including a page that fails offline, its retry and the end-of-list footer. It
 * then cancels an unpaid order and deletes it from the all tab, each behind its dialog, and
 * finally opens a paid order's detail. The list helper selects a tab and finds the fragment whose
 * "pos" argument matches it.
 */
package com.galtadex.huanghk.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galtadex.huanghk.R;
import com.galtadex.huanghk.http.response.BaseRsp;
import com.galtadex.huanghk.ui.main.MainActivity;
import com.galtadex.huanghk.ui.shop.MyOrderActivity;
import com.galtadex.huanghk.ui.shop.OrderInfoActivity;
import com.galtadex.huanghk.ui.shop.OrderListFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** My orders: the tabs by status, paging, cancel and delete after their dialogs, a row opening the order. */
public class MyOrderTest extends OrdersTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void tabsListCancelDeleteAndOpen() {
        MainActivity main = signIn("13800000021");
        String first = book("401", "", "2030-1-1");
        // Its play time comes as a date alone.
        ((List<Map<String, Object>>) server.order(first).get("order_detail")).get(0).put("play_time", "2030-01-01");
        // Nine here plus newest make ten orders of product 402. With first that gives eleven
        // unpaid orders, more than one page of ten.
        for (int i = 0; i < 9; i++) book("402", "", "2030-1-1");
        String newest = book("402", "", "2030-1-1");
        String paid = book("403", "", "2030-1-1");
        server.markPaid(paid);
        String shipped = book("501", address(), "");
        server.markPaid(shipped);
        server.markShipped(shipped);
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(3).select();
        // Idling the main looper lets the Mine tab attach its view before ll_order is clicked.
        waitFor(() -> true);
        main.findViewById(R.id.ll_order).performClick();
        MyOrderActivity orders = next(main, MyOrderActivity.class);
        assertEquals("[全部, 待付款, 已付款, 待收货]", texts(orders.findViewById(R.id.order_indicator)).toString());
        // 全部: 13 orders, newest first; the first-booked one comes with the second page.
        RecyclerView all = list(orders, 0);
        waitFor(() -> find(all, "订单编号: " + shipped) != null);
        assertEquals("待收货", text(find(all, "订单编号: " + shipped), R.id.tv_order_state));
        // Offline, the second page fails; back online, its retry brings that page.
        Runnable online = offline();
        // row scrolls to the last position, which asks for the second page while offline, so the
        // footer shows the retry text.
        View retry = row(all, "加载失败，点击重试");
        online.run();
        retry.performClick();
        assertTrue(texts(row(all, "订单编号: " + first)).contains("游玩时间:2030-01-01"));
        // The adapter counts the footer as well, so thirteen orders give fourteen items.
        assertEquals(13 + 1, all.getAdapter().getItemCount());
        // A later page that comes with no data ends load-more.
        for (Fragment page : orders.getSupportFragmentManager().getFragments()) {
            // Feeding an empty BaseRsp to the fragment at pos 0 makes it handle a later page that
            // has no data.
            if (page instanceof OrderListFragment && page.getArguments().getInt("pos") == 0) ((OrderListFragment) page).showMoreOrders(new BaseRsp<>());
        }
        row(all, "没有更多了");
        // 已付款 and 待收货.
        assertEquals(2 + 1, count(list(orders, 2)));
        RecyclerView receiving = list(orders, 3);
        assertEquals(1 + 1, count(receiving));
        // On a shipped row this button reads 查看详情 instead of offering a cancel.
        assertEquals("查看详情", text(find(receiving, "订单编号: " + shipped), R.id.tv_del_order));
        // 待付款 (11, first page 10): cancel the newest after its dialog.
        RecyclerView unpaid = list(orders, 1);
        // The first page of ten unpaid orders plus the footer.
        assertEquals(10 + 1, count(unpaid));
        row(unpaid, "订单编号: " + newest).findViewById(R.id.tv_del_order).performClick();
        assertEquals("确认取消此订单吗?", dialogText());
        confirm();
        waitFor(() -> "取消订单成功!".equals(ShadowToast.getTextOfLatestToast()));
        // After the cancel the list reloads: the eleventh unpaid order moves up into the first
        // page, so the count is back to 10 + 1 while newest is gone.
        waitFor(() -> find(unpaid, "订单编号: " + newest) == null && count(unpaid) == 10 + 1);
        // The cancel is also checked in the server's stored order, not only on screen.
        assertEquals("HasCancel", server.order(newest).get("order_status"));
        // 全部: the cancelled order is deleted after its dialog.
        RecyclerView again = list(orders, 0);
        assertEquals("已取消", text(row(again, "订单编号: " + newest), R.id.tv_order_state));
        row(again, "订单编号: " + newest).findViewById(R.id.tv_del_order).performClick();
        assertEquals("确定删除此订单吗?", dialogText());
        confirm();
        waitFor(() -> "订单删除成功!".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> find(again, "订单编号: " + newest) == null);
        assertNull(server.order(newest));
        // A row's 查看详情 opens the order.
        row(list(orders, 2), "订单编号: " + paid).findViewById(R.id.tv_del_order).performClick();
        OrderInfoActivity info = next(orders, OrderInfoActivity.class);
        assertEquals(paid, info.getIntent().getStringExtra("id"));
        waitFor(() -> "未使用".equals(text(info, R.id.tv_order_state)));
    }

    /** Selects the tab and waits for its list to load. */
    private static RecyclerView list(MyOrderActivity orders, int tab) {
        ((ViewGroup) orders.findViewById(R.id.order_indicator)).getChildAt(tab).performClick();
        // A one-element array lets the lambda hand the found list back out.
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment page : orders.getSupportFragmentManager().getFragments()) {
                // Several order fragments can be attached at once, so the one for this tab is
                // matched by its "pos" argument and must already have a view.
                if (page instanceof OrderListFragment && page.getArguments().getInt("pos") == tab && page.getView() != null) list[0] = page.getView().findViewById(R.id.recyclerView);
            }
            // The wait also needs at least one adapter item, so callers get a list whose first
            // load has arrived.
            return list[0] != null && list[0].getAdapter().getItemCount() > 0;
        });
        return list[0];
    }

    /**
     * The adapter's item count, which in these lists includes the footer row, hence the + 1 in the
     * assertions.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

}
