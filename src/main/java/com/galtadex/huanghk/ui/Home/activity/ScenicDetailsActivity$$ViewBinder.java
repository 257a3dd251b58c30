/*
 * Wires ScenicDetailsActivity's webView field to the R.id.webView view found in the given source.
 * Unbind sets the field back to null, so the activity no longer holds that view.
 */
package com.galtadex.huanghk.ui.Home.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.galtadex.huanghk.R;

public class ScenicDetailsActivity$$ViewBinder<T extends com.galtadex.huanghk.ui.Home.activity.ScenicDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
  }
}
