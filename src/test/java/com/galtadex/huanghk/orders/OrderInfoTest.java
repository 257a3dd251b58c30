/*
 * Exercises the order detail screen against the test server at each stage of an order. The stages
 * are: unpaid with pay and cancel, cancelled with delete, shipped with confirm receipt, and paid
 * tickets refunded inside and outside their window. It also covers the login redirect when the
 * screen is opened without a session. Each test signs in with its own phone number, books through
 * the app's api, sets server state, then opens the order through My Orders. It drives buttons and
 * dialogs and checks both the screen and the stored order. tv_pay and tv_del_order change role
 * with the status: tv_pay pays, confirms receipt or asks for a refund, and tv_del_order cancels,
 * deletes or is hidden.
 */
package com.galtadex.huanghk.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galtadex.huanghk.R;
import com.galtadex.huanghk.ui.login.login.LoginActivity;
import com.galtadex.huanghk.ui.main.MainActivity;
import com.galtadex.huanghk.ui.shop.OrderInfoActivity;
import com.galtadex.huanghk.utils.event.LoginStateEvent;

import androidx.test.platform.app.InstrumentationRegistry;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The order's detail: its status and buttons, paying, cancel, delete, confirm receipt, refund. */
public class OrderInfoTest extends OrdersTestBase {

    @Test
    public void payingThroughEitherSdkLeavesTheOrderUnpaid() {
        MainActivity main = signIn("13800000031");
        String orderNo = book("401", "", "2030-1-1");
        OrderInfoActivity info = openOrder(main, orderNo);
        assertEquals("待付款", text(info, R.id.tv_order_state));
        assertEquals("未支付", text(info, R.id.tv_pay_time));
        // One unit of product 401; the detail screen shows two decimals.
        assertEquals("¥ 120.00", text(info, R.id.tv_order_total_price));
        assertEquals("取消订单", text(info, R.id.tv_del_order));
        // Offline, a committed method closes its loading dialog with the toast.
        Runnable online = offline();
        click(info, R.id.tv_pay);
        // A method must be chosen before commit, otherwise the commit only toasts, as the loop
        // below shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_alipay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_commit).performClick();
        assertEquals("你的网络不给力,请检查网络", ShadowToast.getTextOfLatestToast());
        // The latest dialog here is the loading dialog opened by the commit, and the failed
        // request must dismiss it.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        online.run();
        // Each round opens a new pay dialog. It commits once with no method, which must toast,
        // then picks the method and commits again.
        for (int method : new int[]{R.id.rl_alipay, R.id.rl_wxpay}) {
            assertEquals("立即支付", text(info, R.id.tv_pay));
            click(info, R.id.tv_pay);
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.tv_pay_commit).performClick();
            assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
            dialog.findViewById(method).performClick();
            dialog.findViewById(R.id.tv_pay_commit).performClick();
            // Each method posts to its own server path, and waiting on the request log shows the
            // request was sent.
            String path = method == R.id.rl_alipay ? "POST /macro/app/ali/pay" : "POST /macro/app/wxpay";
            waitFor(() -> server.requestLog().contains(path));
            // Only the alipay round waits for a failure toast; the wxpay round waits only for its
            // request.
            if (method == R.id.rl_alipay) waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
            // Back from the pay app: the reload shows the order still unpaid.
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(info);
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(info);
            // ll_bottom becomes visible again once the reload has arrived, so the status read next
            // is the server's.
            waitFor(() -> info.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE);
            assertEquals("待付款", text(info, R.id.tv_order_state));
        }
        // Neither method changed the server's pay status.
        assertEquals("NoPay", server.order(orderNo).get("pay_status"));
        // Left within two seconds of a payment success: its delayed reload does not run.
        EventBus.getDefault().post(new LoginStateEvent("支付成功"));
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(info);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(info);
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(info);
        // Waiting 2.5 s outlasts the two-second delay, so any pending reload would fire against
        // the destroyed activity, and the test passes only if nothing throws meanwhile.
        long end = System.currentTimeMillis() + 2500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void backFromLoginLeavesTheOrder() {
        // Built with an order id but no signed-in user. setup runs the activity through resume,
        // and it then starts the login screen.
        ActivityController<OrderInfoActivity> order = Robolectric.buildActivity(OrderInfoActivity.class, new Intent().putExtra("id", "1")).setup();
        Intent login = shadowOf(order.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The result is delivered after a pause, the order the platform uses when returning from a
        // started activity.
        order.pause();
        shadowOf(order.get()).receiveResult(login, Activity.RESULT_CANCELED, null);
        // A cancelled login must finish the order screen instead of leaving it empty.
        assertTrue(order.get().isFinishing());
        order.stop().destroy();
    }

    @Test
    public void cancelThenDelete() {
        MainActivity main = signIn("13800000032");
        // An empty address id books with orderType 2, an order with a play day.
        String orderNo = book("402", "", "2030-1-1");
        OrderInfoActivity info = openOrder(main, orderNo);
        click(info, R.id.tv_del_order);
        assertEquals("确定要取消订单吗?", dialogText());
        confirm();
        waitFor(() -> "订单取消成功!".equals(ShadowToast.getTextOfLatestToast()) && "已取消".equals(text(info, R.id.tv_order_state)));
        // Once cancelled, the pay button is hidden and tv_del_order switches from cancel to
        // delete.
        assertEquals(View.GONE, info.findViewById(R.id.tv_pay).getVisibility());
        assertEquals("删除订单", text(info, R.id.tv_del_order));
        click(info, R.id.tv_del_order);
        assertEquals("确定要删除订单吗?", dialogText());
        confirm();
        // The delete's confirmation is looked up among the window's texts, not in the toast.
        waitFor(() -> texts(info.getWindow().getDecorView()).contains("订单已删除"));
        assertEquals(null, server.order(orderNo));
    }

    @Test
    public void shippedGoodsConfirmReceipt() {
        MainActivity main = signIn("13800000033");
        // address() adds a default address, whose receiver and full address the detail screen
        // shows.
        String orderNo = book("501", address(), "");
        server.markPaid(orderNo);
        server.markShipped(orderNo);
        OrderInfoActivity info = openOrder(main, orderNo);
        assertEquals("待收货", text(info, R.id.tv_order_state));
        assertEquals("冯二", text(info, R.id.tv_special_take_goods_name));
        assertEquals("上海市黄浦区南京路1号", text(info, R.id.tv_special_take_goods_address));
        // A shipped order can be neither cancelled nor deleted, so the button is gone.
        assertEquals(View.GONE, info.findViewById(R.id.tv_del_order).getVisibility());
        click(info, R.id.tv_pay);
        assertEquals("确定已收到货吗?", dialogText());
        confirm();
        waitFor(() -> "确认收货成功!".equals(ShadowToast.getTextOfLatestToast()) && "已收货".equals(text(info, R.id.tv_order_state)));
        assertEquals("Received", server.order(orderNo).get("order_status"));
    }

    @Test
    public void refundWithinTheWindowAndAfterIt() {
        MainActivity main = signIn("13800000034");
        // A paid ticket whose play day is still ahead shows 未使用, and tv_pay asks for a refund.
        String open = book("404", "", "2030-1-1");
        server.markPaid(open);
        OrderInfoActivity info = openOrder(main, open);
        assertEquals("未使用", text(info, R.id.tv_order_state));
        click(info, R.id.tv_pay);
        assertEquals("确定申请退款吗?", dialogText());
        confirm();
        // A successful refund request finishes the detail screen.
        waitFor(() -> "申请退款成功".equals(ShadowToast.getTextOfLatestToast()) && info.isFinishing());
        assertEquals("Refund", server.order(open).get("order_status"));
        // The refund also posts to the suggestion endpoint.
        assertTrue(server.requestLog().contains("POST /macro/order/suggestion"));
        // A ticket for today: its refund window closed when the day began.
        java.util.Calendar today = java.util.Calendar.getInstance();
        // Today in year-month-day form with no zero padding; MONTH is zero-based, hence the + 1.
        String closed = book("405", "", today.get(java.util.Calendar.YEAR) + "-" + (today.get(java.util.Calendar.MONTH) + 1) + "-" + today.get(java.util.Calendar.DAY_OF_MONTH));
        server.markPaid(closed);
        OrderInfoActivity late = openOrder(main, closed);
        click(late, R.id.tv_pay);
        // Past the deadline the screen only toasts and shows a dialog pointing to customer
        // service. No refund is sent, so the status stays NoUse.
        assertEquals("已经过了退款截止时间，请联系客服", ShadowToast.getTextOfLatestToast());
        assertEquals("请拨打客服热线：400-000-0000，申请退货退款。", dialogText());
        assertEquals("NoUse", server.order(closed).get("order_status"));
    }

}
