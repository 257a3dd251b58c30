/*
 * Creates a WrapRecyclerView as the refreshable view and reports to onScrolledToEnd whenever it
 * scrolls down and can go no further; PullToRefreshBase then decides whether to ask the listener
 * for more.
 */
package com.galtadex.huanghk.view.pullToRefresh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.galtadex.huanghk.view.pullToRefresh.recyclerview.WrapRecyclerView;

/**
 * Pull-to-refresh around a WrapRecyclerView: scrolling down to the list's end loads more.
 */
public class PullToRecyclerView extends PullToRefreshBase {

    public PullToRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, new WrapRecyclerView(context));
        ((RecyclerView) getRefreshableView()).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 keeps upward scrolls from counting, and canScrollVertically(1) is false
                // at the bottom.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    onScrolledToEnd();
                }
            }
        });
    }
}
