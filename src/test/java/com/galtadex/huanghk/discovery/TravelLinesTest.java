/*
 * Tests TravelActivity's four line tabs. The first test selects each tab, waits for its list and
 * records the tab title, item count and first row. It then scrolls the all-lines list to its end
 * for a second page and opens a line's detail. The second test makes load-more fail offline and
 * with the server down, then checks that a later scroll still loads and that a pull while offline
 * ends the spinner.
 */
package com.galtadex.huanghk.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.galtadex.huanghk.R;
import com.galtadex.huanghk.home.TabTestBase;
import com.galtadex.huanghk.ui.discovery.DiscoveryFragment;
import com.galtadex.huanghk.ui.discovery.travel.TravelActivity;
import com.galtadex.huanghk.ui.discovery.travel.TravelDetailActivity;
import com.galtadex.huanghk.ui.main.MainActivity;
import com.galtadex.huanghk.view.pullToRefresh.PullToRecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Job 5: the four travel-line tabs, paged, and a line's detail page. */
public class TravelLinesTest extends TabTestBase {

    @Test
    public void tabsListTheirLines() {
        MainActivity main = startApp();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        tap(page(main, DiscoveryFragment.class).getView().findViewById(R.id.tv_more_travel));
        TravelActivity travel = next(main, TravelActivity.class);
        assertEquals("行程推荐", text(travel, R.id.tv_title));
        TabLayout tabs = travel.findViewById(R.id.tab);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            tabs.getTabAt(i).select();
            // Lists are found by fragment index in the activity's fragment manager, so this relies
            // on that order matching the tabs.
            RecyclerView list = list(travel, i);
            waitFor(() -> list.getAdapter().getItemCount() > 0);
            shown.add(tabs.getTabAt(i).getText() + " " + list.getAdapter().getItemCount() + " " + texts(row(list, 0)));
        }
        assertEquals("[全部 10 [山水两日游, 2天, 亲子游, 50], 亲子游 4 [山水两日游, 2天, 亲子游, 50],"
                + " 探险 4 [亲子休闲一日, 1天, 探险, 63], 休闲 4 [徒步穿越三日, 3天, 休闲, 76]]", shown.toString());
        RecyclerView all = list(travel, 0);
        scrollToEnd(all);
        // Reaching the end triggers onLoadMore through PullToRefreshBase, adding a second page: 10
        // + 2 = 12.
        waitFor(() -> all.getAdapter().getItemCount() == 12);
        assertEquals("[长者慢游, 2天, 休闲, 193]", texts(row(all, 11)).toString());

        clickRow(list(travel, 2), 1);
        TravelDetailActivity detail = next(travel, TravelDetailActivity.class);
        assertEquals("行程详情", text(detail, R.id.tv_title));
        assertEquals("http://wx.tour.example/#/mycustom?id=305", loadedUrl(detail, R.id.webView));
    }

    @Test
    public void loadsAgainAfterOfflineOrFailedLoads() throws Exception {
        MainActivity main = startApp();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        tap(page(main, DiscoveryFragment.class).getView().findViewById(R.id.tv_more_travel));
        TravelActivity travel = next(main, TravelActivity.class);
        RecyclerView all = list(travel, 0);
        waitFor(() -> all.getAdapter().getItemCount() == 10);
        Runnable online = offline();
        scrollToEnd(all);
        // Each failed attempt must end with onPullUpRefreshComplete, or loadingMore would block
        // the final scroll and the count would stay 10.
        online.run();
        serverUp(false);
        scrollToEnd(all);
        waitFor(() -> "请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        serverUp(true);
        scrollToEnd(all);
        waitFor(() -> all.getAdapter().getItemCount() == 12);
        offline();
        SwipeRefreshLayout swipe = travel.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.swipeRefreshLayout);
        pull(swipe);
        // Checked with no idle after pull, so the screen must stop the spinner within its own
        // refresh handler.
        assertFalse(swipe.isRefreshing());
    }

    /**
     * The refreshable view of the tab's PullToRecyclerView is the list itself.
     */
    private static RecyclerView list(TravelActivity travel, int tab) {
        return (RecyclerView) ((PullToRecyclerView) travel.getSupportFragmentManager().getFragments().get(tab).getView()
                .findViewById(R.id.pullToRecyclerView)).getRefreshableView();
    }
}
