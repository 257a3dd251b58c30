/*
 * Binds the icon, name and container views of one map-grid row holder by resource id, and clears
 * those fields on unbind.
 */
package com.galtadex.huanghk.ui.discovery.map;

import android.view.View;

import com.galtadex.huanghk.R;

public class SwitchMapDialog$SwitchMapAdapter$MyViewHolder$$ViewBinder<T extends com.galtadex.huanghk.ui.discovery.map.SwitchMapDialog.SwitchMapAdapter.MyViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is required; castView converts it to the holder field's declared type, and the
    // quoted description names the field in any error.
    view = finder.findRequiredView(source, R.id.iv_map_icon, "field 'mIvMapIcon'");
    target.mIvMapIcon = finder.castView(view, R.id.iv_map_icon, "field 'mIvMapIcon'");
    view = finder.findRequiredView(source, R.id.tv_map_name, "field 'mTvMapName'");
    target.mTvMapName = finder.castView(view, R.id.tv_map_name, "field 'mTvMapName'");
    view = finder.findRequiredView(source, R.id.rl_map, "field 'mRlMap'");
    target.mRlMap = finder.castView(view, R.id.rl_map, "field 'mRlMap'");
  }

  @Override public void unbind(T target) {
    // Clears the holder's view references.
    target.mIvMapIcon = null;
    target.mTvMapName = null;
    target.mRlMap = null;
  }
}
