/*
 * Binds the view with id webView from the given source into TravelDetailActivity.webView;
 * findRequiredView fails if the layout lacks that view. unbind clears the field again.
 */
package com.galtadex.huanghk.ui.discovery.travel;

import android.view.View;

import butterknife.ButterKnife;

import com.galtadex.huanghk.R;

public class TravelDetailActivity$$ViewBinder<T extends TravelDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
        target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    }

    @Override
    public void unbind(T target) {
        target.webView = null;
    }
}
