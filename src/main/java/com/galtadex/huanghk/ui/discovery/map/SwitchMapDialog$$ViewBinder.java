/*
 * Fills the three view fields of a SwitchMapDialog, the grid, the confirm text and the title, from
 * views found under a source by id, and clears them on unbind.
 */
package com.galtadex.huanghk.ui.discovery.map;

import android.view.View;

import com.galtadex.huanghk.R;

public class SwitchMapDialog$$ViewBinder<T extends com.galtadex.huanghk.ui.discovery.map.SwitchMapDialog> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id fails the lookup with an error quoting the field description.
    view = finder.findRequiredView(source, R.id.rv_switch_map, "field 'mRvSwitchMap'");
    target.mRvSwitchMap = finder.castView(view, R.id.rv_switch_map, "field 'mRvSwitchMap'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm'");
    target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
  }

  @Override public void unbind(T target) {
    // Releases the dialog's references to the bound views.
    target.mRvSwitchMap = null;
    target.mTvConfirm = null;
    target.mTvTitle = null;
  }
}
