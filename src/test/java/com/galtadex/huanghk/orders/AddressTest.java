/*
 * Signs in, opens the order form for a goods item and opens the address book from it. It pulls on
 * the empty book, then walks the add form's checks in order: name, phone, area and detail. Two
 * addresses are added; one is renamed, the other made default, and the renamed one deleted.
 */
package com.galtadex.huanghk.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.galtadex.huanghk.R;
import com.galtadex.huanghk.ui.main.MainActivity;
import com.galtadex.huanghk.ui.shop.AddressActivity;
import com.galtadex.huanghk.ui.shop.GoodsInfoActivity;
import com.galtadex.huanghk.ui.shop.PlaceOrderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The address book, opened from a goods order's "change address": add with its checks, edit, set default, delete. */
public class AddressTest extends OrdersTestBase {

    @Test
    public void addEditDefaultAndDelete() {
        MainActivity main = signIn("13800000011");
        PlaceOrderActivity form = orderForm(main, "高山云雾茶", GoodsInfoActivity.class);
        click(form, R.id.rl_address_choose);
        AddressActivity book = next(form, AddressActivity.class);
        waitFor(() -> texts(book.getWindow().getDecorView()).contains("当前未设置收货地址!"));
        // A pull on the empty book: the spinner stops with the reply.
        SwipeRefreshLayout swipe = book.findViewById(R.id.swipeRefreshLayout);
        // The spinner is turned on first, so the wait can see the reply turn it off.
        swipe.setRefreshing(true);
        book.onRefresh();
        waitFor(() -> !swipe.isRefreshing());
        click(book, R.id.tv_add);
        assertEquals("新增地址", text(book, R.id.tv_title));
        // Each step types a name and phone and submits; the toast names the first failing check,
        // so "123" fails the phone format while "010-12345678" passes and stops at the area.
        String[][] steps = {{"", "", "姓名不能为空"}, {"钱九", "123", "电话号码格式不正确,请重新输入"}, {"钱九", "010-12345678", "请选择地区"}};
        for (String[] step : steps) {
            type(book, R.id.et_add_name, step[0]);
            type(book, R.id.et_add_tel, step[1]);
            click(book, R.id.tv_add);
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }
        pickArea(book);
        assertEquals("北京市东城区", text(book, R.id.tv_add_city));
        click(book, R.id.tv_add);
        assertEquals("详细地址不能为空", ShadowToast.getTextOfLatestToast());
        type(book, R.id.et_detailed_address, "东四3号");
        click(book, R.id.tv_add);
        RecyclerView list = book.findViewById(R.id.rv_address);
        waitFor(() -> find(list, "钱九") != null);
        // The second address is added without being made default.
        addAddress(book, "吴十", "13700001111", "东四5号", false);
        // Edit: the form comes filled; a changed name is saved under the same address.
        row(list, "钱九").findViewById(R.id.tv_edit).performClick();
        assertEquals("修改地址", text(book, R.id.tv_title));
        assertEquals("东四3号", text(book, R.id.et_detailed_address));
        type(book, R.id.et_add_name, "钱久");
        click(book, R.id.tv_add);
        waitFor(() -> find(list, "钱久") != null);
        // The row joins area and detail: 北京市东城区 plus 东四3号.
        assertEquals("北京市东城区东四3号", text(row(list, "钱久"), R.id.tv_address));
        // Set default.
        row(list, "吴十").findViewById(R.id.iv_set_defult).performClick();
        waitFor(() -> "设置默认地址成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> "默认地址".equals(text(row(list, "吴十"), R.id.tv_is_defult)));
        // Making 吴十 the default puts the plain label back on the other row.
        assertEquals("设为默认地址", text(row(list, "钱久"), R.id.tv_is_defult));
        // Delete.
        row(list, "钱久").findViewById(R.id.tv_del).performClick();
        waitFor(() -> "删除地址成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> find(list, "钱久") == null);
        // Only 吴十 is left.
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
