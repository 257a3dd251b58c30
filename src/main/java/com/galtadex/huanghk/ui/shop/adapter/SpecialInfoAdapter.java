/*
 * Binds MyOrderInfo entries as order lines showing product name, price and quantity. convert casts
 * each raw element and passes it to bindItem, which picks one of two layouts by product_type.
 * Ticket and tourism_car rows show a play date and a struck-through original price, while all
 * others reuse the original-price view for a specification suffix. Empty text fields become empty
 * strings, so the "¥ " prefix still appears when there is no price.
 */
package com.galtadex.huanghk.ui.shop.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtadex.huanghk.R;
import com.galtadex.huanghk.http.bean.shop.MyOrderInfo;

import java.util.List;

public class SpecialInfoAdapter extends BaseQuickAdapter {

    private Context context;
    /**
     * Same list reference that is handed to the superclass.
     */
    private List<MyOrderInfo> orderList;
    private int layoutId;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // An element of any other type throws ClassCastException here.
        bindItem(baseViewHolder, (MyOrderInfo) o);
    }

    public SpecialInfoAdapter(int layoutId, Context context, List<MyOrderInfo> orderList) {
        super(layoutId, orderList);
        this.context = context;
        this.orderList = orderList;
    }

    protected void bindItem(BaseViewHolder holder, MyOrderInfo info) {
        // A null item or holder returns early, so the recycled row keeps whatever it showed when
        // last bound.
        if (info == null || holder == null) {
            return;
        }

        // 商品名
        ((TextView) holder.getView(R.id.tv_special_name)).setText(TextUtils.isEmpty(info.product_name) ? "" : info.product_name);
        // 前面的现价
        ((TextView) holder.getView(R.id.tv_special_price)).setText("¥ " + (TextUtils.isEmpty(info.price) ? "" : info.price));
        // 数量
        ((TextView) holder.getView(R.id.tv_special_num)).setText(info.number + "");

        // ticket and tourism_car rows show the play date and a struck-through original price.
        // Other rows reuse tv_original_price for "/specifications". Only the text of play_time
        // before its first space is shown, or all of it when it has none.
        if ("ticket".equals(info.product_type) || "tourism_car".equals(info.product_type)) {
            // 日期
            holder.getView(R.id.ll_play_time).setVisibility(View.VISIBLE);
            // 原价
            ((TextView) holder.getView(R.id.tv_original_price)).setText("¥ " + (TextUtils.isEmpty(info.original_price) ? "" : info.original_price));
            ((TextView) holder.getView(R.id.tv_original_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);   // 中间加横线
            ((TextView) holder.getView(R.id.tv_play_time)).setText(TextUtils.isEmpty(info.play_time) ? "" : info.play_time.split(" ", 2)[0]);   // 日期
        } else {
            // Hiding ll_play_time stops the date of a recycled ticket row from showing on this
            // row.
            holder.getView(R.id.ll_play_time).setVisibility(View.GONE);
            ((TextView) holder.getView(R.id.tv_original_price)).setText(TextUtils.isEmpty(info.specifications) ? "" : ("/" + info.specifications));
        }
    }
}
