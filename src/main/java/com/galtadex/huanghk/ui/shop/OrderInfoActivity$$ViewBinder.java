/*
 * Wires OrderInfoActivity's view fields to the views of a layout and clears them again. bind looks
 * up each id through the Finder, casts the view to the field's type and stores it on the target.
 * Three of the views, the express row, the delete button and the pay button, also get a click
 * listener that forwards to target.onViewClicked, which tells them apart by view id. unbind nulls
 * the same twenty-two fields, so bind must run before any field is read, and nothing may read the
 * fields after unbind.
 */
package com.galtadex.huanghk.ui.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtadex.huanghk.R;

public class OrderInfoActivity$$ViewBinder<T extends OrderInfoActivity>  implements ButterKnife.ViewBinder<T> {
    /**
     * source is what the Finder searches for the ids. Each lookup is a required one, and its
     * quoted description names the field in the error raised when the id is missing or the cast
     * fails. So a layout without one of these ids makes bind fail instead of leaving a null field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. The click listeners below capture the final
        // target, not view, so reassigning view afterwards does not change what they call.
        View view;
        view = finder.findRequiredView(source, R.id.tv_order_state, "field 'tvOrderState'");
        target.tvOrderState = finder.castView(view, R.id.tv_order_state, "field 'tvOrderState'");
        view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo'");
        target.tvOrderNo = finder.castView(view, R.id.tv_order_no, "field 'tvOrderNo'");
        view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
        target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
        view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime'");
        target.tvPayTime = finder.castView(view, R.id.tv_pay_time, "field 'tvPayTime'");
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.tv_user_tel, "field 'tvUserTel'");
        target.tvUserTel = finder.castView(view, R.id.tv_user_tel, "field 'tvUserTel'");
        view = finder.findRequiredView(source, R.id.tv_user_id, "field 'tvUserId'");
        target.tvUserId = finder.castView(view, R.id.tv_user_id, "field 'tvUserId'");
        view = finder.findRequiredView(source, R.id.tv_user_email, "field 'tvUserEmail'");
        target.tvUserEmail = finder.castView(view, R.id.tv_user_email, "field 'tvUserEmail'");
        view = finder.findRequiredView(source, R.id.ll_take_ticket_info, "field 'llTakeTicketInfo'");
        target.llTakeTicketInfo = finder.castView(view, R.id.ll_take_ticket_info, "field 'llTakeTicketInfo'");
        view = finder.findRequiredView(source, R.id.tv_special_take_goods_name, "field 'tvSpecialTakeGoodsName'");
        target.tvSpecialTakeGoodsName = finder.castView(view, R.id.tv_special_take_goods_name, "field 'tvSpecialTakeGoodsName'");
        view = finder.findRequiredView(source, R.id.tv_special_take_goods_tel, "field 'tvSpecialTakeGoodsTel'");
        target.tvSpecialTakeGoodsTel = finder.castView(view, R.id.tv_special_take_goods_tel, "field 'tvSpecialTakeGoodsTel'");
        view = finder.findRequiredView(source, R.id.tv_special_take_goods_address, "field 'tvSpecialTakeGoodsAddress'");
        target.tvSpecialTakeGoodsAddress = finder.castView(view, R.id.tv_special_take_goods_address, "field 'tvSpecialTakeGoodsAddress'");
        view = finder.findRequiredView(source, R.id.tv_special_express_info, "field 'tvSpecialExpressInfo'");
        target.tvSpecialExpressInfo = finder.castView(view, R.id.tv_special_express_info, "field 'tvSpecialExpressInfo'");
        view = finder.findRequiredView(source, R.id.ll_take_goods_info, "field 'llTakeGoodsInfo'");
        target.llTakeGoodsInfo = finder.castView(view, R.id.ll_take_goods_info, "field 'llTakeGoodsInfo'");
        // The description names both the field and onViewClicked because this view also receives
        // the click listener set just below.
        view = finder.findRequiredView(source, R.id.rl_express_info, "field 'rlExpressInfo' and method 'onViewClicked'");
        target.rlExpressInfo = finder.castView(view, R.id.rl_express_info, "field 'rlExpressInfo'");
        // DebouncingOnClickListener suppresses clicks that follow the previous one too quickly, so
        // a rapid double tap reaches onViewClicked once. doClick passes the clicked view on, and
        // its id selects the branch there.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.tv_del_order, "field 'tvDelOrder' and method 'onViewClicked'");
        target.tvDelOrder = finder.castView(view, R.id.tv_del_order, "field 'tvDelOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The pay button uses the same listener pattern as the express row and the delete button,
        // and all three share one handler.
        view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_order_total_price, "field 'tvOrderTotalPrice'");
        target.tvOrderTotalPrice = finder.castView(view, R.id.tv_order_total_price, "field 'tvOrderTotalPrice'");
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
        target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.tv_user_info, "field 'tvUserInfo'");
        target.tvUserInfo = finder.castView(view, R.id.tv_user_info, "field 'tvUserInfo'");
    }

    /**
     * Only the fields are cleared, and the click listeners set in bind stay on the views. Any
     * field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.tvOrderState = null;
        target.tvOrderNo = null;
        target.tvCreateTime = null;
        target.tvPayTime = null;
        target.tvUserName = null;
        target.tvUserTel = null;
        target.tvUserId = null;
        target.tvUserEmail = null;
        target.llTakeTicketInfo = null;
        target.tvSpecialTakeGoodsName = null;
        target.tvSpecialTakeGoodsTel = null;
        target.tvSpecialTakeGoodsAddress = null;
        target.tvSpecialExpressInfo = null;
        target.llTakeGoodsInfo = null;
        target.rlExpressInfo = null;
        target.scrollView = null;
        target.tvDelOrder = null;
        target.tvPay = null;
        target.tvOrderTotalPrice = null;
        target.llBottom = null;
        target.recyclerView = null;
        target.tvUserInfo = null;
    }
}
