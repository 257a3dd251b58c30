/*
 * Binds ShopGoodsInfo entries for a goods list: name, uppercased product type, price with a "¥ "
 * prefix, a "/" specification suffix and a logo loaded by Glide. The typed convert passes each
 * item to bindItem, which also hides the bottom divider on the last item of the adapter's data.
 */
package com.galtadex.huanghk.ui.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtadex.huanghk.R;
import com.galtadex.huanghk.http.bean.shop.ShopGoodsInfo;

import java.util.List;

public class SpecialListAdapter extends BaseQuickAdapter<ShopGoodsInfo, BaseViewHolder> {

    private Context context;
    private List<ShopGoodsInfo> goodsList;
    private int layoutId;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ShopGoodsInfo item) {
        bindItem(baseViewHolder, item);
    }

    public SpecialListAdapter(int layoutId, Context context, List<ShopGoodsInfo> goodsList) {
        // The superclass holds this list as its data, and getData returns it inside bindItem.
        super(layoutId, goodsList);
        this.context = context;
        this.goodsList = goodsList;
    }

    /**
     * info.product_type must be non-null because it is uppercased without a check; the logo shows
     * icon_defult both while loading and when loading fails, cropped to fill the image view.
     */
    protected void bindItem(BaseViewHolder holder, ShopGoodsInfo info) {
        // A null item or holder returns early and the recycled row keeps its previous content.
        if (info == null || holder == null) {
            return;
        }

        // indexOf compares with equals and returns the first match; for three distinct items, only
        // the third (index 2) hides tag_black_line.
        if (getData().indexOf(info) == getData().size() - 1) {
            holder.getView(R.id.tag_black_line).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tag_black_line).setVisibility(View.VISIBLE);
        }

        ((TextView) holder.getView(R.id.tv_name)).setText(info.name);
        ((TextView) holder.getView(R.id.tv_product_type)).setText(info.product_type.toUpperCase());
        ((TextView) holder.getView(R.id.tv_price)).setText("¥ " + info.price);
        ((TextView) holder.getView(R.id.tv_original_price)).setText("/" + info.specifications);
        // 加载商品图片
        Glide.with(context).load(info.logo_image)
                .placeholder(R.mipmap.icon_defult)
                .error(R.mipmap.icon_defult)
                .centerCrop()
                .into(((ImageView) holder.getView(R.id.iv_img)));
    }
}
