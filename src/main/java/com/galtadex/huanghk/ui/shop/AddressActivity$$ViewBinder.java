/*
 * Binds AddressActivity's view fields to the views with matching ids in the source and attaches
 * click handlers. bind looks up each required view, casts it into its field, and sends clicks from
 * the add button and the city row to the same onViewClicked method, which tells them apart by view
 * id. unbind nulls every field that bind assigned.
 */
package com.galtadex.huanghk.ui.shop;

import android.view.View;

import com.galtadex.huanghk.R;

public class AddressActivity$$ViewBinder<T extends AddressActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field in the error raised when no view with this id
        // exists in the source.
        view = finder.findRequiredView(source, R.id.rv_address, "field 'rvAddress'");
        target.rvAddress = finder.castView(view, R.id.rv_address, "field 'rvAddress'");
        // The reused `view` variable still holds tv_add when the listener below is attached, so
        // the field and the click handler share one lookup.
        view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
        target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
        // The debouncing listener ignores a click that arrives right after one it has just
        // handled, so a double tap on the add/save button fires once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clickedView
            ) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.et_add_name, "field 'etAddName'");
        target.etAddName = finder.castView(view, R.id.et_add_name, "field 'etAddName'");
        view = finder.findRequiredView(source, R.id.et_add_tel, "field 'etAddTel'");
        target.etAddTel = finder.castView(view, R.id.et_add_tel, "field 'etAddTel'");
        view = finder.findRequiredView(source, R.id.tv_add_city, "field 'tvAddCity'");
        target.tvAddCity = finder.castView(view, R.id.tv_add_city, "field 'tvAddCity'");
        view = finder.findRequiredView(source, R.id.et_detailed_address, "field 'etDetailedAddress'");
        target.etDetailedAddress = finder.castView(view, R.id.et_detailed_address, "field 'etDetailedAddress'");
        view = finder.findRequiredView(source, R.id.ll_add_address, "field 'llAddAddress'");
        target.llAddAddress = finder.castView(view, R.id.ll_add_address, "field 'llAddAddress'");
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.switch_bt, "field 'switchBt'");
        target.switchBt = finder.castView(view, R.id.switch_bt, "field 'switchBt'");
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
        target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
        view = finder.findRequiredView(source, R.id.activity_address, "field 'activityAddress'");
        target.activityAddress = finder.castView(view, R.id.activity_address, "field 'activityAddress'");
        // rl_city_choose is looked up only to attach a click handler and is never stored in a
        // field.
        view = finder.findRequiredView(source, R.id.rl_city_choose, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clickedView
            ) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the eleven fields are cleared, and the click listeners stay on their views.
        target.rvAddress = null;
        target.tvAdd = null;
        target.etAddName = null;
        target.etAddTel = null;
        target.tvAddCity = null;
        target.etDetailedAddress = null;
        target.llAddAddress = null;
        target.swipeRefreshLayout = null;
        target.switchBt = null;
        target.llBottom = null;
        target.activityAddress = null;
    }
}
