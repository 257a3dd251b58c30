package com.galtadex.huanghk.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.galtadex.huanghk.R;
import com.galtadex.huanghk.ui.main.MainActivity;
import com.galtadex.huanghk.ui.shop.OrderInfoActivity;
import com.galtadex.huanghk.ui.shop.PlaceOrderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Placing orders: a ticket with its holder's fields, goods to an address, a tour bus, a cart. */
public class PlaceOrderTest extends OrdersTestBase {

    @Test
    public void ticketOrderChecksHolderAndOpensTheNewOrder() {
        MainActivity main = signIn("13800000001");
        PlaceOrderActivity form = orderForm(main, "门票", "主景区门票");
        assertEquals("门票预订", text(form, R.id.tv_title));
        String[][] steps = {
                {"", "", "", "", "请输入取票人姓名!"},
                {"张三", "", "", "", "请输入取票人手机号码!"},
                {"张三", "12345", "", "", "请输入正确的手机号码!"},
                {"张三", "13912345678", "", "", "请输入身份证号码!"},
                {"张三", "13912345678", "1234", "", "身份证号码格式有误,请重新输入!"},
                {"张三", "13912345678", "110101199003071233", "a@", "请输入正确的邮箱地址!"},
        };
        for (String[] step : steps) {
            type(form, R.id.et_user_name, step[0]);
            type(form, R.id.et_user_tel, step[1]);
            type(form, R.id.et_user_id, step[2]);
            type(form, R.id.et_user_email, step[3]);
            click(form, R.id.bt_commit_order);
            assertEquals(step[4], ShadowToast.getTextOfLatestToast());
        }
        assertEquals(false, server.requestLog().contains("POST /api/app/bookOrder"));
        type(form, R.id.et_user_email, "");
        click(form, R.id.iv_add);
        assertEquals("¥ 240.0", text(form, R.id.tv_total_price));
        click(form, R.id.bt_commit_order);
        waitFor(form::isFinishing);
        assertEquals("订单提交成功!", ShadowToast.getTextOfLatestToast());
        OrderInfoActivity info = next(form, OrderInfoActivity.class);
        String orderNo = text(info, R.id.tv_order_no);
        waitFor(() -> !text(info, R.id.tv_order_no).isEmpty());
        Map<String, Object> order = server.order(text(info, R.id.tv_order_no));
        assertEquals("240.00", order.get("product_total_price"));
        assertEquals("待付款", text(info, R.id.tv_order_state));
        assertEquals("张三", text(info, R.id.tv_user_name));
    }
}
