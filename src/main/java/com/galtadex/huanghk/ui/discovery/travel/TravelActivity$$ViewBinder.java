/*
 * Connects the travel screen's layout to TravelActivity. bind looks up the tab strip, the pager
 * and the customize image by id, stores each one in the matching field, and wires a click on the
 * image to onViewClicked. unbind sets the same three fields back to null so the activity no longer
 * holds those views.
 */
package com.galtadex.huanghk.ui.discovery.travel;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtadex.huanghk.R;

public class TravelActivity$$ViewBinder<T extends TravelActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
        target.tab = finder.castView(view, R.id.tab, "field 'tab'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
        view = finder.findRequiredView(source, R.id.iv_customize_travel, "field 'mIvCustomizeTravel' and method 'onViewClicked'");
        target.mIvCustomizeTravel = finder.castView(view, R.id.iv_customize_travel, "field 'mIvCustomizeTravel'");
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tab = null;
        target.viewpager = null;
        target.mIvCustomizeTravel = null;
    }
}
