/*
 * Finds the login screen's fourteen views in source and stores them in the activity's fields.
 * Clicks on the WeChat, forgot-password, login and register views are routed to onViewClicked, and
 * unbind sets every one of those fields back to null. The field list in bind and unbind must match
 * the activity's @Bind fields. Each clickable view also needs a case in onViewClicked, or its
 * click does nothing.
 */
package com.galtadex.huanghk.ui.login.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtadex.huanghk.R;

public class LoginActivity$$ViewBinder<T extends com.galtadex.huanghk.ui.login.login.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView stops binding with the quoted description if an id is not in the layout.
    // castView then converts the view to the field's type, e.g. iv_header to CircularImageView.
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
    view = finder.findRequiredView(source, R.id.et_username, "field 'mEtUsername'");
    target.mEtUsername = finder.castView(view, R.id.et_username, "field 'mEtUsername'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
    target.mEtPassword = finder.castView(view, R.id.et_password, "field 'mEtPassword'");
    view = finder.findRequiredView(source, R.id.iv_wx_login, "field 'mIvWxLogin' and method 'onViewClicked'");
    target.mIvWxLogin = finder.castView(view, R.id.iv_wx_login, "field 'mIvWxLogin'");
    // Four views get this same listener. The debouncing base ignores a second click before the
    // main thread's next pass, so a double tap on the WeChat view starts one authorization
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    // Clicks on forgot-password and register only start other activities in onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_forget_pwd, "field 'mTvForgetPwd' and method 'onViewClicked'");
    target.mTvForgetPwd = finder.castView(view, R.id.tv_forget_pwd, "field 'mTvForgetPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    // This listener is what leads to presenter.login, after the activity validates both fields.
    view = finder.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = finder.castView(view, R.id.tv_login, "field 'mTvLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_to_register, "field 'mTvToRegister' and method 'onViewClicked'");
    target.mTvToRegister = finder.castView(view, R.id.tv_to_register, "field 'mTvToRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    // iv_header is bound but gets no listener; the activity only sets its image.
    view = finder.findRequiredView(source, R.id.iv_header, "field 'mIvHeader'");
    target.mIvHeader = finder.castView(view, R.id.iv_header, "field 'mIvHeader'");
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mBtnGoUser = null;
    target.mLlRight = null;
    target.mImgBack = null;
    target.mGoBack = null;
    target.mRlToolbar = null;
    target.mEtUsername = null;
    target.mEtPassword = null;
    target.mIvWxLogin = null;
    target.mTvForgetPwd = null;
    target.mTvLogin = null;
    target.mTvToRegister = null;
    target.mIvHeader = null;
  }
}
