/*
 * Binds recommended scenic-spot rows. Glide loads the spot image into iv_img, falling back to the
 * default icon on error, and the name and description fill tv_name and tv_price.
 */
package com.galtadex.huanghk.ui.Home.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtadex.huanghk.R;
import com.galtadex.huanghk.http.response.HomeRsp;

public class HomeRecommendedRecyclerAdapter extends BaseQuickAdapter<HomeRsp.DataBean.ScenicSpotInfoBean, BaseViewHolder> {
    // 上下文
    private Context context;

    public HomeRecommendedRecyclerAdapter(@LayoutRes int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRsp.DataBean.ScenicSpotInfoBean item) {
        bindScenicItem(helper, item);
    }

    protected void bindScenicItem(BaseViewHolder helper, final HomeRsp.DataBean.ScenicSpotInfoBean item) {

        Glide.with(context).load(item.getImage())
                .error(R.mipmap.icon_defult)
                .into((ImageView) helper.getView(R.id.iv_img));


        // A null name or description becomes an empty string, so a recycled row never keeps text
        // from the item it showed before.
        helper.setText(R.id.tv_name, item.getName() != null ? item.getName() : "")
                .setText(R.id.tv_price, item.getDescription() != null ? item.getDescription() : "");


    }
}
