/*
 * Looks up each view of the trip customizing screen by its resource id in the source, casts it to
 * the field's type and stores it on the target activity. Five of these views also get a debouncing
 * click listener that forwards the click to the target's onViewClicked. Every lookup is required,
 * so bind fails as soon as an id is missing from the layout. unbind clears the same fields, so the
 * activity stops holding its views.
 */
package com.galtadex.huanghk.ui.discovery.customize;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtadex.huanghk.R;

/**
 * Typed on T, so the same binder also serves any subclass of the activity.
 */
public class CustomizeTravelActivity$$ViewBinder<T extends CustomizeTravelActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how views are searched for in source. The description string passed with each
   * call only appears in the error raised when a view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener reads its own click argument, so
    // reassigning view later does not change what earlier listeners see.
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
    view = finder.findRequiredView(source, R.id.rv_level, "field 'mRvLevel'");
    target.mRvLevel = finder.castView(view, R.id.rv_level, "field 'mRvLevel'");
    view = finder.findRequiredView(source, R.id.rv_vehicle, "field 'mRvVehicle'");
    target.mRvVehicle = finder.castView(view, R.id.rv_vehicle, "field 'mRvVehicle'");
    view = finder.findRequiredView(source, R.id.rv_hotel, "field 'mRvHotel'");
    target.mRvHotel = finder.castView(view, R.id.rv_hotel, "field 'mRvHotel'");
    // The description names both the field and the click method, so a failure here points at both
    // bindings of this id.
    view = finder.findRequiredView(source, R.id.fl_day_minus, "field 'mFlDayMinus' and method 'onViewClicked'");
    target.mFlDayMinus = finder.castView(view, R.id.fl_day_minus, "field 'mFlDayMinus'");
    // DebouncingOnClickListener ignores clicks that arrive before it has re-enabled itself after
    // the previous one, so a fast double tap on a counter button gives a single call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // The clicked view is passed through unchanged, and onViewClicked tells the five buttons
          // apart by its id.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_day_num, "field 'mTvDayNum'");
    target.mTvDayNum = finder.castView(view, R.id.tv_day_num, "field 'mTvDayNum'");
    view = finder.findRequiredView(source, R.id.fl_day_plus, "field 'mFlDayPlus' and method 'onViewClicked'");
    target.mFlDayPlus = finder.castView(view, R.id.fl_day_plus, "field 'mFlDayPlus'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fl_people_minus, "field 'mFlPeopleMinus' and method 'onViewClicked'");
    target.mFlPeopleMinus = finder.castView(view, R.id.fl_people_minus, "field 'mFlPeopleMinus'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_people_num, "field 'mTvPeopleNum'");
    target.mTvPeopleNum = finder.castView(view, R.id.tv_people_num, "field 'mTvPeopleNum'");
    view = finder.findRequiredView(source, R.id.fl_people_plus, "field 'mFlPeoplePlus' and method 'onViewClicked'");
    target.mFlPeoplePlus = finder.castView(view, R.id.fl_people_plus, "field 'mFlPeoplePlus'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // Submit shares the same handler as the four counter buttons, so it gets its action from the
    // same switch on the view id.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls every field that bind set, in the same order; after this call the activity's view fields
   * must not be read.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mBtnGoUser = null;
    target.mLlRight = null;
    target.mImgBack = null;
    target.mGoBack = null;
    target.mRlToolbar = null;
    target.mRvLevel = null;
    target.mRvVehicle = null;
    target.mRvHotel = null;
    target.mFlDayMinus = null;
    target.mTvDayNum = null;
    target.mFlDayPlus = null;
    target.mFlPeopleMinus = null;
    target.mTvPeopleNum = null;
    target.mFlPeoplePlus = null;
    target.mTvSubmit = null;
  }
}
