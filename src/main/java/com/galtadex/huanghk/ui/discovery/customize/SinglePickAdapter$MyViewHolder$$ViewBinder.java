/*
 * Finds the option text and its enclosing row layout in one item view of the single-choice list
 * and stores both on the holder; unbind clears them again.
 */
package com.galtadex.huanghk.ui.discovery.customize;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galtadex.huanghk.R;

/**
 * Used when the holder's constructor calls ButterKnife.bind with the item view as the source.
 */
public class SinglePickAdapter$MyViewHolder$$ViewBinder<T extends SinglePickAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_map_name, "field 'mTvMapName'");
    target.mTvMapName = finder.castView(view, R.id.tv_map_name, "field 'mTvMapName'");
    view = finder.findRequiredView(source, R.id.rl_map, "field 'mRlMap'");
    target.mRlMap = finder.castView(view, R.id.rl_map, "field 'mRlMap'");
  }

  @Override public void unbind(T target) {
    target.mTvMapName = null;
    target.mRlMap = null;
  }
}
