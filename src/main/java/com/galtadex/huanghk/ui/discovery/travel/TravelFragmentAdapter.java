/*
 * Renders the rows of the list shown by TravelLineFragment, one row per TravelLineRsp.DataBean.
 * convert hands each item to bindItem, which loads the logo through Glide with icon_defult as the
 * error image, fills the name, description and view count, and toggles three badges from the
 * item's flags. The binding logic is the same as in TravelCustomAdapter; only the item type
 * differs.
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
import com.galtadex.huanghk.http.response.TravelLineRsp;

public class TravelFragmentAdapter extends BaseQuickAdapter<TravelLineRsp.DataBean,BaseViewHolder>{

    private Context context;

    public TravelFragmentAdapter(Context context, @LayoutRes int layoutResId) {
        super(layoutResId);
        this.context =  context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TravelLineRsp.DataBean item) {
        bindItem(helper,item);
    }


    protected void bindItem(BaseViewHolder helper,TravelLineRsp.DataBean item){
        Glide.with(context)
                .load(item.getLogo_image())
                .error(R.mipmap.icon_defult)
                .into((ImageView) helper.getView(R.id.img_home_scenic));

        helper.setText(R.id.tv_scenic_name,item.getName()!=null?item.getName():"")
                .setText(R.id.tv_scenic_description, item.getDescription()!=null?item.getDescription():"");

        TextView recommend = (TextView) helper.getView(R.id.btn_recommend);
        TextView buss= (TextView) helper.getView(R.id.btn_buss);
        TextView hot= (TextView) helper.getView(R.id.btn_hot);
        helper.setText(R.id.tv_watched,item.getBrowse_number()!=null?item.getBrowse_number():"");

        // The badge rule repeats for each flag: a non-null value equal to "Y" makes the badge
        // VISIBLE, and anything else, null included, makes it GONE. For example, is_family "N"
        // hides btn_recommend, is_expedition "Y" shows btn_hot, and is_arder drives btn_buss.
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
