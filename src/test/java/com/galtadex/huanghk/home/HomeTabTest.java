/*
 * Checks the Home tab against the stub server's index reply. The first test waits for the
 * new-arrivals list to fill, then counts the banner pages, spot rows and product rows and looks
 * for some section texts. It then taps a banner page, the boutique item, a spot row, two product
 * rows and the three "more" links; for each tap, started asserts which screen was opened and
 * returns its intent. The second test counts "GET /api/app/index" entries in the server's request
 * log to show that startup and a pull each send one index request. It also checks that a pull with
 * no network shows a toast and stops the spinner.
 */
package com.galtadex.huanghk.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galtadex.huanghk.R;
import com.galtadex.huanghk.ui.Home.HomeFragment;
import com.galtadex.huanghk.ui.Home.activity.HomeRaidersActivity;
import com.galtadex.huanghk.ui.Home.activity.HomeScenicSpotActivity;
import com.galtadex.huanghk.ui.Home.activity.RaidersDetailsActivity;
import com.galtadex.huanghk.ui.Home.activity.ScenicDetailsActivity;
import com.galtadex.huanghk.ui.discovery.WebActivity;
import com.galtadex.huanghk.ui.main.MainActivity;
import com.galtadex.huanghk.ui.shop.GoodsInfoActivity;
import com.galtadex.huanghk.ui.shop.SpecialListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Job 1: the Home tab loads api/app/index, shows its sections and opens each item's screen. */
public class HomeTabTest extends TabTestBase {

    @Test
    public void showsIndexAndOpensItems() {
        MainActivity main = startApp();
        View home = page(main, HomeFragment.class).getView();
        RecyclerView spots = home.findViewById(R.id.recommended_recycle);
        RecyclerView products = home.findViewById(R.id.new_arrivals_recycler);
        // The product list filling is the only wait; the banner, text and spot checks below run
        // after it without waits of their own.
        waitFor(() -> products.getAdapter().getItemCount() > 0);
        // The banner view holds its ViewPager as its first child, so the pager is reached by
        // position rather than by id.
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.home_banner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        List<String> shown = texts(home);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("一日游经典路线", "云海观景台", "云海观景台景区")));
        assertEquals(6, spots.getAdapter().getItemCount());
        assertEquals(8, products.getAdapter().getItemCount());

        // The first banner page opens WebActivity with a fixed title and the first spot's mobile
        // page as its url extra.
        banner.getChildAt(0).performClick();
        Intent web = started(main, WebActivity.class);
        assertEquals("详情", web.getStringExtra("title"));
        assertEquals("http://m.scenic-area.example/#/scenery?id=101", web.getStringExtra("url"));
        home.findViewById(R.id.li_boutique).performClick();
        assertEquals("201", started(main, RaidersDetailsActivity.class).getStringExtra("id"));
        // Row 1 is the second recommended spot, whose id 102 is passed on to the detail screen.
        clickRow(spots, 1);
        assertEquals("102", started(main, ScenicDetailsActivity.class).getStringExtra("id"));
        // Row 0 is a ticket, which carries no specifications extra, so the last entry of the
        // joined list reads null.
        clickRow(products, 0);
        Intent ticket = started(main, GoodsInfoActivity.class);
        assertEquals("[401, ticket, 主景区门票, 120.00, 150.00, null]", java.util.Arrays.asList(ticket.getStringExtra("id"), ticket.getStringExtra("type"),
                ticket.getStringExtra("name"), ticket.getStringExtra("price"), ticket.getStringExtra("original_price"), ticket.getStringExtra("specifications")).toString());
        // Row 4 is a specialty good, which does pass "250g" as its specifications extra, unlike
        // the ticket above.
        clickRow(products, 4);
        Intent goods = started(main, GoodsInfoActivity.class);
        assertEquals("501 specialty 250g", goods.getStringExtra("id") + " " + goods.getStringExtra("type") + " " + goods.getStringExtra("specifications"));

        home.findViewById(R.id.to_more_scenic_spot).performClick();
        started(main, HomeScenicSpotActivity.class);
        home.findViewById(R.id.to_more_boutique).performClick();
        started(main, HomeRaidersActivity.class);
        home.findViewById(R.id.to_more_new_commodity).performClick();
        started(main, SpecialListActivity.class);
    }

    @Test
    public void pullReloadsAndNoNetworkToasts() {
        // The count is read before startApp, so the waits compare against this test's own requests
        // even if the shared log already holds earlier ones.
        long before = indexCalls();
        MainActivity main = startApp();
        View home = page(main, HomeFragment.class).getView().findViewById(R.id.swipeRefreshLayout);
        waitFor(() -> indexCalls() == before + 1);
        pull(home);
        waitFor(() -> indexCalls() == before + 2);
        ConnectivityManager network = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing both the mobile and the Wi-Fi network info makes the app see no network, so the
        // next pull takes its offline branch.
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        pull(home);
        assertEquals("网络异常，请检查网络连接", ShadowToast.getTextOfLatestToast());
        // The offline branch must also end the refresh, or the spinner would keep turning with no
        // request behind it.
        assertFalse(((android.support.v4.widget.SwipeRefreshLayout) home).isRefreshing());
    }

    /**
     * Only exact matches count, so a request to the same path with a query string would not be
     * counted.
     */
    private static long indexCalls() {
        return server.requestLog().stream().filter("GET /api/app/index"::equals).count();
    }
}
