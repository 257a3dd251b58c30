/*
 * Binds ShopTicketInfo entries for a ticket list: name, uppercased product type, price and a
 * struck-through original price, both prefixed with "¥ ", plus a logo loaded by Glide with
 * icon_defult as the placeholder and error image. The typed convert passes each item to bindItem,
 * which also hides the bottom divider on the last item of the adapter's data.
 */
package com.galtadex.huanghk.ui.shop.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtadex.huanghk.R;
import com.galtadex.huanghk.http.bean.shop.ShopTicketInfo;

import java.util.List;

public class TicketListAdapter extends BaseQuickAdapter<ShopTicketInfo, BaseViewHolder> {

    private Context context;
    private List<ShopTicketInfo> ticketList;
    private int layoutId;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ShopTicketInfo item) {
        bindItem(baseViewHolder, item);
    }

    public TicketListAdapter(int layoutId, Context context, List<ShopTicketInfo> ticketList) {
        // getData in bindItem returns the list passed here.
        super(layoutId, ticketList);
        this.context = context;
        this.ticketList = ticketList;
    }

    /**
     * product_type must be non-null because it is uppercased without a check.
     */
    protected void bindItem(BaseViewHolder holder, ShopTicketInfo info) {
        // A null argument leaves the recycled row showing its earlier content.
        if (info == null || holder == null) {
            return;
        }

        // The index is taken from getData, the adapter's own list; with four tickets, only index 3
        // hides tag_black_line.
        if (getData().indexOf(info) == getData().size() - 1) {
            holder.getView(R.id.tag_black_line).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tag_black_line).setVisibility(View.VISIBLE);
        }

        ((TextView) holder.getView(R.id.tv_name)).setText(info.name);
        ((TextView) holder.getView(R.id.tv_product_type)).setText(info.product_type.toUpperCase());
        ((TextView) holder.getView(R.id.tv_price)).setText("¥ " + info.price);
        ((TextView) holder.getView(R.id.tv_original_price)).setText("¥ " + info.original_price);
        ((TextView) holder.getView(R.id.tv_original_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);   // 中间加横线

        // 加载门票图片
        Glide.with(context).load(info.logo_image)
                .placeholder(R.mipmap.icon_defult)
                .error(R.mipmap.icon_defult)
                .centerCrop()
                .into(((ImageView) holder.getView(R.id.iv_img)));
    }
}
