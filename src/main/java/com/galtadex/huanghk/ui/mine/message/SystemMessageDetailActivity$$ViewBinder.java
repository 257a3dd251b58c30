/*
 * Connects a SystemMessageDetailActivity to the views of its inflated layout through ButterKnife's
 * ViewBinder contract. bind looks up each id in the source with the finder, casts the view to the
 * type of the field it fills, and stores it on the target. It also sends clicks on the delete row
 * to the activity's onViewClicked. unbind later sets the same fields back to null, so they hold
 * views only between the two calls.
 */
package com.galtadex.huanghk.ui.mine.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtadex.huanghk.R;

/**
 * The bound T lets one binder serve the activity and any subclass; it can write the fields
 * directly because they are package-visible and this class is in the same package.
 */
public class SystemMessageDetailActivity$$ViewBinder<T extends SystemMessageDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error rather than returning null when the id is absent,
        // and the description string names the field in that message; castView then casts to the
        // type of the field being assigned.
        target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mTvRight = finder.castView(finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'"), R.id.tv_right, "field 'mTvRight'");
        target.mBtnGoUser = finder.castView(finder.findRequiredView(source, R.id.btn_goUser, "field 'mBtnGoUser'"), R.id.btn_goUser, "field 'mBtnGoUser'");
        target.mLlRight = finder.castView(finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'"), R.id.ll_right, "field 'mLlRight'");
        target.mImgBack = finder.castView(finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'"), R.id.img_back, "field 'mImgBack'");
        target.mGoBack = finder.castView(finder.findRequiredView(source, R.id.go_back, "field 'mGoBack'"), R.id.go_back, "field 'mGoBack'");
        target.mRlToolbar = finder.castView(finder.findRequiredView(source, R.id.rl_toolbar, "field 'mRlToolbar'"), R.id.rl_toolbar, "field 'mRlToolbar'");
        target.mTvMessageTitle = finder.castView(finder.findRequiredView(source, R.id.tv_message_title, "field 'mTvMessageTitle'"), R.id.tv_message_title, "field 'mTvMessageTitle'");
        target.mTvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
        View view;
        // The delete row is looked up once into a local so that the same view both fills mLlDelete
        // and receives the click listener; the description names both uses for any lookup error.
        view = finder.findRequiredView(source, R.id.ll_delete, "field 'mLlDelete' and method 'onViewClicked'");
        target.mLlDelete = finder.castView(view, R.id.ll_delete, "field 'mLlDelete'");
        // DebouncingOnClickListener lets one click through and ignores quick repeats, so a double
        // tap on the row calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mLlNickname = finder.castView(finder.findRequiredView(source, R.id.ll_nickname, "field 'mLlNickname'"), R.id.ll_nickname, "field 'mLlNickname'");
        target.mTvMessage = finder.castView(finder.findRequiredView(source, R.id.tv_message, "field 'mTvMessage'"), R.id.tv_message, "field 'mTvMessage'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is cleared here, including mLlDelete; the click listener stays
        // attached to the view itself, because unbind does not remove it.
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
