/*
 * Binds the list activity's RecyclerView and SwipeRefreshLayout from the source view into its
 * fields, and sets both back to null on unbind. Each lookup uses findRequiredView, so a layout
 * lacking either id fails with the quoted field name rather than leaving a null field.
 */
package com.galtadex.huanghk.ui.shop;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.galtadex.huanghk.R;

public class SpecialListActivity$$ViewBinder<T extends SpecialListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");

    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;

    target.swipeRefreshLayout = null;
  }
}
