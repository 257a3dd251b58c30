/*
 * Attaches TravelLineFragment to its inflated layout. bind finds the pull-to-refresh recycler
 * wrapper and the swipe refresh layout by id and assigns them to the fragment's fields. unbind,
 * reached from the fragment's onDestroyView through ButterKnife.unbind, sets both fields to null
 * so the fragment does not keep destroyed views.
 */
package com.galtadex.huanghk.ui.discovery.travel;

import android.view.View;

import butterknife.ButterKnife;

import com.galtadex.huanghk.R;

public class TravelLineFragment$$ViewBinder<T extends TravelLineFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pullToRecyclerView, "field 'pullToRecyclerView'");
        target.pullToRecyclerView = finder.castView(view, R.id.pullToRecyclerView, "field 'pullToRecyclerView'");
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.pullToRecyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
