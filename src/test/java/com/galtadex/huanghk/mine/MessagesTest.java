/*
 * Covers the paged lists opened from the Mine tab. The messages test checks newest-first order and
 * deletes from the detail screen and from a row, cancelling once. The notices and points tests cut
 * the mobile network after the first page, so the next page fails; they then restore the network
 * and tap the retry footer. The refresh test pulls to load added messages, then breaks the session
 * and stored password so a refresh fails, and only requires the spinner to stop. network returns
 * the state it replaced so callers can restore it.
 */
package com.galtadex.huanghk.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galtadex.huanghk.R;
import com.galtadex.huanghk.ui.main.MainActivity;
import com.galtadex.huanghk.ui.mine.integral.IntegralActivity;
import com.galtadex.huanghk.ui.mine.message.MessageDetailActivity;
import com.galtadex.huanghk.ui.mine.message.MessageListActivity;
import com.galtadex.huanghk.ui.mine.message.SystemMessageActivity;
import com.galtadex.huanghk.ui.mine.message.SystemMessageDetailActivity;
import com.galtadex.huanghk.utils.SpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** My messages, system notices and points: paged lists from the Mine tab, details, deleting. */
public class MessagesTest extends MineTestBase {

    @Test
    public void myMessagesPageOpenAndDelete() {
        server.addUser("13800000021", "secret21", null);
        // 25 messages span more than one page: row 0 is the last one added, and dataRows reaches
        // 25 only after later pages load.
        for (int i = 1; i <= 25; i++) {
            server.addNews("13800000021", "消息" + i, "内容" + i);
        }
        MainActivity main = startApp();
        View mine = loggedIn(main, "13800000021", "secret21");
        MessageListActivity list = open(main, mine, R.id.ll_message, MessageListActivity.class, R.id.rv_message_list);
        RecyclerView rows = list.findViewById(R.id.rv_message_list);
        assertEquals("消息25", text(row(rows, 0), R.id.tv_title));
        waitFor(() -> dataRows(rows) == 25);

        click(row(rows, 0));
        MessageDetailActivity detail = next(list, MessageDetailActivity.class);
        assertEquals("消息25 内容25", text(detail.getWindow().getDecorView(), R.id.tv_message_title) + " " + text(detail.getWindow().getDecorView(), R.id.tv_message));
        // This delete, made from the detail screen, is confirmed and removes 消息25.
        click(detail, R.id.ll_delete);
        answerDialog(true);
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The first answer cancels and must leave the row; the confirmed second one deletes row 1,
        // 消息24, so the list shows 24 rows even though 消息25 is gone too.
        for (boolean confirm : new boolean[]{false, true}) {
            click(row(rows, 1).findViewById(R.id.ll_delete));
            answerDialog(confirm);
        }
        waitFor(() -> dataRows(rows) == 24);

        // Reopening reloads from the server, so both deletions show: 消息23 comes first.
        list = open(main, mine, R.id.ll_message, MessageListActivity.class, R.id.rv_message_list);
        RecyclerView again = list.findViewById(R.id.rv_message_list);
        assertEquals("消息23 消息22", text(row(again, 0), R.id.tv_title) + " " + text(row(again, 1), R.id.tv_title));
    }

    @Test
    public void systemNoticesPageAndOpen() {
        server.addUser("13800000022", "secret22", null);
        MainActivity main = startApp();
        View mine = loggedIn(main, "13800000022", "secret22");
        // Counting list requests before and after opening proves the screen sends exactly one on
        // open.
        int before = Collections.frequency(server.requestLog(), "POST /api/cms/service/list");
        SystemMessageActivity notices = open(main, mine, R.id.ll_sys_message, SystemMessageActivity.class, R.id.rv_message);
        assertEquals(before + 1, Collections.frequency(server.requestLog(), "POST /api/cms/service/list"));
        // The network is cut right after the first page, whose 10 rows sit at positions 0 to 9, so
        // the load-more footer at position 10 fails.
        NetworkInfo had = network(null);
        RecyclerView rows = notices.findViewById(R.id.rv_message);
        assertEquals("景区开放时间调整", text(row(rows, 0), R.id.tv_title));
        // Notices offer no delete: the control is hidden.
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.ll_delete).getVisibility());
        retryFooter(rows, 10, had);
        // After the retry, one more notice loads: 10 plus 1 gives 11 rows.
        waitFor(() -> dataRows(rows) == 11);
        click(row(rows, 10));
        SystemMessageDetailActivity detail = next(notices, SystemMessageDetailActivity.class);
        assertEquals("冬季防滑提示", text(detail.getWindow().getDecorView(), R.id.tv_message_title));
    }

    @Test
    public void pointsHistoryPagesWithSigns() {
        server.addUser("13800000023", "secret23", null);
        for (int i = 1; i <= 12; i++) {
            // Every fourth entry is negative: 4, 8 and 12 become -4, -8 and -12. Newest first, row
            // 0 reads -12 and row 1 reads + 11, with a space only after the plus sign.
            server.addPoints("13800000023", i % 4 == 0 ? -i : i, "NO" + i);
        }
        MainActivity main = startApp();
        View mine = loggedIn(main, "13800000023", "secret23");
        int before = Collections.frequency(server.requestLog(), "POST /api/cms/service/list");
        IntegralActivity points = open(main, mine, R.id.ll_integral, IntegralActivity.class, R.id.rv_message);
        assertEquals(before + 1, Collections.frequency(server.requestLog(), "POST /api/cms/service/list"));
        NetworkInfo had = network(null);
        RecyclerView rows = points.findViewById(R.id.rv_message);
        assertEquals("-12积分 + 11积分", text(row(rows, 0), R.id.tv_point) + " " + text(row(rows, 1), R.id.tv_point));
        retryFooter(rows, 10, had);
        waitFor(() -> dataRows(rows) == 12);
        // Row 11 is the oldest entry, 1, loaded by the retried second page.
        assertEquals("+ 1积分", text(row(rows, 11), R.id.tv_point));
    }

    @Test
    public void myMessagesRefreshPagesAgainAndStopsOnFailure() {
        server.addUser("13800000024", "secret24", null);
        for (int i = 1; i <= 30; i++) {
            server.addNews("13800000024", "消息" + i, "内容" + i);
        }
        MainActivity main = startApp();
        MessageListActivity list = open(main, loggedIn(main, "13800000024", "secret24"), R.id.ll_message, MessageListActivity.class, R.id.rv_message_list);
        RecyclerView rows = list.findViewById(R.id.rv_message_list);
        waitFor(() -> dataRows(rows) == 30);
        // 5 more messages are added after the first load; only a pull brings the count from 30 to
        // 35.
        for (int i = 31; i <= 35; i++) {
            server.addNews("13800000024", "消息" + i, "内容" + i);
        }
        SwipeRefreshLayout swipe = list.findViewById(R.id.swipeRefreshLayout);
        pull(swipe);
        waitFor(() -> dataRows(rows) == 35);

        // With the sessions dropped and the stored password overwritten, the refresh cannot
        // succeed; the test only checks that the spinner stops.
        server.dropSessions();
        SpUtils.put("USER_PWD", "changed elsewhere");
        pull(swipe);
        waitFor(() -> !swipe.isRefreshing());
    }

    /** Sets the device's mobile network (null: none) and returns the one it had. */
    private static NetworkInfo network(NetworkInfo mobile) {
        ConnectivityManager network = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo had = network.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Setting null removes the mobile network, so the app sees itself offline.
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        return had;
    }

    /** The load-more footer at the position failed offline; the network comes back and it is tapped. */
    private static void retryFooter(RecyclerView rows, int position, NetworkInfo mobile) {
        // The footer row is itself a TextView, so the row view is cast directly.
        assertEquals("加载失败，点击重试", ((TextView) row(rows, position)).getText().toString());
        network(mobile);
        click(row(rows, position));
    }

    /** Clicks the Mine tab's row and waits for the opened list's first page. */
    private <T extends Activity> T open(MainActivity main, View mine, int rowId, Class<T> type, int listId) {
        click(mine.findViewById(rowId));
        T screen = next(main, type);
        RecyclerView rows = screen.findViewById(listId);
        // Waiting for the first page lets callers read rows right away.
        waitFor(() -> dataRows(rows) > 0);
        return screen;
    }

    /** The rows of data the list holds, after laying it out. */
    private static int dataRows(RecyclerView rows) {
        // Layout binds any load-more footer in view, which requests the next page; repeated waits
        // on this count therefore drive paging. getData counts data rows only, without the footer.
        layout(rows);
        return ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size();
    }
}
