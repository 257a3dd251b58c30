/*
 * Binds a MyInfoActivity to its layout through ButterKnife's ViewBinder contract. bind first finds
 * five clickable rows. It stores each row in its field and routes all of their clicks to the
 * single onViewClicked(View), which tells them apart by id. It then fills the avatar image and the
 * three text fields. unbind sets all nine fields back to null, so the activity must not touch them
 * after that call.
 */
package com.galtadex.huanghk.ui.mine.myinfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtadex.huanghk.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public class MyInfoActivity$$ViewBinder<T extends MyInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each clickable row: the row is looked up once, cast into its
        // field and given a listener before the next id is handled.
        View view;
        view = finder.findRequiredView(source, R.id.ll_header, "field 'mLlHeader' and method 'onViewClicked'");
        target.mLlHeader = finder.castView(view, R.id.ll_header, "field 'mLlHeader'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passing v along lets the shared handler switch on v.getId(); the debouncing
                // wrapper turns rapid repeat taps into a single call.
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_nickname, "field 'mLlNickname' and method 'onViewClicked'");
        target.mLlNickname = finder.castView(view, R.id.ll_nickname, "field 'mLlNickname'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_phone, "field 'mLlPhone' and method 'onViewClicked'");
        target.mLlPhone = finder.castView(view, R.id.ll_phone, "field 'mLlPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_city, "field 'mLlCity' and method 'onViewClicked'");
        target.mLlCity = finder.castView(view, R.id.ll_city, "field 'mLlCity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_address, "field 'mLlAddress' and method 'onViewClicked'");
        target.mLlAddress = finder.castView(view, R.id.ll_address, "field 'mLlAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // castView assigns to a CircularImageView field, so if ci_header is a different view type
        // in the layout, bind fails here with an error that names mCiHeader.
        target.mCiHeader = finder.castView(finder.findRequiredView(source, R.id.ci_header, "field 'mCiHeader'"), R.id.ci_header, "field 'mCiHeader'");
        target.mTvNickname = finder.castView(finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname'"), R.id.tv_nickname, "field 'mTvNickname'");
        target.mTvPhone = finder.castView(finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'"), R.id.tv_phone, "field 'mTvPhone'");
        target.mTvCity = finder.castView(finder.findRequiredView(source, R.id.tv_city, "field 'mTvCity'"), R.id.tv_city, "field 'mTvCity'");
    }

    @Override
    public void unbind(T target) {
        // All nine fields set in bind are cleared, but the click listeners stay attached to the
        // row views.
        target.mLlHeader = null;
        target.mLlNickname = null;
        target.mLlPhone = null;
        target.mLlCity = null;
        target.mLlAddress = null;
        target.mCiHeader = null;
        target.mTvNickname = null;
        target.mTvPhone = null;
        target.mTvCity = null;
    }
}
