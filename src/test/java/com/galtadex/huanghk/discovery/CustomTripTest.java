/*
 * Drives the custom-trip form from the Discovery tab. It adjusts the day and people counters, then
 * submits with each required choice missing in turn. It submits a full form that finds no matching
 * lines, then adds one more day to get the result list and opens its line. The second test checks
 * that a line response with one data bean and one column bean goes through Java serialization
 * without throwing.
 */
package com.galtadex.huanghk.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.galtadex.huanghk.R;
import com.galtadex.huanghk.home.TabTestBase;
import com.galtadex.huanghk.http.response.CustomizedTravelLineRsp;
import com.galtadex.huanghk.ui.discovery.DiscoveryFragment;
import com.galtadex.huanghk.ui.discovery.customize.CustomizeTravelActivity;
import com.galtadex.huanghk.ui.discovery.customize.TravelListActivity;
import com.galtadex.huanghk.ui.discovery.travel.TravelActivity;
import com.galtadex.huanghk.ui.discovery.travel.TravelDetailActivity;
import com.galtadex.huanghk.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 6: the custom-trip form, its checks, and the matching lines it finds. */
public class CustomTripTest extends TabTestBase {

    @Test
    public void picksStepsAndFindsLines() {
        MainActivity main = startApp();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        tap(page(main, DiscoveryFragment.class).getView().findViewById(R.id.tv_more_travel));
        TravelActivity travel = next(main, TravelActivity.class);
        tap(travel.findViewById(R.id.iv_customize_travel));
        CustomizeTravelActivity form = next(travel, CustomizeTravelActivity.class);
        assertEquals("行程定制", text(form, R.id.tv_title));

        tap(form.findViewById(R.id.fl_day_minus));
        tap(form.findViewById(R.id.fl_people_minus));
        tap(form.findViewById(R.id.fl_people_plus));
        tap(form.findViewById(R.id.fl_people_plus));
        // Pins the counters after one day decrement and a net people increase of one.
        assertEquals("1 3", text(form, R.id.tv_day_num) + " " + text(form, R.id.tv_people_num));
        int[] picks = {R.id.rv_level, R.id.rv_vehicle, R.id.rv_hotel};
        int[] choice = {1, 2, 0};
        String[] missing = {"请选择游玩强度", "请选择交通偏好", "请选择酒店旅社"};
        for (int i = 0; i < 3; i++) {
            // Submitting before the pick shows the toast for the first missing choice, so the
            // checks run level, vehicle, hotel.
            tap(form.findViewById(R.id.tv_submit));
            assertEquals(missing[i], ShadowToast.getTextOfLatestToast());
            RecyclerView grid = form.findViewById(picks[i]);
            // Choices 1, 2, 0 give other rows 2, 0, 1; tapping the other row first checks that a
            // later tap moves the single selection.
            int other = (choice[i] + 1) % 3;
            tap(row(grid, other));
            tap(row(grid, choice[i]));
            assertTrue(row(grid, choice[i]).isSelected() && !row(grid, other).isSelected());
        }
        tap(form.findViewById(R.id.tv_submit));
        waitFor(() -> "暂无行程".equals(ShadowToast.getTextOfLatestToast()));
        tap(form.findViewById(R.id.fl_day_plus));
        tap(form.findViewById(R.id.tv_submit));
        // Waits until a start is queued; peek leaves the intent for next to take.
        waitFor(() -> shadowOfStarted(form));
        TravelListActivity results = next(form, TravelListActivity.class);
        assertEquals("行程列表", text(results, R.id.tv_title));
        RecyclerView list = results.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("[山水两日游, 2天, 亲子游, 50]", texts(row(list, 0)).toString());
        clickRow(list, 0);
        // The detail page's URL carries the line's id, 301.
        assertEquals("http://wx.tour.example/#/mycustom?id=301", loadedUrl(next(results, TravelDetailActivity.class), R.id.webView));
    }

    @Test
    public void lineResponseSerializes() throws Exception {
        CustomizedTravelLineRsp rsp = new CustomizedTravelLineRsp();
        rsp.setData(java.util.Arrays.asList(new CustomizedTravelLineRsp.DataBean()));
        rsp.setColumns(java.util.Arrays.asList(new CustomizedTravelLineRsp.ColumnsBean()));
        // writeObject throws NotSerializableException if any object it reaches isn't Serializable;
        // the bytes go to a discarded buffer.
        new java.io.ObjectOutputStream(new java.io.ByteArrayOutputStream()).writeObject(rsp);
    }

    private static boolean shadowOfStarted(CustomizeTravelActivity form) {
        return org.robolectric.Shadows.shadowOf(form).peekNextStartedActivity() != null;
    }
}
