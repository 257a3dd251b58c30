/*
 * Connects a RaidersFragment to its layout: bind looks up the pull-to-refresh list and the swipe
 * container by id and stores them in the fragment's fields, and unbind clears those fields again.
 */
package com.galtadex.huanghk.ui.Home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.galtadex.huanghk.R;
import com.galtadex.huanghk.view.pullToRefresh.PullToRecyclerView;

public class RaidersFragment$$ViewBinder<T extends RaidersFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the id is absent from the inflated
    // view, so the layout must contain both ids.
    view = finder.findRequiredView(source, R.id.pullToRecyclerView, "field 'pullToRecyclerView'");
    target.pullToRecyclerView = finder.castView(view, R.id.pullToRecyclerView, "field 'pullToRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.pullToRecyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
