/*
 * Binds each ShopHomeTopBean section of the shop home list: an uppercased product type, a type
 * label, a divider, a "more" link and a horizontal nested list of goods. convert hands each list
 * element to bindItem. For every bind, bindItem builds a fresh LinearLayoutManager and
 * ShopHomeGoodsListAdapter for the row's RecyclerView, using the section's datas and product_type.
 * The "more" link starts SpecialListActivity and passes the section's product type.
 */
package com.galtadex.huanghk.ui.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtadex.huanghk.R;
import com.galtadex.huanghk.http.bean.shop.ShopHomeTopBean;
import com.galtadex.huanghk.ui.shop.SpecialListActivity;

import java.util.List;

public class ShopHomeTopListAdapter extends BaseQuickAdapter {

    private Context context;
    /**
     * Same list reference the superclass receives; bindItem uses its size to find the last
     * section.
     */
    private List<ShopHomeTopBean> topItems;
    private int layoutId;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // The adapter is raw-typed, so each element is cast here; an element that is not a
        // ShopHomeTopBean throws ClassCastException.
        bindItem(baseViewHolder, (ShopHomeTopBean) o);
    }

    public ShopHomeTopListAdapter(int layoutResId, Context context, List<ShopHomeTopBean> topItems) {
        super(layoutResId, topItems);
        this.context = context;
        this.topItems = topItems;
    }

    protected void bindItem(BaseViewHolder holder, final ShopHomeTopBean item) {
        if (item == null || holder == null) {
            return;
        }

        // The divider tag_line is hidden only when the position from getParentPosition equals the
        // last index of topItems, for example position 2 when there are 3 sections.
        int position = getParentPosition(item);
        if (position == topItems.size() - 1) {
            holder.getView(R.id.tag_line).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tag_line).setVisibility(View.VISIBLE);
        }

        holder.addOnClickListener(R.id.tv_more);
        ((TextView) holder.getView(R.id.tv_product_type)).setText(item.product_type == null ? "" : item.product_type.toUpperCase());
        ((TextView) holder.getView(R.id.tv_type)).setText(item.type);

        RecyclerView rvGoods = ((RecyclerView) holder.getView(R.id.rv_goods));

        // 设置LayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Horizontal, so a section's goods scroll sideways inside the vertical outer list.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvGoods.setLayoutManager(layoutManager);

        if ("tourism_car".equals(item.product_type)) {      // tourism_car 不显示"查看更多"
            holder.getView(R.id.tv_more).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_more).setVisibility(View.VISIBLE);
        }

        // A new inner adapter on every bind keeps the goods matched to the section just bound,
        // even when the row view is recycled from another section.
        ShopHomeGoodsListAdapter adapter = new ShopHomeGoodsListAdapter(R.layout.shop_home_goods_item, context, item.datas, item.product_type);
        rvGoods.setAdapter(adapter);

        holder.getView(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SpecialListActivity.class);
                // The section's product type is passed under the extra key "type" and may be null.
                intent.putExtra("type", item.product_type);
                context.startActivity(intent);
            }
        });
    }
}
