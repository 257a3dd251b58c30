/*
 * Binds the seven views of the logistics screen to a LogisticsActivity. bind looks up each
 * required id in the source, casts the view to the field's declared type and assigns it on the
 * target. unbind sets the same seven fields back to null. No click listeners are set here, so
 * every tap handling on this screen comes from the activity itself.
 */
package com.galtadex.huanghk.ui.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galtadex.huanghk.R;

public class LogisticsActivity$$ViewBinder<T extends LogisticsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from the layout, so
    // each of these seven views has to exist there.
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_wlgs, "field 'tvWlgs'");
    target.tvWlgs = finder.castView(view, R.id.tv_wlgs, "field 'tvWlgs'");
    view = finder.findRequiredView(source, R.id.tv_logistics_no, "field 'tvLogisticsNo'");
    target.tvLogisticsNo = finder.castView(view, R.id.tv_logistics_no, "field 'tvLogisticsNo'");
    view = finder.findRequiredView(source, R.id.tv_gs_tel, "field 'tvGsTel'");
    target.tvGsTel = finder.castView(view, R.id.tv_gs_tel, "field 'tvGsTel'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // llContent is the container that LogisticsActivity wraps in a StateView for its loading,
    // error and empty views.
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
  }

  /**
   * Afterwards every view field of the activity is null.
   */
  @Override public void unbind(T target) {
    target.ivImg = null;
    target.tvState = null;
    target.tvWlgs = null;
    target.tvLogisticsNo = null;
    target.tvGsTel = null;
    target.recyclerView = null;
    target.llContent = null;
  }
}
