/*
 * Attaches the six views of the goods detail screen to a GoodsInfoActivity. bind finds each
 * required id in the source, casts it and stores it on the target, and unbind sets the same six
 * fields back to null. The join and buy buttons each get their own debouncing listener. Both
 * listeners call the single onViewClicked(View) with the clicked view.
 */
package com.galtadex.huanghk.ui.shop;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtadex.huanghk.R;

public class GoodsInfoActivity$$ViewBinder<T extends GoodsInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.bt_join, "field 'btJoin' and method 'onViewClicked'");
    target.btJoin = finder.castView(view, R.id.bt_join, "field 'btJoin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A second listener instance serves btBuy; because the handler receives v, the activity tells
    // the two buttons apart with v.getId().
    view = finder.findRequiredView(source, R.id.bt_buy, "field 'btBuy' and method 'onViewClicked'");
    target.btBuy = finder.castView(view, R.id.bt_buy, "field 'btBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_web, "field 'rlWeb'");
    target.rlWeb = finder.castView(view, R.id.rl_web, "field 'rlWeb'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
  }

  /**
   * Only the fields are cleared; the listeners already set on both button views stay attached.
   */
  @Override public void unbind(T target) {
    target.mWebView = null;
    target.btJoin = null;
    target.btBuy = null;
    target.rlWeb = null;
    target.llBottom = null;
    target.llContent = null;
  }
}
