/*
 * Binds the edit-profile screen's layout to EditSelfinfoActivity: each view is found by resource
 * id, cast to its field's type and stored, and the right-hand toolbar text is wired as the submit
 * action. unbind clears the same fields so the activity keeps no references to these views.
 */
package com.galtadex.huanghk.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtadex.huanghk.R;

public class EditSelfinfoActivity$$ViewBinder<T extends com.galtadex.huanghk.ui.mine.EditSelfinfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    // tv_right serves as both a field and the trigger for onViewClicked, so it is looked up once
    // and used for both.
    View view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    // The debouncing listener drops repeat clicks that arrive before the previous one is handled,
    // avoiding duplicate update requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mBtnGoUser = finder.castView(finder.findRequiredView(source, R.id.btn_goUser, "field 'mBtnGoUser'"), R.id.btn_goUser, "field 'mBtnGoUser'");
    target.mLlRight = finder.castView(finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'"), R.id.ll_right, "field 'mLlRight'");
    target.mImgBack = finder.castView(finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'"), R.id.img_back, "field 'mImgBack'");
    target.mGoBack = finder.castView(finder.findRequiredView(source, R.id.go_back, "field 'mGoBack'"), R.id.go_back, "field 'mGoBack'");
    target.mRlToolbar = finder.castView(finder.findRequiredView(source, R.id.rl_toolbar, "field 'mRlToolbar'"), R.id.rl_toolbar, "field 'mRlToolbar'");
    target.mEtInfo = finder.castView(finder.findRequiredView(source, R.id.et_info, "field 'mEtInfo'"), R.id.et_info, "field 'mEtInfo'");
    target.mActivityInfo = finder.castView(finder.findRequiredView(source, R.id.activity_info, "field 'mActivityInfo'"), R.id.activity_info, "field 'mActivityInfo'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is nulled here; a new binding needs a matching line.
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mBtnGoUser = null;
    target.mLlRight = null;
    target.mImgBack = null;
    target.mGoBack = null;
    target.mRlToolbar = null;
    target.mEtInfo = null;
    target.mActivityInfo = null;
  }
}
