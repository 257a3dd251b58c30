/*
 * Binds IntegralActivity's toolbar, list and refresh views. bind looks up each view by its
 * resource id in the given source, casts it to the field's type and assigns it, and unbind sets
 * the same nine fields back to null. Each lookup is required, so a layout that lacks any of these
 * ids fails during bind with a message naming the field.
 */
package com.galtadex.huanghk.ui.mine.integral;

import butterknife.ButterKnife;

import com.galtadex.huanghk.R;

public class IntegralActivity$$ViewBinder<T extends com.galtadex.huanghk.ui.mine.integral.IntegralActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
     // The quoted field description is used only in the failure message, when the id is absent or
     // its view has the wrong type.
     target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
     target.tvRight = finder.castView(finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'"), R.id.tv_right, "field 'tvRight'");
     target.btnGoUser = finder.castView(finder.findRequiredView(source, R.id.btn_goUser, "field 'btnGoUser'"), R.id.btn_goUser, "field 'btnGoUser'");
     target.llRight = finder.castView(finder.findRequiredView(source, R.id.ll_right, "field 'llRight'"), R.id.ll_right, "field 'llRight'");
     target.imgBack = finder.castView(finder.findRequiredView(source, R.id.img_back, "field 'imgBack'"), R.id.img_back, "field 'imgBack'");
     target.goBack = finder.castView(finder.findRequiredView(source, R.id.go_back, "field 'goBack'"), R.id.go_back, "field 'goBack'");
     target.rlToolbar = finder.castView(finder.findRequiredView(source, R.id.rl_toolbar, "field 'rlToolbar'"), R.id.rl_toolbar, "field 'rlToolbar'");
     target.mRvMessage = finder.castView(finder.findRequiredView(source, R.id.rv_message, "field 'mRvMessage'"), R.id.rv_message, "field 'mRvMessage'");
     target.mSwipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
     // Clears every reference set in bind, so the activity stops holding the views.
     target.tvTitle = null;
     target.tvRight = null;
     target.btnGoUser = null;
     target.llRight = null;
     target.imgBack = null;
     target.goBack = null;
     target.rlToolbar = null;
     target.mRvMessage = null;
     target.mSwipeRefreshLayout = null;
  }
}
