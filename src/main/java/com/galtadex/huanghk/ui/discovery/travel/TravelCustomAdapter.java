/*
 * Fills one list row per travel line from TravelLineCustomRsp. convert forwards each item to
 * bindItem, which loads the logo image with Glide, writes the name, description and view count as
 * text, and shows or hides three badge views from flag strings on the item. Glide loads with the
 * Context passed to the constructor.
 */
package com.galtadex.huanghk.ui.discovery.travel;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtadex.huanghk.R;
import com.galtadex.huanghk.http.response.TravelLineCustomRsp;

public class TravelCustomAdapter extends BaseQuickAdapter<TravelLineCustomRsp.DataBean.LineBean,BaseViewHolder>{

    private Context context;

    public TravelCustomAdapter(Context context, @LayoutRes int layoutResId) {
        super(layoutResId);
        this.context =  context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TravelLineCustomRsp.DataBean.LineBean item) {
        bindItem(helper,item);
    }


    protected void bindItem(BaseViewHolder helper,TravelLineCustomRsp.DataBean.LineBean item){
        Glide.with(context)
                .load(item.getLogo_image())
                .error(R.mipmap.icon_defult)
                .into((ImageView) helper.getView(R.id.img_home_scenic));

        // Each null check substitutes an empty string, so every row writes all of its text views,
        // even when the item has no value.
        helper.setText(R.id.tv_scenic_name,item.getName()!=null?item.getName():"")
                .setText(R.id.tv_scenic_description, item.getDescription()!=null?item.getDescription():"");

        TextView recommend = (TextView) helper.getView(R.id.btn_recommend);
        TextView buss= (TextView) helper.getView(R.id.btn_buss);
        TextView hot= (TextView) helper.getView(R.id.btn_hot);
        helper.setText(R.id.tv_watched,item.getBrowse_number()!=null?item.getBrowse_number():"");

        // Each flag drives one badge: is_family controls btn_recommend, is_expedition controls
        // btn_hot, and is_arder controls btn_buss. Only the exact string "Y" shows a badge. Null,
        // "N" or a lowercase "y" hide it with GONE, which also frees the badge's space in the row.
        if (item.getIs_family()!=null){
            recommend.setVisibility("Y".equals(item.getIs_family())?View.VISIBLE:View.GONE);
        }else {
            recommend.setVisibility(View.GONE);
        }

        if (item.getIs_expedition()!=null){
            hot.setVisibility("Y".equals(item.getIs_expedition())?View.VISIBLE:View.GONE);
        }else {
            hot.setVisibility(View.GONE);
        }

        if (item.getIs_arder()!=null){
            buss.setVisibility("Y".equals(item.getIs_arder())?View.VISIBLE:View.GONE);
        }else {
            buss.setVisibility(View.GONE);
        }
    }
}
