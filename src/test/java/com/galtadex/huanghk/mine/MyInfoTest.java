/*
 * Logs in with the WeChat button using a test account set on UMShareAPI, then edits the profile on
 * My Info. Each text edit goes through EditSelfinfoActivity: an invalid value raises a toast and
 * the editor stays open; a valid one finishes and its result is handed back. The city comes from
 * CityPickerActivity. The avatar goes from the selector to the crop screen and is then uploaded.
 * Going back at the end checks the tab's name and the server record kept under the WeChat uid.
 */
package com.galtadex.huanghk.mine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.galtadex.huanghk.R;
import com.galtadex.huanghk.ui.login.login.LoginActivity;
import com.galtadex.huanghk.ui.main.MainActivity;
import com.galtadex.huanghk.ui.mine.EditSelfinfoActivity;
import com.galtadex.huanghk.ui.mine.myinfo.MyInfoActivity;
import com.galtadex.huanghk.ui.shop.AddressActivity;
import com.galtadex.huanghk.utils.SpUtils;
import com.soundcloud.android.crop.CropImageActivity;
import com.umeng.socialize.UMShareAPI;
import com.zaaach.citypicker.CityPickerActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/** My info, for a WeChat account: profile, nickname, phone, city, avatar and the address row. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyInfoTest extends MineTestBase {

    @After
    public void noWeChatAccount() {
        // The test account is static state; clearing it after each test stops later tests from
        // logging in through WeChat.
        UMShareAPI.setTestAccount(null);
    }

    @Test
    public void profileIsShownAndEdited() throws Exception {
        Map<String, String> weChat = new HashMap<>();
        String[] fields = {"name", "微信游客", "uid", "wx-7001", "iconurl", "", "city", "黄山", "province", "安徽"};
        // The array holds keys and values in pairs, read two at a time.
        for (int i = 0; i < fields.length; i += 2) weChat.put(fields[i], fields[i + 1]);
        UMShareAPI.setTestAccount(weChat);
        MainActivity main = startApp();
        View mine = mineTab(main);
        click(mine.findViewById(R.id.iv_header));
        LoginActivity login = next(main, LoginActivity.class);
        click(login, R.id.iv_wx_login);
        waitFor(login::isFinishing);
        // The permissions are granted before My Info opens, ahead of the avatar picker.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(mine.findViewById(R.id.ll_self_info));
        MyInfoActivity info = next(main, MyInfoActivity.class);
        // The profile loads asynchronously, so the nickname is awaited.
        waitFor(() -> "微信游客".equals(text(info, R.id.tv_nickname)));
        assertEquals("黄山", text(info, R.id.tv_city));

        // The empty nickname is refused and the editor stays open, so done reuses it.
        EditSelfinfoActivity edit = edit(info, R.id.ll_nickname, "");
        assertToast("\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a");
        done(info, edit, "山间旅人");
        waitFor(() -> "山间旅人".equals(text(info, R.id.tv_nickname)));
        // "1391234" has 7 digits and is refused; "13912345678" has 11 and is accepted.
        edit = edit(info, R.id.ll_phone, "1391234");
        assertToast("\u624b\u673a\u53f7\u683c\u5f0f\u4e0d\u6b63\u786e");
        done(info, edit, "13912345678");
        waitFor(() -> "13912345678".equals(text(info, R.id.tv_phone)));

        click(info, R.id.ll_city);
        CityPickerActivity cities = next(info, CityPickerActivity.class);
        // The picker's content holds the list as its only child; row 1 is expected to set the city
        // to 上海.
        pick(info, cities, (ListView) ((ViewGroup) cities.findViewById(android.R.id.content)).getChildAt(0), 1);
        waitFor(() -> "上海".equals(text(info, R.id.tv_city)));

        // One 600x500 PNG on mounted storage gives the selector a single row to pick.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "me.png");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(600, 500, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(info, R.id.ll_header);
        MultiImageSelectorActivity selector = next(info, MultiImageSelectorActivity.class);
        // The selector's list is child 1 of its root. Picking row 0 leads My Info to start the
        // crop screen, which the wait watches for.
        pick(info, selector, (ListView) ((ViewGroup) ((ViewGroup) selector.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1), 0);
        waitFor(() -> shadowOf(info).peekNextStartedActivity() != null);
        CropImageActivity crop = next(info, CropImageActivity.class);
        // Done is clicked again on each poll until crop finishes, since the first clicks may come
        // before it is ready.
        waitFor(() -> crop.findViewById(R.id.btn_done).performClick() && crop.isFinishing());
        result(info, crop);
        // The avatar URL on the server changes only after the upload; it must match the value
        // saved under USER_HEADER_URL.
        waitFor(() -> !"".equals(server.userInfo("wx-7001").get("headimgurl")));
        String url = (String) server.userInfo("wx-7001").get("headimgurl");
        assertTrue(url, url.startsWith("http://wap.scenic.example/upload/"));
        assertEquals(url, SpUtils.getString("USER_HEADER_URL"));

        click(info, R.id.ll_address);
        assertEquals(AddressActivity.class.getName(), started(info));
        // Going back hands My Info's result to main, which updates the tab's name.
        click(info, R.id.go_back);
        result(main, info);
        assertEquals("山间旅人", text(mine, R.id.tv_username));
        Map<String, Object> saved = server.userInfo("wx-7001");
        assertEquals("山间旅人 13912345678 上海", saved.get("nickname") + " " + saved.get("tel") + " " + saved.get("city"));
    }

    /**
     * The editor is not awaited, so after an invalid value it is still open for done.
     */
    private EditSelfinfoActivity edit(MyInfoActivity info, int row, String text) {
        click(info, row);
        EditSelfinfoActivity edit = next(info, EditSelfinfoActivity.class);
        type(edit, R.id.et_info, text);
        click(edit, R.id.tv_right);
        return edit;
    }

    private static void done(MyInfoActivity info, EditSelfinfoActivity edit, String text) {
        type(edit, R.id.et_info, text);
        click(edit, R.id.tv_right);
        waitFor(edit::isFinishing);
        result(info, edit);
    }

    /** Taps the list's row in a picker screen and hands its result back. */
    static void pick(Activity caller, Activity picker, ListView list, int position) {
        // Layout creates the row views before the click.
        layout(list);
        list.performItemClick(list.getChildAt(position), position, position);
        result(caller, picker);
    }
}
