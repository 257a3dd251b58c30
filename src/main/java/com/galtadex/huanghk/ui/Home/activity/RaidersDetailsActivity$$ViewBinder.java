/*
 * Connects a RaidersDetailsActivity to its layout, storing the web view and the back button
 * container found by id, and clears both fields on unbind.
 */
package com.galtadex.huanghk.ui.Home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.galtadex.huanghk.R;

public class RaidersDetailsActivity$$ViewBinder<T extends RaidersDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.go_back, "field 'goBack'");
    target.goBack = finder.castView(view, R.id.go_back, "field 'goBack'");
  }

  /**
   * Nulling the fields drops the activity's references to the views.
   */
  @Override public void unbind(T target) {
    target.webView = null;
    target.goBack = null;
  }
}
