/*
 * Checks the Discovery tab in one pass: the line banner's first page and its click to the line's
 * detail, the three buttons that start other screens, and the map dialog. Picking its second map
 * and confirming opens WebActivity with that map's title and URL. That page's location prompt
 * grants only after the confirm dialog's positive button. A second map button's dialog keeps the
 * earlier pick and builds its URL on another path.
 */
package com.galtadex.huanghk.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galtadex.huanghk.R;
import com.galtadex.huanghk.home.TabTestBase;
import com.galtadex.huanghk.ui.Home.activity.HomeRaidersActivity;
import com.galtadex.huanghk.ui.Home.activity.HomeScenicSpotActivity;
import com.galtadex.huanghk.ui.discovery.DiscoveryFragment;
import com.galtadex.huanghk.ui.discovery.WebActivity;
import com.galtadex.huanghk.ui.discovery.travel.TravelActivity;
import com.galtadex.huanghk.ui.discovery.travel.TravelDetailActivity;
import com.galtadex.huanghk.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 4: the line banner, the buttons and the map picker of the Discovery tab. */
public class DiscoveryTabTest extends TabTestBase {

    @Test
    public void bannerButtonsAndMaps() {
        MainActivity main = startApp();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        View discovery = page(main, DiscoveryFragment.class).getView();
        // The banner view's first child is taken as the pager that holds its pages.
        ViewPager banner = (ViewPager) ((ViewGroup) discovery.findViewById(R.id.convenientBanner)).getChildAt(0);
        // Waits because the lines arrive from the stub server on background threads.
        waitFor(() -> banner.getAdapter() != null && banner.getChildCount() > 0);
        assertEquals("[山水两日游, 2天, 01, /, 04]", texts(banner.getChildAt(0)).toString());
        banner.getChildAt(0).performClick();
        assertEquals("301", started(main, TravelDetailActivity.class).getStringExtra("id"));
        tap(discovery.findViewById(R.id.tv_more_travel));
        started(main, TravelActivity.class);
        tap(discovery.findViewById(R.id.to_scenic_spot));
        started(main, HomeScenicSpotActivity.class);
        tap(discovery.findViewById(R.id.to_travel_guide));
        started(main, HomeRaidersActivity.class);

        tap(discovery.findViewById(R.id.to_virtual_roaming));
        Dialog maps = ShadowDialog.getLatestDialog();
        assertEquals("[地图切换, 景区全景图, 景区导览图, 确定]", texts(maps.getWindow().getDecorView()).toString());
        RecyclerView grid = maps.findViewById(R.id.rv_switch_map);
        // The click goes to rl_map inside row 1 rather than to the row itself.
        row(grid, 1).findViewById(R.id.rl_map).performClick();
        maps.findViewById(R.id.tv_confirm).performClick();
        WebActivity web = next(main, WebActivity.class);
        Intent tour = web.getIntent();
        assertEquals("景区导览图 http://webmap.example/wechat/index.html?map=2", tour.getStringExtra("title") + " " + tour.getStringExtra("url"));
        assertEquals("景区导览图", text(web, R.id.tv_title));
        assertEquals("http://webmap.example/wechat/index.html?map=2", loadedUrl(web, R.id.webView));
        java.util.List<String> granted = new java.util.ArrayList<>();
        shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getWebChromeClient().onGeolocationPermissionsShowPrompt(
                "http://webmap.example/", (origin, allow, retain) -> granted.add(origin + " " + allow + " " + retain));
        // Raising the prompt alone grants nothing; the app first shows a confirm dialog.
        assertEquals("[]", granted.toString());
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // The grant may be posted to the looper, so the test idles until the callback runs.
        waitFor(() -> !granted.isEmpty());
        // The callback gets the origin, allow true and retain false, so the grant is not
        // remembered.
        assertEquals("[http://webmap.example/ true false]", granted.toString());

        tap(discovery.findViewById(R.id.to_service_facility));
        Dialog again = ShadowDialog.getLatestDialog();
        // The map picked in the first dialog stays selected when another map button opens the
        // dialog again.
        assertTrue(row((RecyclerView) again.findViewById(R.id.rv_switch_map), 1).isSelected());
        again.findViewById(R.id.tv_confirm).performClick();
        // Same map parameter as before, on the other button's path.
        assertEquals("http://webmap.example/wechat-fwssyd/index.html?map=2", started(main, WebActivity.class).getStringExtra("url"));
    }
}
