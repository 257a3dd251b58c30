/*
 * Finds the forgot-password screen's views in source and assigns them to the activity's fields,
 * and wires the verify-code and submit views to its click handler. unbind sets every field back to
 * null. The views must already exist in source when bind runs. unbind clears the same thirteen
 * fields that bind fills, so adding a bound field means editing both methods.
 */
package com.galtadex.huanghk.ui.login.forgetpwd;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtadex.huanghk.R;

public class ForgetPwdActivity$$ViewBinder<T extends com.galtadex.huanghk.ui.login.forgetpwd.ForgetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each lookup. findRequiredView fails with the quoted description if an id
    // is absent, and castView converts the view to the field's declared type, e.g. ev_tel to
    // EditText.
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
    view = finder.findRequiredView(source, R.id.ev_tel, "field 'mEvTel'");
    target.mEvTel = finder.castView(view, R.id.ev_tel, "field 'mEvTel'");
    view = finder.findRequiredView(source, R.id.ev_pwd_new, "field 'mEvPwdNew'");
    target.mEvPwdNew = finder.castView(view, R.id.ev_pwd_new, "field 'mEvPwdNew'");
    view = finder.findRequiredView(source, R.id.ev_verify_code, "field 'mEvVerifyCode'");
    target.mEvVerifyCode = finder.castView(view, R.id.ev_verify_code, "field 'mEvVerifyCode'");
    view = finder.findRequiredView(source, R.id.tv_get_verify_code, "field 'mTvGetVerifyCode' and method 'onViewClicked'");
    target.mTvGetVerifyCode = finder.castView(view, R.id.tv_get_verify_code, "field 'mTvGetVerifyCode'");
    // The listener goes on the looked-up view itself. The debouncing base drops a repeat click
    // that arrives before the main thread's next pass, so a double tap sends one verify-code
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    // Submit shares onViewClicked with the verify-code view, and the activity tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'mBtSubmit' and method 'onViewClicked'");
    target.mBtSubmit = finder.castView(view, R.id.bt_submit, "field 'mBtSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_info, "field 'mActivityInfo'");
    target.mActivityInfo = finder.castView(view, R.id.activity_info, "field 'mActivityInfo'");
  }

  /**
   * Only the fields are cleared; the click listeners attached in bind stay on the views
   * themselves.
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
    target.mEvTel = null;
    target.mEvPwdNew = null;
    target.mEvVerifyCode = null;
    target.mTvGetVerifyCode = null;
    target.mBtSubmit = null;
    target.mActivityInfo = null;
  }
}
