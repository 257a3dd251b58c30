/*
 * Binds MessageDetailActivity's toolbar and message views and its delete click. bind looks up each
 * view by resource id in the source, casts it to the field's type and assigns it, and unbind nulls
 * all twelve fields. Every lookup is required, so a missing id or a mismatched view type stops
 * bind with a message naming the field. The delete row is the one view that also gets a click
 * listener.
 */
package com.galtadex.huanghk.ui.mine.message;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtadex.huanghk.R;

public class MessageDetailActivity$$ViewBinder<T extends com.galtadex.huanghk.ui.mine.message.MessageDetailActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
     // Holds the delete row, so the same found view is both assigned to the field and given the
     // listener.
     View view1;
     target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
     target.mTvRight = finder.castView(finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'"), R.id.tv_right, "field 'mTvRight'");
     target.mBtnGoUser = finder.castView(finder.findRequiredView(source, R.id.btn_goUser, "field 'mBtnGoUser'"), R.id.btn_goUser, "field 'mBtnGoUser'");
     target.mLlRight = finder.castView(finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'"), R.id.ll_right, "field 'mLlRight'");
     target.mImgBack = finder.castView(finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'"), R.id.img_back, "field 'mImgBack'");
     target.mGoBack = finder.castView(finder.findRequiredView(source, R.id.go_back, "field 'mGoBack'"), R.id.go_back, "field 'mGoBack'");
     target.mRlToolbar = finder.castView(finder.findRequiredView(source, R.id.rl_toolbar, "field 'mRlToolbar'"), R.id.rl_toolbar, "field 'mRlToolbar'");
     target.mTvMessageTitle = finder.castView(finder.findRequiredView(source, R.id.tv_message_title, "field 'mTvMessageTitle'"), R.id.tv_message_title, "field 'mTvMessageTitle'");
     target.mTvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
     // The description names both the field and the click method, so a failure points at both
     // bindings.
     view1 = finder.findRequiredView(source, R.id.ll_delete, "field 'mLlDelete' and method 'onViewClicked'");
     target.mLlDelete = finder.castView(view1, R.id.ll_delete, "field 'mLlDelete'");
     // The debouncing listener drops repeat clicks that arrive before its re-enable runs on the
     // main thread, so a quick double tap calls onViewClicked once.
     view1.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View view) {
         target.onViewClicked();
       }
     });
     target.mLlNickname = finder.castView(finder.findRequiredView(source, R.id.ll_nickname, "field 'mLlNickname'"), R.id.ll_nickname, "field 'mLlNickname'");
     target.mTvMessage = finder.castView(finder.findRequiredView(source, R.id.tv_message, "field 'mTvMessage'"), R.id.tv_message, "field 'mTvMessage'");
  }

  @Override
  public void unbind(T target) {
     // Only the field references are dropped here; the delete row keeps its click listener.
     target.mTvTitle = null;
     target.mTvRight = null;
     target.mBtnGoUser = null;
     target.mLlRight = null;
     target.mImgBack = null;
     target.mGoBack = null;
     target.mRlToolbar = null;
     target.mTvMessageTitle = null;
     target.mTvTime = null;
     target.mLlDelete = null;
     target.mLlNickname = null;
     target.mTvMessage = null;
  }
}
