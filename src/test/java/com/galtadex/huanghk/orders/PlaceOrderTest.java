/*
 * Covers the order form reached from a product's detail screen or from the cart, with a title for
 * each kind. The ticket form checks the holder's fields one by one before sending anything. The
 * goods form needs an address picked from the address book, and the tour bus form limits its date
 * picker to a sale window. The cart form mixes ticket and goods rows. A successful submit finishes
 * the form and opens the new order's detail, or My Orders from the cart, and the stored order on
 * the test server is checked for total, quantity and play time. Helpers at the end open the cart
 * form, submit, fill a holder and format days from today.
 */
package com.galtadex.huanghk.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galtadex.huanghk.R;
import com.galtadex.huanghk.ui.main.MainActivity;
import com.galtadex.huanghk.ui.shop.AddressActivity;
import com.galtadex.huanghk.ui.shop.GoodsInfoActivity;
import com.galtadex.huanghk.ui.shop.MyOrderActivity;
import com.galtadex.huanghk.ui.shop.OrderInfoActivity;
import com.galtadex.huanghk.ui.shop.PlaceOrderActivity;
import com.galtadex.huanghk.ui.shop.ShopCartActivity;
import com.galtadex.huanghk.ui.shop.ShopFragment;
import com.galtadex.huanghk.ui.shop.TourismCarInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/** Placing orders: a ticket with its holder's fields, goods to an address, a tour bus, a cart. */
public class PlaceOrderTest extends OrdersTestBase {

    @Test
    public void ticketOrderChecksHolderAndOpensTheNewOrder() {
        MainActivity main = signIn("13800000001");
        PlaceOrderActivity form = orderForm(main, "主景区门票", GoodsInfoActivity.class);
        assertEquals("门票预订", text(form, R.id.tv_title));
        // The log size now, so the check below looks only at requests sent by these failing
        // submits.
        int sent = server.requestLog().size();
        // Each step fills name, phone, id and e-mail, and fixes the previous step's error. The
        // checks are thus met in order: name, phone, phone format, id, id format, e-mail format.
        String[][] steps = {{"", "", "", "", "请输入取票人姓名!"}, {"张三", "", "", "", "请输入取票人手机号码!"},
                {"张三", "12345", "", "", "请输入正确的手机号码!"}, {"张三", "13912345678", "", "", "请输入身份证号码!"},
                {"张三", "13912345678", "1234", "", "身份证号码格式有误,请重新输入!"},
                {"张三", "13912345678", "110101199003071233", "a@", "请输入正确的邮箱地址!"}};
        for (String[] step : steps) {
            type(form, R.id.et_user_name, step[0]);
            type(form, R.id.et_user_tel, step[1]);
            type(form, R.id.et_user_id, step[2]);
            type(form, R.id.et_user_email, step[3]);
            click(form, R.id.bt_commit_order);
            assertEquals(step[4], ShadowToast.getTextOfLatestToast());
        }
        // No failing submit reached the booking endpoint.
        assertEquals(false, server.requestLog().subList(sent, server.requestLog().size()).contains("POST /api/app/bookOrder"));
        // An empty e-mail passes the checks, so clearing it lets the submit go through.
        type(form, R.id.et_user_email, "");
        // Raising the quantity from 1 to 2 at a unit price of 120 gives 240; the form shows one
        // decimal while the server stores two.
        click(form, R.id.iv_add);
        assertEquals("¥ 240.0", text(form, R.id.tv_total_price));
        OrderInfoActivity info = submit(form);
        assertEquals("订单提交成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("待付款", text(info, R.id.tv_order_state));
        assertEquals("张三", text(info, R.id.tv_user_name));
        Map<String, Object> order = server.order(text(info, R.id.tv_order_no));
        assertEquals("240.00", order.get("product_total_price"));
        assertEquals(2, line(order).get("number"));
        // With no date picked, the ticket's play time is today, stored at midnight.
        assertEquals(day(0, "yyyy-MM-dd 00:00:00"), line(order).get("play_time"));
    }

    @Test
    public void goodsOrderGoesToThePickedAddress() {
        MainActivity main = signIn("13800000002");
        PlaceOrderActivity form = orderForm(main, "高山云雾茶", GoodsInfoActivity.class);
        waitFor(() -> !text(form, R.id.tv_special_take_goods_name).isEmpty()); // the address book's reply fills it
        assertEquals("商品预订", text(form, R.id.tv_title));
        // With no address yet, the name field shows its prompt text.
        assertEquals("请选填写货人姓名", text(form, R.id.tv_special_take_goods_name));
        click(form, R.id.bt_commit_order);
        assertEquals("请选择收货地址!", ShadowToast.getTextOfLatestToast());
        click(form, R.id.rl_address_choose);
        AddressActivity book = next(form, AddressActivity.class);
        // The first address is saved as the default and the second is not, so the later check on
        // the new form tells the two apart.
        addAddress(book, "李四", "13711112222", "长安街1号", true);
        addAddress(book, "王五", "13733334444", "王府井2号", false);
        row(book.findViewById(R.id.rv_address), "王五").performClick();
        // The address book's result has to be handed back by hand, since it is not delivered to
        // the form here.
        returnResult(form, book);
        // The area picked in the address form followed by the street.
        assertEquals("北京市东城区王府井2号", text(form, R.id.tv_special_take_goods_address));
        OrderInfoActivity info = submit(form);
        assertEquals("王五", text(info, R.id.tv_special_take_goods_name));
        assertEquals("北京市东城区王府井2号", text(info, R.id.tv_special_take_goods_address));
        // A new goods form starts on the default address.
        PlaceOrderActivity second = orderForm(main, "高山云雾茶", GoodsInfoActivity.class);
        // A new form starts on the default address, not on the one picked for the last order.
        waitFor(() -> "李四".equals(text(second, R.id.tv_special_take_goods_name)));
    }

    @Test
    public void tourBusDateIsPickedWithinTheSaleCycle() {
        MainActivity main = signIn("13800000003");
        PlaceOrderActivity form = orderForm(main, "环山游览车", TourismCarInfoActivity.class);
        assertEquals("游览车预订", text(form, R.id.tv_title));
        // The date starts at tomorrow, and the picker's range runs from tomorrow to seven days
        // ahead.
        assertEquals(day(1, "yyyy-M-d"), text(form, R.id.tv_paly_time));
        click(form, R.id.rl_play_time);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d");
        assertEquals(day(1, "yyyy-M-d"), format.format(picker.getDatePicker().getMinDate()));
        assertEquals(day(7, "yyyy-M-d"), format.format(picker.getDatePicker().getMaxDate()));
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DATE, 3);
        // Today plus three, inside that range. Calendar.MONTH is zero-based as updateDate expects,
        // so it is passed unchanged.
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> day(3, "yyyy-M-d").equals(text(form, R.id.tv_paly_time)));
        // A tour bus order also needs the holder's fields, filled across the whole window.
        holder(form.getWindow().getDecorView());
        OrderInfoActivity info = submit(form);
        assertEquals("预订信息", text(info, R.id.tv_user_info));
        Map<String, Object> order = server.order(text(info, R.id.tv_order_no));
        assertEquals("tourism_car", order.get("prdocut_type"));
        assertEquals(day(3, "yyyy-MM-dd 00:00:00"), line(order).get("play_time"));
    }

    @Test
    public void cartOrderTakesTheSelectedRows() {
        MainActivity main = signIn("13800000004");
        // Each of four products is added to the cart. Resetting the toasts first makes the wait
        // see this add's toast, not the one left by the previous add.
        for (String product : new String[]{"主景区门票", "高山云雾茶", "野生菌干货", "索道往返票"}) {
            GoodsInfoActivity goods = product(main, product, GoodsInfoActivity.class);
            ShadowToast.reset();
            click(goods, R.id.bt_join);
            waitFor(() -> goods.getString(R.string.add_shop_cart_success).equals(ShadowToast.getTextOfLatestToast()));
        }
        // A ticket and two goods rows: the ticket's holder fields, the goods rows' picked address.
        PlaceOrderActivity form = cartForm(main, "主景区门票", "高山云雾茶", "野生菌干货");
        assertEquals("购物车下单", text(form, R.id.tv_title));
        // A ticket row carries its own holder fields, so they are filled within that row's view.
        holder(row(form.findViewById(R.id.recyclerView), "主景区门票"));
        // Only the last goods row gets an address here.
        row(form.findViewById(R.id.recyclerView), "野生菌干货").findViewById(R.id.rl_address_choose).performClick();
        AddressActivity book = next(form, AddressActivity.class);
        addAddress(book, "周八", "13788889999", "长安街3号", false);
        row(book.findViewById(R.id.rv_address), "周八").performClick();
        returnResult(form, book);
        // The first goods row hides its delivery block; its view, recycled for the last row, shows it.
        RecyclerView rows = form.findViewById(R.id.recyclerView);
        RecyclerView.ViewHolder recycled = rows.getChildViewHolder(row(rows, "高山云雾茶"));
        assertEquals(View.GONE, recycled.itemView.findViewById(R.id.ll_take_goods_info).getVisibility());
        // Rows are ticket, first goods row, second goods row. Binding the first goods row's holder
        // to position 2 must show the block again, so binding sets its visibility both ways.
        rows.getAdapter().bindViewHolder(recycled, 2);
        assertEquals(View.VISIBLE, recycled.itemView.findViewById(R.id.ll_take_goods_info).getVisibility());
        click(form, R.id.bt_commit_order);
        waitFor(form::isFinishing);
        // From the cart, a submit opens My Orders rather than the order's detail.
        next(form, MyOrderActivity.class);
        // The ordered rows left the cart; a ticket as the last row takes a cleared e-mail too.
        PlaceOrderActivity rest = cartForm(main, "索道往返票");
        assertNull(find(rest.findViewById(R.id.recyclerView), "高山云雾茶"));
        // Filled the same way as the ticket row above, ending with a cleared e-mail.
        holder(row(rest.findViewById(R.id.recyclerView), "索道往返票"));
        click(rest, R.id.bt_commit_order);
        waitFor(rest::isFinishing);
        assertEquals("订单提交成功!", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens the cart from the shop fragment and selects the rows of the given products. It buys
     * them, then waits until the form lists exactly one row for each product.
     */
    private PlaceOrderActivity cartForm(MainActivity main, String... products) {
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof ShopFragment) page.getView().findViewById(R.id.btn_goUser).performClick();
        }
        ShopCartActivity cart = next(main, ShopCartActivity.class);
        for (String product : products) row(cart.findViewById(R.id.rv_goods_subtype), product).findViewById(R.id.iv_select).performClick();
        click(cart, R.id.bt_buy);
        PlaceOrderActivity form = next(cart, PlaceOrderActivity.class);
        waitFor(() -> ((RecyclerView) form.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == products.length);
        return form;
    }

    /**
     * Commits the form, waits for it to finish, and returns the detail screen it opened once the
     * new order's number is shown.
     */
    private OrderInfoActivity submit(PlaceOrderActivity form) {
        click(form, R.id.bt_commit_order);
        waitFor(form::isFinishing);
        OrderInfoActivity info = next(form, OrderInfoActivity.class);
        waitFor(() -> !text(info, R.id.tv_order_no).isEmpty());
        return info;
    }

    /**
     * Fills valid holder fields on a form or a row. Typing an e-mail and then clearing it leaves
     * the optional field empty, which the form accepts.
     */
    private static void holder(View form) {
        type(form, R.id.et_user_name, "孙七");
        type(form, R.id.et_user_tel, "13966667777");
        type(form, R.id.et_user_id, "110101199003071233");
        type(form, R.id.et_user_email, "a@b.cn");
        type(form, R.id.et_user_email, "");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> line(Map<String, Object> order) {
        // The order's first detail line; each order checked here holds one product.
        return ((List<Map<String, Object>>) order.get("order_detail")).get(0);
    }

    /** Today plus the given days, in the given form. */
    private static String day(int plus, String form) {
        // Calendar.add carries over month and year ends, so plus 3 near a month's end lands in the
        // next month.
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DATE, plus);
        // With "yyyy-M-d" the month and day have no zero padding, matching the date text the form
        // shows.
        return new SimpleDateFormat(form).format(date.getTime());
    }
}
