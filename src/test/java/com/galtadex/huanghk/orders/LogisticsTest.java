/*
 * Checks the tracking row of an order's detail screen against the test server. A paid order that
 * was never shipped shows a placeholder and only toasts when the row is tapped. A shipped order,
 * once its receipt is confirmed, opens a tracking screen that lists its steps newest first. Server
 * state is set directly with markPaid and markShipped before each order is opened.
 */
package com.galtadex.huanghk.orders;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.galtadex.huanghk.R;
import com.galtadex.huanghk.ui.main.MainActivity;
import com.galtadex.huanghk.ui.shop.LogisticsActivity;
import com.galtadex.huanghk.ui.shop.OrderInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Tracking a shipped order from its detail screen; an unshipped one has none to open. */
public class LogisticsTest extends OrdersTestBase {

    @Test
    public void shippedOrderShowsItsTrackingSteps() {
        MainActivity main = signIn("13800000041");
        String addressId = address();
        // A non-empty address id makes book send orderType 1, the kind delivered to an address.
        // This order is paid but never shipped, so it has no tracking.
        String waiting = book("502", addressId, "");
        server.markPaid(waiting);
        OrderInfoActivity unsent = openOrder(main, waiting);
        waitFor(() -> "暂无物流信息".equals(text(unsent, R.id.tv_special_express_info)));
        // With no tracking, tapping the row only toasts and starts no screen, unlike the shipped
        // order below.
        click(unsent, R.id.rl_express_info);
        assertEquals("暂无物流信息!", ShadowToast.getTextOfLatestToast());

        String orderNo = book("503", addressId, "");
        server.markPaid(orderNo);
        server.markShipped(orderNo);
        OrderInfoActivity info = openOrder(main, orderNo);
        waitFor(() -> "快件已揽收".equals(text(info, R.id.tv_special_express_info)));
        // On a shipped order tv_pay serves as confirm receipt, and confirming it advances the
        // latest tracking step to signed for.
        click(info, R.id.tv_pay);
        confirm();
        waitFor(() -> "已收货".equals(text(info, R.id.tv_order_state)) && "快件已签收".equals(text(info, R.id.tv_special_express_info)));
        click(info, R.id.rl_express_info);
        LogisticsActivity tracking = next(info, LogisticsActivity.class);
        waitFor(() -> "已签收".equals(text(tracking, R.id.tv_state)));
        assertEquals("物流信息", text(tracking, R.id.tv_title));
        assertEquals("顺丰速运", text(tracking, R.id.tv_wlgs));
        assertEquals("SF" + orderNo, text(tracking, R.id.tv_logistics_no));
        RecyclerView steps = tracking.findViewById(R.id.recyclerView);
        // Two steps, signed for and then collected, so the list runs newest first.
        waitFor(() -> steps.getChildCount() == 2);
        // Only the first text of the row is compared, since the row holds more texts after it.
        assertEquals("[快件已签收]", texts(steps.getChildAt(0)).subList(0, 1).toString());
        assertEquals("快件已揽收", texts(steps.getChildAt(1)).get(0));
    }
}
