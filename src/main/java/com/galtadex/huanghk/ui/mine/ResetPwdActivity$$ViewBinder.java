/*
 * Connects ResetPwdActivity's widgets to its fields by resource ID and sends submit-button clicks
 * to onViewClicked. bind finds each view in source through the finder, casts it to the field's
 * type and stores it on target. unbind clears the same fields. The descriptive string passed with
 * each lookup only labels the field in the error raised when a view is absent or has the wrong
 * type.
 */
package com.galtadex.huanghk.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtadex.huanghk.R;

public class ResetPwdActivity$$ViewBinder<T extends ResetPwdActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout without one of these IDs makes bind fail rather than
   * leave a field null. Adding a field to the activity means adding the matching view to its
   * layout.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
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
    view = finder.findRequiredView(source, R.id.tv_pwd_old, "field 'mTvPwdOld'");
    target.mTvPwdOld = finder.castView(view, R.id.tv_pwd_old, "field 'mTvPwdOld'");
    view = finder.findRequiredView(source, R.id.ev_pwd_old, "field 'mEvPwdOld'");
    target.mEvPwdOld = finder.castView(view, R.id.ev_pwd_old, "field 'mEvPwdOld'");
    view = finder.findRequiredView(source, R.id.tv_pwd_new, "field 'mTvPwdNew'");
    target.mTvPwdNew = finder.castView(view, R.id.tv_pwd_new, "field 'mTvPwdNew'");
    view = finder.findRequiredView(source, R.id.ev_pwd_new, "field 'mEvPwdNew'");
    target.mEvPwdNew = finder.castView(view, R.id.ev_pwd_new, "field 'mEvPwdNew'");
    view = finder.findRequiredView(source, R.id.tv_pwd_new2, "field 'mTvPwdNew2'");
    target.mTvPwdNew2 = finder.castView(view, R.id.tv_pwd_new2, "field 'mTvPwdNew2'");
    view = finder.findRequiredView(source, R.id.ev_pwd_new2, "field 'mEvPwdNew2'");
    target.mEvPwdNew2 = finder.castView(view, R.id.ev_pwd_new2, "field 'mEvPwdNew2'");
    // This descriptor names both the field and onViewClicked, because the same view also gets the
    // click listener below.
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'mBtSubmit' and method 'onViewClicked'");
    target.mBtSubmit = finder.castView(view, R.id.bt_submit, "field 'mBtSubmit'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap on submit does not send two password-change requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.activity_info, "field 'mActivityInfo'");
    target.mActivityInfo = finder.castView(view, R.id.activity_info, "field 'mActivityInfo'");
  }

  /**
   * Clears every field that bind set, so the activity no longer references its views. The submit
   * button's listener stays attached to the view itself.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mBtnGoUser = null;
    target.mLlRight = null;
    target.mImgBack = null;
    target.mGoBack = null;
    target.mRlToolbar = null;
    target.mTvPwdOld = null;
    target.mEvPwdOld = null;
    target.mTvPwdNew = null;
    target.mEvPwdNew = null;
    target.mTvPwdNew2 = null;
    target.mEvPwdNew2 = null;
    target.mBtSubmit = null;
    target.mActivityInfo = null;
  }
}
