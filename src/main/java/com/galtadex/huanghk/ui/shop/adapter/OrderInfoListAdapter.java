/*
 * Binds the line items of one order inside a row of the order list: name, price, quantity, a
 * product image and either ticket details or specifications, depending on the product type.
 * Tapping an item's content area opens OrderInfoActivity for that item's order.
 */
package com.galtadex.huanghk.ui.shop.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtadex.huanghk.R;
import com.galtadex.huanghk.http.bean.shop.MyOrderInfo;
import com.galtadex.huanghk.ui.shop.OrderInfoActivity;
import com.galtadex.huanghk.ui.shop.OrderListFragment;

import java.util.List;

public class OrderInfoListAdapter extends BaseQuickAdapter<MyOrderInfo, BaseViewHolder> {
    private int layoutResId;
    private OrderListFragment fragment;
    private List<MyOrderInfo> details;

    public OrderInfoListAdapter(int layoutResId, OrderListFragment mFragment, List<MyOrderInfo> mList) {
        super(layoutResId, mList);
        this.fragment = mFragment;
        this.details = mList;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyOrderInfo item) {

        bindDetail(helper, item);
    }

    protected void bindDetail(BaseViewHolder helper, final MyOrderInfo detail) {
        if (detail != null && helper != null) {
            // Index comes from this adapter's data, and only the last item hides its white
            // separator; with two items, only index 1 does.
            int index = getData().indexOf(detail);
            if (index == getData().size() - 1) {
                helper.getView(R.id.line_white).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.line_white).setVisibility(View.VISIBLE);
            }
            // Registers the content area as a child view with the library; the direct listener
            // below opens the details screen.
            helper.addOnClickListener(R.id.ll_content);
            ((TextView) helper.getView(R.id.tv_special_name)).setText(TextUtils.isEmpty(detail.product_name) ? "" : detail.product_name);
            ((TextView) helper.getView(R.id.tv_special_price)).setText(TextUtils.isEmpty(detail.price) ? "" : detail.price);
            TextView tagView = (TextView) helper.getView(R.id.tv_special_tag);
            // Tickets show a struck-through original price and the text of play_time before its
            // first space, or all of it when it has none. Other products show their specifications
            // instead.
            if ("ticket".equals(detail.product_type)) {
                // Made visible again because a recycled holder may have been hidden by a
                // non-ticket item.
                tagView.setVisibility(View.VISIBLE);
                tagView.setText(TextUtils.isEmpty(detail.original_price) ? "" : detail.original_price);
                // The strike-through is set on this view's paint and stays there; non-ticket rows
                // hide the view rather than clear the flag.
                tagView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                ((TextView) helper.getView(R.id.tv_special_original_price)).setText("游玩时间:" + (TextUtils.isEmpty(detail.play_time) ? "" : detail.play_time.split(" ", 2)[0]));
            } else {
                tagView.setVisibility(View.GONE);
                ((TextView) helper.getView(R.id.tv_special_original_price)).setText(TextUtils.isEmpty(detail.specifications) ? "" : detail.specifications);
            }
            ((TextView) helper.getView(R.id.tv_special_num)).setText("× " + detail.number);
            // Glide ties the load to the fragment's lifecycle, shows the default icon while
            // loading and on failure, and center-crops the result.
            Glide.with(fragment).load(detail.logo_image).placeholder(R.mipmap.icon_defult).error(R.mipmap.icon_defult).centerCrop().into(
                    ((ImageView) helper.getView(R.id.iv_img)));
            helper.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends order_no under id and product_type under type, the same keys the outer
                    // order list uses for its details action.
                    Intent intent = new Intent(fragment.getContext(), OrderInfoActivity.class);
                    intent.putExtra("id", detail.order_no);
                    intent.putExtra("type", detail.product_type);
                    fragment.startActivity(intent);
                }
            });
        }
    }
}
