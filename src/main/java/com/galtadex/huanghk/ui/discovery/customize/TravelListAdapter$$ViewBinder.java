/*
 * Fills four view fields of a TravelListAdapter with views found under a given source by resource
 * id, and clears them again on unbind.
 */
package com.galtadex.huanghk.ui.discovery.customize;

import android.view.View;

import com.galtadex.huanghk.R;

public class TravelListAdapter$$ViewBinder<T extends com.galtadex.huanghk.ui.discovery.customize.TravelListAdapter> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a missing id stops binding with an error quoting the field
    // description; castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'mTvMessage'");
    target.mTvMessage = finder.castView(view, R.id.tv_message, "field 'mTvMessage'");
    view = finder.findRequiredView(source, R.id.ll_delete, "field 'mLlDelete'");
    target.mLlDelete = finder.castView(view, R.id.ll_delete, "field 'mLlDelete'");
  }

  @Override public void unbind(T target) {
    // Nulling the same four fields drops the adapter's references to the bound views.
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvMessage = null;
    target.mLlDelete = null;
  }
}
