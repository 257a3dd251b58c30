/*
 * Copies the views with ids order_indicator and order_viewPager from the source into
 * MyOrderActivity's fields in bind, and sets both fields to null in unbind. findRequiredView fails
 * with the quoted field name in its message when an id is missing, so the layout must contain both
 * views.
 */
package com.galtadex.huanghk.ui.shop;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.galtadex.huanghk.R;
import com.galtadex.huanghk.view.TabPageIndicator;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_indicator, "field 'orderIndicator'");
    target.orderIndicator = finder.castView(view, R.id.order_indicator, "field 'orderIndicator'");
    view = finder.findRequiredView(source, R.id.order_viewPager, "field 'orderViewPager'");
    target.orderViewPager = finder.castView(view, R.id.order_viewPager, "field 'orderViewPager'");
  }

  @Override public void unbind(T target) {
    target.orderIndicator = null;
    target.orderViewPager = null;
  }
}
