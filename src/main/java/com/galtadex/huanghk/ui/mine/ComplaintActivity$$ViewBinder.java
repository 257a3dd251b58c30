/*
 * Binds the complaint screen's layout to ComplaintActivity: each listed view is looked up by
 * resource id in the source, cast to the type of its field and stored there, and the submit button
 * is also given a click handler. unbind clears the same fields, so the activity keeps no view
 * references after it is called.
 */
package com.galtadex.huanghk.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtadex.huanghk.R;

public class ComplaintActivity$$ViewBinder<T extends com.galtadex.huanghk.ui.mine.ComplaintActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails, with the quoted description in its message, if the id is absent from
    // the source, and castView fails if the view cannot be cast to the field's type, so a layout
    // change that drops or retypes a view surfaces here.
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvRight = finder.castView(finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'"), R.id.tv_right, "field 'mTvRight'");
    target.mBtnGoUser = finder.castView(finder.findRequiredView(source, R.id.btn_goUser, "field 'mBtnGoUser'"), R.id.btn_goUser, "field 'mBtnGoUser'");
    target.mLlRight = finder.castView(finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'"), R.id.ll_right, "field 'mLlRight'");
    target.mImgBack = finder.castView(finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'"), R.id.img_back, "field 'mImgBack'");
    target.mGoBack = finder.castView(finder.findRequiredView(source, R.id.go_back, "field 'mGoBack'"), R.id.go_back, "field 'mGoBack'");
    target.mRlToolbar = finder.castView(finder.findRequiredView(source, R.id.rl_toolbar, "field 'mRlToolbar'"), R.id.rl_toolbar, "field 'mRlToolbar'");
    target.mTvTarget = finder.castView(finder.findRequiredView(source, R.id.tv_target, "field 'mTvTarget'"), R.id.tv_target, "field 'mTvTarget'");
    target.mTvSize = finder.castView(finder.findRequiredView(source, R.id.tv_size, "field 'mTvSize'"), R.id.tv_size, "field 'mTvSize'");
    target.mEtContent = finder.castView(finder.findRequiredView(source, R.id.et_cotent, "field 'mEtContent'"), R.id.et_cotent, "field 'mEtContent'");
    target.mRvPhoto = finder.castView(finder.findRequiredView(source, R.id.rv_photo, "field 'mRvPhoto'"), R.id.rv_photo, "field 'mRvPhoto'");
    target.mTvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mTvPhone = finder.castView(finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'"), R.id.tv_phone, "field 'mTvPhone'");
    // The submit button is looked up once and used both for the field and for the listener, which
    // is why its description names the method as well.
    View view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'");
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the previous one is
    // handled, so a quick double tap on submit calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mActivityInfo = finder.castView(finder.findRequiredView(source, R.id.activity_info, "field 'mActivityInfo'"), R.id.activity_info, "field 'mActivityInfo'");
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is nulled here; a field added to bind should also be cleared in
    // this method.
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mBtnGoUser = null;
    target.mLlRight = null;
    target.mImgBack = null;
    target.mGoBack = null;
    target.mRlToolbar = null;
    target.mTvTarget = null;
    target.mTvSize = null;
    target.mEtContent = null;
    target.mRvPhoto = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvSubmit = null;
    target.mActivityInfo = null;
  }
}
