/*
 * Connects the profile tab's views to MineFragment's fields and sends clicks on seven views to its
 * single onViewClicked handler, which tells them apart by id. Five of the clickable views are also
 * stored in fields. ll_sys_message and ll_integral only get a listener, and the username and
 * points text views are display-only fields. unbind nulls the seven fields but leaves the
 * listeners on the views.
 */
package com.galtadex.huanghk.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtadex.huanghk.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused so that each id needing both a field and a listener is looked up
        // once, for the cast and for setOnClickListener.
        View view;
        view = finder.findRequiredView(source, R.id.iv_header, "field 'mIvHeader' and method 'onViewClicked'");
        target.mIvHeader = finder.castView(view, R.id.iv_header, "field 'mIvHeader'");
        // Every listener forwards to the same method, so adding a clickable id also needs a
        // matching case in MineFragment.onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_self_info, "field 'mLlSelfInfo' and method 'onViewClicked'");
        target.mLlSelfInfo = finder.castView(view, R.id.ll_self_info, "field 'mLlSelfInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_order, "field 'mLlOrder' and method 'onViewClicked'");
        target.mLlOrder = finder.castView(view, R.id.ll_order, "field 'mLlOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_message, "field 'mLlMessage' and method 'onViewClicked'");
        target.mLlMessage = finder.castView(view, R.id.ll_message, "field 'mLlMessage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_setting, "field 'mLlSetting' and method 'onViewClicked'");
        target.mLlSetting = finder.castView(view, R.id.ll_setting, "field 'mLlSetting'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These two text views get no listener. MineFragment only writes the name and the points
        // label into them.
        target.mTvUsername = finder.castView(finder.findRequiredView(source, R.id.tv_username, "field 'mTvUsername'"), R.id.tv_username, "field 'mTvUsername'");
        target.tvIntegral = finder.castView(finder.findRequiredView(source, R.id.tv_integral, "field 'tvIntegral'"), R.id.tv_integral, "field 'tvIntegral'");
        // This id is looked up only to attach a listener. The fragment has no field for it, so the
        // description names just the method.
        view = finder.findRequiredView(source, R.id.ll_sys_message, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same as above: the points row is clickable but is not kept in a field.
        view = finder.findRequiredView(source, R.id.ll_integral, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // MineFragment calls unbind from onDestroyView. This drops its references to the destroyed
        // view tree.
        target.mIvHeader = null;
        target.mLlSelfInfo = null;
        target.mLlOrder = null;
        target.mLlMessage = null;
        target.mLlSetting = null;
        target.mTvUsername = null;
        target.tvIntegral = null;
    }
}
