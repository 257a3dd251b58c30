/*
 * Binds special-offer rows: the name, the price with a yuan sign, a second price line and a logo
 * image loaded by Glide. For ticket and steamerTicket products, or when specifications is null,
 * the second line shows the original price struck through. Otherwise it shows "/ " plus the
 * specifications, with no strike-through.
 */
package com.galtadex.huanghk.ui.Home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtadex.huanghk.R;
import com.galtadex.huanghk.http.response.HomeRsp;

public class HomeArrivalsRecyclerAdapter extends BaseQuickAdapter<HomeRsp.DataBean.SpecialInfoBean, BaseViewHolder> {
    // 上下文
    private Context context;

    public HomeArrivalsRecyclerAdapter(@LayoutRes int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRsp.DataBean.SpecialInfoBean item) {
        bindArrivalsItem(helper,item);
    }


    protected void bindArrivalsItem(BaseViewHolder helper, final HomeRsp.DataBean.SpecialInfoBean item) {
        ((TextView)helper.getView(R.id.tv_name)).setText(item.name);
        ((TextView)helper.getView(R.id.tv_price)).setText("¥ " + item.price);
        // Rows are recycled and setFlags replaces the whole flag set, so both branches set the
        // flags explicitly. Without the reset to 0 in the else branch, a row that was struck
        // through would keep the line.
        if ("ticket".equals(item.product_type.toString()) || "steamerTicket".equals(item.product_type.toString()) || item.specifications == null){
            ((TextView)helper.getView(R.id.tv_original_price)).setText("¥ " + item.original_price);
            // 显示中划线
            ((TextView)helper.getView(R.id.tv_original_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }else {
            ((TextView)helper.getView(R.id.tv_original_price)).setText("/ " + item.specifications);
            // 取消显示中划线
            ((TextView)helper.getView(R.id.tv_original_price)).getPaint().setFlags(0);
        }
        // The default icon shows while the image loads and when loading fails, and centerCrop
        // fills the view.
        Glide.with(context).load(item.logo_image)
                .placeholder(R.mipmap.icon_defult)
                .error(R.mipmap.icon_defult)
                .centerCrop()
                .into((ImageView) helper.getView(R.id.iv_img));

    }
}
