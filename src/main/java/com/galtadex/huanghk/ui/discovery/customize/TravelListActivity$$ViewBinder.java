/*
 * Finds the toolbar views and the result list of the trip list screen in its source and stores
 * them on the target activity. unbind sets the same eight fields back to null. Each lookup is
 * required, so bind throws unless the layout contains every id. No view here gets a click
 * listener; row taps are handled through the activity's adapter.
 */
package com.galtadex.huanghk.ui.discovery.customize;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galtadex.huanghk.R;

public class TravelListActivity$$ViewBinder<T extends TravelListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.btn_goUser, "field 'mBtnGoUser'");
    target.mBtnGoUser = finder.castView(view, R.id.btn_goUser, "field 'mBtnGoUser'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'");
    target.mLlRight = finder.castView(view, R.id.ll_right, "field 'mLlRight'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    view = finder.findRequiredView(source, R.id.go_back, "field 'mGoBack'");
    target.mGoBack = finder.castView(view, R.id.go_back, "field 'mGoBack'");
    view = finder.findRequiredView(source, R.id.rl_toolbar, "field 'mRlToolbar'");
    target.mRlToolbar = finder.castView(view, R.id.rl_toolbar, "field 'mRlToolbar'");
    // This is the list that the activity fills with search results in initViews.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
  }

  /**
   * Clears the fields in the same order bind set them; the activity must not use them afterwards.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mBtnGoUser = null;
    target.mLlRight = null;
    target.mImgBack = null;
    target.mGoBack = null;
    target.mRlToolbar = null;
    target.mRecyclerView = null;
  }
}
