/*
 * Wires the views of the feedback screen into FeedbackActivity's fields and sends clicks on the
 * feedback input and the submit button to its single onViewClicked handler. bind runs after the
 * activity's layout is in place, because each lookup is required and stops with an error when the
 * id is absent. unbind clears only the fields.
 */
package com.galtadex.huanghk.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtadex.huanghk.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The description string is used in the finder's error message if the id is not found.
        // castView then casts the view to the field's declared type.
        target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mTvRight = finder.castView(finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'"), R.id.tv_right, "field 'mTvRight'");
        target.mBtnGoUser = finder.castView(finder.findRequiredView(source, R.id.btn_goUser, "field 'mBtnGoUser'"), R.id.btn_goUser, "field 'mBtnGoUser'");
        target.mLlRight = finder.castView(finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'"), R.id.ll_right, "field 'mLlRight'");
        target.mImgBack = finder.castView(finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'"), R.id.img_back, "field 'mImgBack'");
        target.mGoBack = finder.castView(finder.findRequiredView(source, R.id.go_back, "field 'mGoBack'"), R.id.go_back, "field 'mGoBack'");
        target.mRlToolbar = finder.castView(finder.findRequiredView(source, R.id.rl_toolbar, "field 'mRlToolbar'"), R.id.rl_toolbar, "field 'mRlToolbar'");
        // view is reused for the two ids that need both a field and a click listener. That way
        // each of them is looked up once.
        View view;
        view = finder.findRequiredView(source, R.id.tv_feedback, "field 'mTvFeedback' and method 'onViewClicked'");
        target.mTvFeedback = finder.castView(view, R.id.tv_feedback, "field 'mTvFeedback'");
        // DebouncingOnClickListener drops repeated clicks that arrive before the current one has
        // been handled. A quick double tap on submit therefore reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mActivityInfo = finder.castView(finder.findRequiredView(source, R.id.activity_info, "field 'mActivityInfo'"), R.id.activity_info, "field 'mActivityInfo'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared. The listeners set in bind stay attached to the views.
        target.mTvTitle = null;
        target.mTvRight = null;
        target.mBtnGoUser = null;
        target.mLlRight = null;
        target.mImgBack = null;
        target.mGoBack = null;
        target.mRlToolbar = null;
        target.mTvFeedback = null;
        target.mTvSubmit = null;
        target.mActivityInfo = null;
    }
}
