/*
 * Binds each order in a list fragment: the order number, a label for its status code, the item
 * count, the total price and a nested list of the order's line items. Any status code outside the
 * checked set, null included, gets the final fallback label. Each row gets its own
 * OrderInfoListAdapter over order_detail, and a single action button changes meaning with the
 * status. Depending on that button's label, a tap asks the OrderListFragment to confirm a delete
 * or a cancel, or starts OrderInfoActivity for the order.
 */
package com.galtadex.huanghk.ui.shop.adapter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtadex.huanghk.R;
import com.galtadex.huanghk.http.bean.shop.MyOrderBean;
import com.galtadex.huanghk.ui.shop.OrderInfoActivity;
import com.galtadex.huanghk.ui.shop.OrderListFragment;

import java.util.List;

public class MyOrderListAdapter extends BaseQuickAdapter<MyOrderBean, BaseViewHolder> {
    private int layoutResId;
    private List<MyOrderBean> orders;
    /**
     * Supplies the context for the nested lists and for starting the details screen, and receives
     * the confirm-dialog requests.
     */
    private OrderListFragment fragment;

    public MyOrderListAdapter(int layoutResId, OrderListFragment mFragment, List<MyOrderBean> mOrders) {
        super(layoutResId, mOrders);
        this.fragment = mFragment;
        this.orders = mOrders;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyOrderBean item) {

        bindOrder(helper, item);
    }

    protected void bindOrder(BaseViewHolder helper, final MyOrderBean order) {
        if (order != null && helper != null) {
            // Position comes from the adapter's current data, and only the last order hides its
            // divider; in a list of four orders, only index 3 does.
            int index = getData().indexOf(order);
            if (index == getData().size() - 1) {
                helper.getView(R.id.tag_black_line).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tag_black_line).setVisibility(View.VISIBLE);
            }

            // Registers the action button as a child view with the library; the listener set below
            // decides what a tap does.
            helper.addOnClickListener(R.id.tv_del_order);
            ((TextView) helper.getView(R.id.tv_order_no)).setText("订单编号: " + (TextUtils.isEmpty(order.order_no) ? "" : order.order_no));
            ((TextView) helper.getView(R.id.tv_order_state)).setText("NoPay".equals(order.order_status) ? "待付款" :
                    "HasCancel".equals(order.order_status) ? "已取消" :
                            "HasPay".equals(order.order_status) ? "已付款" :
                                    "NoUse".equals(order.order_status) ? "未使用" :
                                            "HasUse".equals(order.order_status) ? "已使用" :
                                                    "NoSend".equals(order.order_status) ? "未发货" :
                                                            "NoReceive".equals(order.order_status) ? "待收货" :
                                                                    "Received".equals(order.order_status) ? "已收货" :
                                                                            "Refund".equals(order.order_status) ? "申请退款中" :
                                                                                    "Refunded".equals(order.order_status) ? "已退款" :
                                                                                            "Returning".equals(order.order_status) ? "退货中" :
                                                                                                    "Returned".equals(order.order_status) ? "已退款已退货" :
                                                                                                            "Cancel".equals(order.order_status) ? "订单过期" :
                                                                                                                    "Finished".equals(order.order_status) ? "交易完成" :
                                                                                                                            "checkWait".equals(order.order_status) ? "待审核" :
                                                                                                                                    "SendIng".equals(order.order_status) ? "配送中" :
                                                                                                                                            "NoTicket".equals(order.order_status) ? "待出票" : "订单异常");

            // A new layout manager and inner adapter are set on every bind, because a recycled row
            // may still show another order's items.
            RecyclerView orderRecyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fragment.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            orderRecyclerView.setLayoutManager(linearLayoutManager);
            orderRecyclerView.setAdapter(new OrderInfoListAdapter(R.layout.my_order_info_item, fragment, order.order_detail));
            ((TextView) helper.getView(R.id.tv_special_total_num)).setText("共" + order.buy_num + "件商品");
            ((TextView) helper.getView(R.id.tv_special_total_price)).setText("合计:¥ " + (TextUtils.isEmpty(order.product_total_price) ? "" : order.product_total_price));
            final TextView actionView = ((TextView) helper.getView(R.id.tv_del_order));
            // NoPay offers cancellation and the listed closed statuses offer deletion. Every other
            // status, such as HasPay or SendIng, falls back to viewing details.
            if ("NoPay".equals(order.order_status)) {
                actionView.setText("取消订单");
            } else if ("HasCancel".equals(order.order_status) || "Cancel".equals(order.order_status) || "HasUse".equals(order.order_status) || "Received".equals(order.order_status) || "Refunded".equals(order.order_status)
                    || "Returned".equals(order.order_status) || "Finished".equals(order.order_status)) {
                actionView.setText("删除订单");
            } else {
                actionView.setText("查看详情");
            }
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The branch is chosen from the label text set above, so these literals must
                    // match the ones assigned there exactly. For example, a status of Finished
                    // shows the delete label and so reaches the first branch.
                    String action = actionView.getText().toString();
                    if ("删除订单".equals(action)) {
                        // Code 0 asks the fragment to confirm a delete and code 1 a cancel, each
                        // with the order's id.
                        fragment.showConfirmDialog(0, order.id);
                    } else if ("取消订单".equals(action)) {
                        fragment.showConfirmDialog(1, order.id);
                    } else {
                        // The details screen receives order_no under id and prdocut_type under
                        // type, the same keys the inner list uses when one of its items is tapped.
                        Intent intent = new Intent(fragment.getContext(), OrderInfoActivity.class);
                        intent.putExtra("id", order.order_no);
                        intent.putExtra("type", order.prdocut_type);
                        fragment.startActivity(intent);
                    }
                }
            });
        }
    }
}
