/*
 * A plain RecyclerView built in code; with only a Context constructor, layout inflation can't
 * create it.
 */
package com.galtadex.huanghk.view.pullToRefresh.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * The RecyclerView that PullToRecyclerView holds.
 */
public class WrapRecyclerView extends RecyclerView {

    public WrapRecyclerView(Context context) {
        super(context);
    }
}
