/*
 * Binds the five view fields of SearchScenicActivity to views looked up by id in the given source,
 * and unbind sets them back to null. bind must run before the activity touches any of these
 * fields, and after unbind, reading any of them gives null.
 */
package com.galtadex.huanghk.ui.Home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galtadex.huanghk.R;

public class SearchScenicActivity$$ViewBinder<T extends com.galtadex.huanghk.ui.Home.activity.SearchScenicActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when an id is absent. castView then
    // casts the view to the field's declared type, so the layout must contain all five ids.
    view = finder.findRequiredView(source, R.id.img_search, "field 'imgSearch'");
    target.imgSearch = finder.castView(view, R.id.img_search, "field 'imgSearch'");
    view = finder.findRequiredView(source, R.id.ed_search, "field 'edSearch'");
    target.edSearch = finder.castView(view, R.id.ed_search, "field 'edSearch'");
    view = finder.findRequiredView(source, R.id.btn_finish, "field 'btnFinish'");
    target.btnFinish = finder.castView(view, R.id.btn_finish, "field 'btnFinish'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.activity_search_scenic, "field 'activitySearchScenic'");
    target.activitySearchScenic = finder.castView(view, R.id.activity_search_scenic, "field 'activitySearchScenic'");
  }

  @Override public void unbind(T target) {
    target.imgSearch = null;
    target.edSearch = null;
    target.btnFinish = null;
    target.recyclerView = null;
    target.activitySearchScenic = null;
  }
}
