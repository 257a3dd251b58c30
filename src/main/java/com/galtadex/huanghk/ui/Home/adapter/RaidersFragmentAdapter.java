/*
 * Binds each raiders list entry into one row of a BaseQuickAdapter list. The library calls convert
 * for each row shown, and convert hands off to bindRaidersItem, which loads the logo through
 * Glide, fills the name, description and view count, and shows or hides three badges. The layout
 * id comes from the caller, so that layout must contain every view id looked up here.
 */
package com.galtadex.huanghk.ui.Home.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtadex.huanghk.R;
import com.galtadex.huanghk.http.bean.home.RaidersListBean;

public class RaidersFragmentAdapter extends BaseQuickAdapter<RaidersListBean.DataBean, BaseViewHolder> {
    // 上下文
    private Context context;

    /**
     * Glide.with ties each image load to this context's lifecycle.
     */
    public RaidersFragmentAdapter(Context context ,@LayoutRes int layoutResId) {
        super(layoutResId);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, RaidersListBean.DataBean item) {

        // bindRaidersItem is protected, so a subclass can change the row binding while convert
        // stays the library hook.
        bindRaidersItem(helper, item);
    }

    protected void bindRaidersItem(BaseViewHolder helper, final RaidersListBean.DataBean item) {

        // The load runs asynchronously, and a failed load shows the default icon mipmap.
        Glide.with(context).load(item.getLogo_image())
                .error(R.mipmap.icon_defult)
                .into((ImageView) helper.getView(R.id.img_home_scenic));


        // The chaining works because BaseViewHolder setters return the holder.
        helper.setText(R.id.tv_scenic_name, item.getName() != null ? item.getName() : "")
                .setText(R.id.tv_scenic_description, item.getDescription() != null ? item.getDescription() : "");

        // The three badge views are cast to TextView, so the layout must declare them as TextView
        // or a subclass, or the cast throws ClassCastException.
        TextView btnRecommend = (TextView) helper.getView(R.id.btn_recommend);
        TextView btnBuss = (TextView) helper.getView(R.id.btn_buss);
        TextView btnHot = (TextView) helper.getView(R.id.btn_hot);

        // Concatenation makes this text. A bare int passed to setText would be read as a string
        // resource id.
        helper.setText(R.id.tv_watched, "" + item.getBrowse_number());

        // Each badge shows only when its flag is exactly "Y". Null or any other value hides it.
        // Every branch sets visibility because views are recycled.
        if ( item.getIs_recommend() != null ){
            if ("Y".equals(item.getIs_recommend())){
                btnRecommend.setVisibility(View.VISIBLE);
            }else {
                btnRecommend.setVisibility(View.GONE);
            }
        }else {
            btnRecommend.setVisibility(View.GONE);
        }
        if ( item.getIs_hot() != null ){
            if ("Y".equals(item.getIs_hot())){
                btnHot.setVisibility(View.VISIBLE);
            }else {
                btnHot.setVisibility(View.GONE);
            }
        }else {
            btnHot.setVisibility(View.GONE);
        }
        // The is_buzz flag drives btnBuss.
        if ( item.getIs_buzz() != null ){
            if ("Y".equals(item.getIs_buzz())){
                btnBuss.setVisibility(View.VISIBLE);
            }else {
                btnBuss.setVisibility(View.GONE);
            }
        }else {
            btnBuss.setVisibility(View.GONE);
        }

    }
}
