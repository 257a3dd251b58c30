package com.galtadex.huanghk.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.galtadex.huanghk.R;
import com.galtadex.huanghk.ui.login.login.LoginActivity;
import com.galtadex.huanghk.ui.main.MainActivity;
import com.galtadex.huanghk.ui.mine.SettingActivity;
import com.galtadex.huanghk.ui.mine.integral.IntegralActivity;
import com.galtadex.huanghk.ui.mine.message.MessageListActivity;
import com.galtadex.huanghk.ui.mine.message.SystemMessageActivity;
import com.galtadex.huanghk.ui.mine.myinfo.MyInfoActivity;
import com.galtadex.huanghk.ui.shop.MyOrderActivity;

import org.junit.Test;

/** The Mine tab: its header and where each row leads, logged out and logged in. */
public class MineTabTest extends MineTestBase {

    @Test
    public void rowsAskForLoginThenOpenTheirScreens() {
        MainActivity main = startApp();
        View mine = mineTab(main);
        assertEquals("未登录", text(mine, R.id.tv_username));
        int[] rows = {R.id.iv_header, R.id.ll_self_info, R.id.ll_order, R.id.ll_message, R.id.ll_integral, R.id.ll_sys_message, R.id.ll_setting};
        for (int row : rows) {
            click(mine.findViewById(row));
            assertEquals(row == R.id.ll_setting ? SettingActivity.class.getName() : LoginActivity.class.getName(), started(main));
        }
        assertToast("请先登录");

        server.addUser("13800000001", "secret1", "小明");
        server.addPoints("13800000001", 15, "ORDER1");
        loggedIn(main, "13800000001", "secret1");
        assertEquals("小明", text(mine, R.id.tv_username));
        assertEquals("15积分", text(mine, R.id.tv_integral));
        click(mine.findViewById(R.id.iv_header));
        assertNull(started(main));
        Class<?>[] screens = {MyInfoActivity.class, MyOrderActivity.class, MessageListActivity.class, IntegralActivity.class, SystemMessageActivity.class, SettingActivity.class};
        for (int i = 0; i < screens.length; i++) {
            click(mine.findViewById(rows[i + 1]));
            assertEquals(screens[i].getName(), started(main));
        }
    }
}
