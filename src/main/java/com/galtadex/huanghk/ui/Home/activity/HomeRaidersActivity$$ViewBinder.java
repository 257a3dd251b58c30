/*
 * Connects a HomeRaidersActivity to its layout by finding the tab strip, the pager and the root
 * layout by id, casting each to its field's type and storing it; unbind sets all three fields back
 * to null.
 */
package com.galtadex.huanghk.ui.Home.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.galtadex.huanghk.R;

public class HomeRaidersActivity$$ViewBinder<T extends HomeRaidersActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
    target.tab = finder.castView(view, R.id.tab, "field 'tab'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.activity_home_raiders, "field 'activityHomeRaiders'");
    target.activityHomeRaiders = finder.castView(view, R.id.activity_home_raiders, "field 'activityHomeRaiders'");
  }

  /**
   * After unbind, the activity must not touch these views until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tab = null;
    target.viewpager = null;
    target.activityHomeRaiders = null;
  }
}
