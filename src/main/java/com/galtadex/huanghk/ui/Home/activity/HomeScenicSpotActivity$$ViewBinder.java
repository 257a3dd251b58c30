/*
 * Connects a HomeScenicSpotActivity to its layout: bind finds the toolbar image button, the
 * pull-to-refresh list and the swipe container by id and assigns them to the activity's fields,
 * and unbind nulls all three.
 */
package com.galtadex.huanghk.ui.Home.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.galtadex.huanghk.R;
import com.galtadex.huanghk.view.pullToRefresh.PullToRecyclerView;

public class HomeScenicSpotActivity$$ViewBinder<T extends HomeScenicSpotActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout lacking any of these ids makes bind fail with a message
    // naming the field.
    view = finder.findRequiredView(source, R.id.btn_goUser, "field 'btnGoUser'");
    target.btnGoUser = finder.castView(view, R.id.btn_goUser, "field 'btnGoUser'");
    view = finder.findRequiredView(source, R.id.pullToRecyclerView, "field 'pullToRecyclerView'");
    target.pullToRecyclerView = finder.castView(view, R.id.pullToRecyclerView, "field 'pullToRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.btnGoUser = null;
    target.pullToRecyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
