/*
 * Binds RegisterActivity's views to its fields and wires click handling. bind looks up each
 * required view by id in source, casts it to the field's type and assigns it. For the
 * get-verify-code, register and to-login views it also installs a listener that forwards to
 * target.onViewClicked. unbind nulls the same fifteen fields so the activity stops holding those
 * views.
 */
package com.galtadex.huanghk.ui.login.register;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtadex.huanghk.R;

/**
 * T is bounded by RegisterActivity so the assignments below type-check against its package-visible
 * fields.
 */
public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each setOnClickListener call relies on it still
        // holding the view found just before.
        View view;
        // findRequiredView throws when the id is absent from source; the description names the
        // field for that error message.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        // castView converts to the field's declared type, e.g. TextView for mTvTitle; a layout
        // view of another type makes bind fail.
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
        view = finder.findRequiredView(source, R.id.et_verify_code, "field 'mEtVerifyCode'");
        target.mEtVerifyCode = finder.castView(view, R.id.et_verify_code, "field 'mEtVerifyCode'");
        // The description also names onViewClicked because this view gets a click listener right
        // after the cast.
        view = finder.findRequiredView(source, R.id.tv_get_verify_code, "field 'mTvGetVerifyCode' and method 'onViewClicked'");
        target.mTvGetVerifyCode = finder.castView(view, R.id.tv_get_verify_code, "field 'mTvGetVerifyCode'");
        // A debouncing listener drops a click that arrives before the previous one's reset has
        // run, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The clicked View is passed through so onViewClicked can switch on its id; target
                // is final so this anonymous class can capture it.
                target.onViewClicked(view);
            }
        });
        // No listener is set on this view, so taps on it reach no handler from this binder.
        view = finder.findRequiredView(source, R.id.iv_wx_login, "field 'mIvWxLogin'");
        target.mIvWxLogin = finder.castView(view, R.id.iv_wx_login, "field 'mIvWxLogin'");
        view = finder.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onViewClicked'");
        target.mTvRegister = finder.castView(view, R.id.tv_register, "field 'mTvRegister'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_to_login, "field 'mTvToLogin' and method 'onViewClicked'");
        target.mTvToLogin = finder.castView(view, R.id.tv_to_login, "field 'mTvToLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_header, "field 'mIvHeader'");
        target.mIvHeader = finder.castView(view, R.id.iv_header, "field 'mIvHeader'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind are left on the views.
        target.mTvTitle = null;
        target.mTvRight = null;
        target.mBtnGoUser = null;
        target.mLlRight = null;
        target.mImgBack = null;
        target.mGoBack = null;
        target.mRlToolbar = null;
        target.mEtUsername = null;
        target.mEtPassword = null;
        target.mEtVerifyCode = null;
        target.mTvGetVerifyCode = null;
        target.mIvWxLogin = null;
        target.mTvRegister = null;
        target.mTvToLogin = null;
        target.mIvHeader = null;
    }
}
