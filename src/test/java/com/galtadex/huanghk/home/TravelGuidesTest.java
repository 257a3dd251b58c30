/*
 * Opens the travel guides from the Home tab. For each of the four tabs, it selects the tab, waits
 * for that page's list, and records the tab text, the row count and row 0's texts into one string
 * checked in a single assertion. It then opens the second guide of the third tab and checks its
 * detail URL. Last, it checks paging on the first tab: an end scroll loads 12 rows, a pull returns
 * to 10, an end scroll with the server stopped toasts a retry message, and with the server
 * restarted the same scroll loads 12 again.
 */
package com.galtadex.huanghk.home;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.galtadex.huanghk.R;
import com.galtadex.huanghk.ui.Home.HomeFragment;
import com.galtadex.huanghk.ui.Home.RaidersFragment;
import com.galtadex.huanghk.ui.Home.activity.HomeRaidersActivity;
import com.galtadex.huanghk.ui.Home.activity.RaidersDetailsActivity;
import com.galtadex.huanghk.ui.main.MainActivity;
import com.galtadex.huanghk.view.pullToRefresh.PullToRecyclerView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Job 3: the four guide tabs, each paged with its badges, and a guide's detail page. */
public class TravelGuidesTest extends TabTestBase {

    @Test
    public void tabsListTheirGuides() throws Exception {
        MainActivity main = startApp();
        page(main, HomeFragment.class).getView().findViewById(R.id.to_more_boutique).performClick();
        HomeRaidersActivity guides = next(main, HomeRaidersActivity.class);
        assertEquals("旅游攻略", text(guides, R.id.tv_title));
        TabLayout tabs = guides.findViewById(R.id.tab);
        List<String> shown = new ArrayList<>();
        // list() finds each page by its index in the fragment manager, so this loop relies on tab
        // i's page being fragment i.
        for (int i = 0; i < 4; i++) {
            tabs.getTabAt(i).select();
            RecyclerView list = list(guides, i);
            waitFor(() -> list.getAdapter().getItemCount() > 0);
            shown.add(tabs.getTabAt(i).getText() + " " + list.getAdapter().getItemCount() + " " + texts(row(list, 0)));
        }
        assertEquals("[全部 10 [一日游经典路线, 一日游经典路线, 推荐, 热门, 100], 推荐 6 [一日游经典路线, 一日游经典路线, 推荐, 热门, 100],"
                + " 热门 4 [一日游经典路线, 一日游经典路线, 推荐, 热门, 100], 人气 3 [亲子游玩指南, 亲子游玩指南, 人气, 137]]", shown.toString());

        // Index 2 is the third tab; its row 1 opens guide 204.
        RecyclerView hot = list(guides, 2);
        clickRow(hot, 1);
        RaidersDetailsActivity detail = next(guides, RaidersDetailsActivity.class);
        assertEquals("http://wx.scenic-area.example/#/strategy?id=204", loadedUrl(detail, R.id.webView));

        tabs.getTabAt(0).select();
        RecyclerView all = list(guides, 0);
        scrollToEnd(all);
        waitFor(() -> all.getAdapter().getItemCount() == 12);
        // Fragment 0 is the first tab's page, so the pull resets the list checked below.
        pull(guides.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.swipeRefreshLayout));
        waitFor(() -> all.getAdapter().getItemCount() == 10);
        // With the server stopped, the next page request fails and the screen reports it with a
        // toast instead of new rows.
        serverUp(false);
        scrollToEnd(all);
        waitFor(() -> "请稍后重试".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // serverUp(true) restarts the server on a new port and points http.proxyPort at it, so the
        // retried end scroll can load page two again.
        serverUp(true);
        scrollToEnd(all);
        waitFor(() -> all.getAdapter().getItemCount() == 12);
    }

    private static RecyclerView list(HomeRaidersActivity guides, int tab) {
        // The cast assumes every fragment held by the guide screen is a RaidersFragment, in tab
        // order.
        RaidersFragment page = (RaidersFragment) guides.getSupportFragmentManager().getFragments().get(tab);
        return (RecyclerView) ((PullToRecyclerView) page.getView().findViewById(R.id.pullToRecyclerView)).getRefreshableView();
    }
}
