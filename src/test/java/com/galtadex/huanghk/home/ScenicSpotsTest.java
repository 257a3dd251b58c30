/*
 * Walks through the full spot list opened from the Home tab's "more" link. The list first shows a
 * page of 10 rows; scrolling to the end loads 3 more, and a pull goes back to the first page. Each
 * search goes through search(): it opens SearchScenicActivity, sends a typed key or taps a hot
 * tag, and checks that the search screen finishes after starting the list screen with a
 * searchContent extra. That intent is handed back to the running list, and shown() reads what the
 * list then displays, so each result reads as "sent → texts".
 */
package com.galtadex.huanghk.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.galtadex.huanghk.R;
import com.galtadex.huanghk.ui.Home.HomeFragment;
import com.galtadex.huanghk.ui.Home.activity.HomeScenicSpotActivity;
import com.galtadex.huanghk.ui.Home.activity.ScenicDetailsActivity;
import com.galtadex.huanghk.ui.Home.activity.SearchScenicActivity;
import com.galtadex.huanghk.ui.main.MainActivity;
import com.galtadex.huanghk.view.pullToRefresh.PullToRecyclerView;

import org.junit.Test;

import java.util.List;

/** Job 2: the paged spot list, search by typed key or hot tag, and a spot's detail page. */
public class ScenicSpotsTest extends TabTestBase {

    @Test
    public void pagesSearchesAndOpensDetail() {
        MainActivity main = startApp();
        page(main, HomeFragment.class).getView().findViewById(R.id.to_more_scenic_spot).performClick();
        HomeScenicSpotActivity spots = next(main, HomeScenicSpotActivity.class);
        assertEquals("全部景点", text(spots, R.id.tv_title));
        // The RecyclerView sits inside PullToRecyclerView and is reached through its refreshable
        // view, not by an id of its own.
        RecyclerView list = (RecyclerView) ((PullToRecyclerView) spots.findViewById(R.id.pullToRecyclerView)).getRefreshableView();
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == 13);
        pull(spots.findViewById(R.id.swipeRefreshLayout));
        waitFor(() -> list.getAdapter().getItemCount() == 10);

        // The key "谷" matches two spots, and each row contributes two texts: the spot's name and
        // its area name.
        assertEquals("[谷 → 飞瀑谷, 飞瀑谷景区, 温泉谷, 温泉谷景区]", search(spots, "谷", null, list));
        // Row 1 of the filtered list is the second match, so the detail page loads spot 106, not
        // the unfiltered list's second spot.
        clickRow(list, 1);
        ScenicDetailsActivity detail = next(spots, ScenicDetailsActivity.class);
        assertEquals("http://m.scenic-area.example/#/scenery?id=106", loadedUrl(detail, R.id.webView));
        // Tapping hot tag 2 sends the tag's own text as searchContent, which is why the result
        // starts with that text.
        assertEquals("[湿地飞羽 → 观鸟台, 湿地飞羽观鸟点]", search(spots, null, 2, list));
        // This result is not checked; the search only leaves the list filtered before the pull and
        // scroll below.
        search(spots, "景区", null, list);
        pull(spots.findViewById(R.id.swipeRefreshLayout));
        list.scrollBy(0, 2000); // a finger still moving the rows that the refresh has just cleared
        // The list must still settle on the ten unfiltered rows although the scroll lands while
        // the refresh is under way.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // A tag with no matches gives no rows; shown() then returns the state view's two message
        // lines instead.
        assertEquals("[海河交汇 → 暂无搜索结果, 请换个关键词试一试]", search(spots, null, 0, list));
    }

    /** Opens the search screen, types the key or taps the hot tag, and reads what the list then shows. */
    private String search(HomeScenicSpotActivity spots, String key, Integer tag, RecyclerView list) {
        spots.findViewById(R.id.btn_goUser).performClick();
        SearchScenicActivity search = next(spots, SearchScenicActivity.class);
        if (key != null) {
            EditText field = search.findViewById(R.id.ed_search);
            field.setText(key);
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        } else {
            clickRow((RecyclerView) search.findViewById(R.id.recyclerView), tag);
        }
        // The search screen finishes itself once it sends the query, so its started intent is read
        // after it has closed.
        assertTrue(search.isFinishing());
        Intent intent = started(search, HomeScenicSpotActivity.class);
        String sent = intent.getStringExtra("searchContent");
        // The intent goes to the running list through onNewIntent, so the list's earlier state is
        // reused rather than rebuilt.
        deliver(spots, intent);
        // The wait ends on any text below the title, so it works both for result rows and for the
        // empty-state message.
        waitFor(() -> shown(spots).size() > 0);
        return "[" + sent + " → " + String.join(", ", shown(spots)) + "]";
    }

    /** The texts under the toolbar: the rows, or the state view's message. */
    private static List<String> shown(HomeScenicSpotActivity spots) {
        List<String> shown = texts(spots.getWindow().getDecorView());
        // The title's position marks the end of the toolbar; if the title were absent, indexOf
        // gives -1 and the sublist would start at 0, toolbar included.
        return shown.subList(shown.indexOf("全部景点") + 1, shown.size());
    }
}
