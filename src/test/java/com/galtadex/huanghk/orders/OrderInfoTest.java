package com.galtadex.huanghk.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.galtadex.huanghk.R;
import com.galtadex.huanghk.ui.main.MainActivity;
import com.galtadex.huanghk.ui.shop.OrderInfoActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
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
        assertEquals("¥ 120.00", text(info, R.id.tv_order_total_price));
        assertEquals("取消订单", text(info, R.id.tv_del_order));
        for (int method : new int[]{R.id.rl_alipay, R.id.rl_wxpay}) {
            assertEquals("立即支付", text(info, R.id.tv_pay));
            click(info, R.id.tv_pay);
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.tv_pay_commit).performClick();
            assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
            dialog.findViewById(method).performClick();
            dialog.findViewById(R.id.tv_pay_commit).performClick();
            String path = method == R.id.rl_alipay ? "POST /macro/app/ali/pay" : "POST /macro/app/wxpay";
            waitFor(() -> server.requestLog().contains(path));
            if (method == R.id.rl_alipay) waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
            // Back from the pay app: the reload shows the order still unpaid.
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(info);
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(info);
            waitFor(() -> info.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE);
            assertEquals("待付款", text(info, R.id.tv_order_state));
        }
        assertEquals("NoPay", server.order(orderNo).get("pay_status"));
    }
}
