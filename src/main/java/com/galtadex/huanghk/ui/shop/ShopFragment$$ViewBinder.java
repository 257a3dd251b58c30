/*
 * Connects a ShopFragment to its view. bind looks up five required views by id in source, casts
 * each into the matching field, and gives the cart button a debounced click listener that calls
 * the no-argument onViewClicked. unbind sets those five fields back to null.
 */
package com.galtadex.huanghk.ui.shop;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtadex.huanghk.R;

public class ShopFragment$$ViewBinder<T extends ShopFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Binding fails with the quoted description if any id is missing; the back image is stored but
   * gets no listener here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_goUser, "field 'btnGoUser' and method 'onViewClicked'");
    target.btnGoUser = finder.castView(view, R.id.btn_goUser, "field 'btnGoUser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rv_goods_subtype, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_goods_subtype, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
  }

  /**
   * Only fields are cleared; the click listener on the cart button stays attached.
   */
  @Override public void unbind(T target) {
    target.btnGoUser = null;
    target.mRecyclerView = null;
    target.tvTitle = null;
    target.swipeRefreshLayout = null;
    target.imgBack = null;
  }
}
