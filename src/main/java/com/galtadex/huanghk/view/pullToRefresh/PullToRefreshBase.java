package com.galtadex.huanghk.view.pullToRefresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * A pull-down-to-refresh container (a SwipeRefreshLayout) around one refreshable view, which also asks its
 * listener for more data when the subclass reports that the view was scrolled to its end.
 */
public class PullToRefreshBase extends SwipeRefreshLayout {

    public interface OnPullListener extends SwipeRefreshLayout.OnRefreshListener {
        void onLoadMore(PullToRefreshBase refreshView);
    }

    private final View refreshableView;
    private OnPullListener listener;
    private boolean scrollLoadEnabled;
    private boolean hasMoreData = true;
    private boolean loadingMore;

    public PullToRefreshBase(Context context, AttributeSet attrs, View refreshableView) {
        super(context, attrs);
        this.refreshableView = refreshableView;
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public View getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnPullListener listener) {
        this.listener = listener;
        super.setOnRefreshListener(listener);
    }

    public void setScrollLoadEnabled(boolean scrollLoadEnabled) {
        this.scrollLoadEnabled = scrollLoadEnabled;
    }

    public void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
    }

    public void onPullDownRefreshComplete() {
        setRefreshing(false);
    }

    public void onPullUpRefreshComplete() {
        loadingMore = false;
    }

    /**
     * Called by the subclass when its view shows its last item.
     */
    protected void onScrolledToEnd() {
        if (scrollLoadEnabled && hasMoreData && !loadingMore && !isRefreshing() && listener != null) {
            loadingMore = true;
            listener.onLoadMore(this);
        }
    }
}
