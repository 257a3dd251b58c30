/*
 * Drives the complaint form end to end against the test server. An empty submit and then a submit
 * with only a target each stop at a toast, and the content box caps at 120 characters. Two PNGs
 * written to shared Pictures are picked through the multi-image selector. The final submit is
 * checked against what the server recorded: the ids taken from the upload paths must equal the
 * complaint's comma-separated idsStr.
 */
package com.galtadex.huanghk.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.galtadex.huanghk.R;
import com.galtadex.huanghk.ui.main.MainActivity;
import com.galtadex.huanghk.ui.mine.ComplaintActivity;
import com.galtadex.huanghk.ui.mine.SettingActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.*;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/** The complaint form: required fields, the 120-character limit, photos uploaded and sent by id. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComplaintTest extends MineTestBase {

    @Test
    public void complaintWithTwoPhotosReachesTheServer() throws Exception {
        // The user is seeded with no name, so the name in the complaint comes only from the form.
        server.addUser("13800000011", "secret11", null);
        MainActivity main = startApp();
        click(loggedIn(main, "13800000011", "secret11").findViewById(R.id.ll_setting));
        SettingActivity setting = next(main, SettingActivity.class);
        click(setting, R.id.ll_complaint);
        ComplaintActivity complaint = next(setting, ComplaintActivity.class);
        // With every field empty, the first check to fail is the complaint target.
        click(complaint, R.id.tv_submit);
        assertToast("\u6295\u8bc9\u5bf9\u8c61\u4e0d\u80fd\u4e3a\u7a7a!");
        type(complaint, R.id.tv_target, "东门售票处");
        click(complaint, R.id.tv_submit);
        assertToast("\u8bf7\u586b\u5199\u53cd\u9988\u5185\u5bb9");
        EditText content = complaint.findViewById(R.id.et_cotent);
        // 125 one-character inserts overrun the limit: the box keeps 120 characters and drops the
        // last 5, and the counter reads 120/120.
        for (int i = 0; i < 125; i++) {
            content.getText().insert(content.length(), "慢");
        }
        assertEquals(120, content.length());
        assertEquals("120/120", text(complaint.getWindow().getDecorView(), R.id.tv_size));
        content.getText().clear();
        content.getText().append("排队一小时，窗口只开一个");

        // The selector reads shared storage, so both storage permissions are granted and storage
        // reported mounted before it opens.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Two real 300x200 PNGs give the selector's list two rows to pick.
        for (String name : new String[]{"queue.png", "window.png"}) {
            File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
            photo.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        RecyclerView photos = complaint.findViewById(R.id.rv_photo);
        // Row 0 opens the selector; after two photos are picked the grid holds 3 items, the photos
        // plus this row.
        click(row(photos, 0));
        MultiImageSelectorActivity selector = next(complaint, MultiImageSelectorActivity.class);
        // The selector's views are reached by position: child 1 of its root is the image list and
        // child 2 is the control that confirms the picks.
        ViewGroup root = (ViewGroup) ((ViewGroup) selector.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = (ListView) root.getChildAt(1);
        // Laying the list out creates its row views, so getChildAt can return them.
        layout(list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        list.performItemClick(list.getChildAt(1), 1, 1);
        root.getChildAt(2).performClick();
        // The selector's result is handed back to the form, which adds the chosen photos.
        result(complaint, selector);
        assertEquals(3, photos.getAdapter().getItemCount());

        type(complaint, R.id.tv_name, "王五");
        click(complaint, R.id.tv_submit);
        // The form finishing marks the end of submission; the toast is checked only after that.
        waitFor(complaint::isFinishing);
        assertToast("\u63d0\u4ea4\u6210\u529f\uff01");
        List<Map<String, Object>> received = server.feedback();
        // The newest entry the server received is this complaint.
        Map<String, Object> sent = received.get(received.size() - 1);
        assertEquals("complain 东门售票处 排队一小时，窗口只开一个 王五", sent.get("kind") + " " + sent.get("title") + " " + sent.get("content") + " " + sent.get("name"));
        Set<String> uploaded = new TreeSet<>();
        // The third piece of each path is taken as the file id: "/upload/17/queue.png" splits into
        // "", "upload", "17", ..., giving "17"; the TreeSet drops repeats and sorts.
        for (String path : server.uploads()) {
            uploaded.add(path.split("/")[2]);
        }
        assertEquals(2, uploaded.size());
        // Both sides are compared as sorted sets, so the order of ids in idsStr does not matter; 2
        // distinct ids mean one upload per photo.
        assertEquals(uploaded, new TreeSet<>(Arrays.asList(((String) sent.get("idsStr")).split(","))));
    }
}
