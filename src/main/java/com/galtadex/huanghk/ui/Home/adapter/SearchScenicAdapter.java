/*
 * Renders hot-search labels, each set to a fixed width computed once in the constructor so that
 * three fit across a row.
 */
package com.galtadex.huanghk.ui.Home.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtadex.huanghk.R;
import com.galtadex.huanghk.http.bean.home.SearchScenicBean;
import com.galtadex.huanghk.utils.AndroidUtils;
import com.galtadex.huanghk.utils.ScreenUtils;

public class SearchScenicAdapter extends BaseQuickAdapter<SearchScenicBean, BaseViewHolder> {

    private int itemWidth;

    private int screenWidth;

    public SearchScenicAdapter(@LayoutRes int layoutResId, Context context) {
        super(layoutResId);
        //计算item 宽度 ： 屏幕宽减去两边的边距减去中间两个item的间距除以3
        screenWidth = ScreenUtils.getScreenSize(context)[0];
        // The 180 equals six 30-pixel gaps from SpacesItemDecoration(30). For example, if element
        // 0 of getScreenSize is 1080 and dpToPx returns 21 for 7 dp, the width is (1080 - (42 +
        // 180)) / 3 = 286. Integer division drops any remainder.
        itemWidth = (screenWidth - (AndroidUtils.dpToPx(context, 7.0F) * 2 + 180)) / 3;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchScenicBean item) {
        bindHotSearchItem(helper, item);
    }

    /**
     * The width is reapplied on every bind, so recycled rows keep the computed width whatever
     * their layout held before.
     */
    protected void bindHotSearchItem(BaseViewHolder helper, final SearchScenicBean item) {

        ViewGroup.LayoutParams params = helper.getView(R.id.tv_hot).getLayoutParams(); //取控件textView当前的布局参数
        params.width = itemWidth;// 控件的宽强制设成itemWidth
        helper.getView(R.id.tv_hot).setLayoutParams(params); //使设置好的布局参数应用到控件

        helper.setText(R.id.tv_hot, item.name);
    }
}
