/*
 * Binds a list of shop goods. Each row shows the name, the price, and either a specification or a
 * struck-through original price, loads the logo with Glide, and opens a detail screen when the
 * image is tapped. The adapter-wide goodsType picks the target. tourism_car opens
 * TourismCarInfoActivity with the sale cycle, and anything else opens GoodsInfoActivity marked
 * ticket or special. Both get the item's id, name, specifications and prices as extras.
 */
package com.galtadex.huanghk.ui.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtadex.huanghk.R;
import com.galtadex.huanghk.http.bean.shop.ShopGoodsInfo;
import com.galtadex.huanghk.ui.shop.GoodsInfoActivity;
import com.galtadex.huanghk.ui.shop.TourismCarInfoActivity;

import java.util.List;

public class ShopHomeGoodsListAdapter extends BaseQuickAdapter {
    private int layoutResId;
    private Context context;
    private List<ShopGoodsInfo> goods;
    /**
     * Fixed for the adapter's lifetime, so every row opens the same kind of detail screen.
     */
    private String goodsType;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items arrive as Object because the base class has no type parameter, and they are cast
        // to ShopGoodsInfo.
        bindItem(helper, (ShopGoodsInfo) item);
    }

    public ShopHomeGoodsListAdapter(int layoutResId, Context context, List<ShopGoodsInfo> goods, String goodsType) {
        super( layoutResId, goods );
        this.context = context;
        this.goods = goods;
        this.goodsType = goodsType;
    }

    protected void bindItem(BaseViewHolder helper, final ShopGoodsInfo goodsInfo) {
        if(goodsInfo==null || helper==null) return;

        helper.addOnClickListener( R.id.iv_img );

        ((TextView)helper.getView( R.id.tv_name )).setText( goodsInfo.name );
        ((TextView)helper.getView( R.id.tv_price )).setText( "¥ " + goodsInfo.price );
        // Specifications take precedence over the original price. Strike-through is cleared in
        // this branch because a recycled row may still carry the flags set by the else branch,
        // where setFlags replaces them with strike-through only.
        if(goodsInfo.specifications!=null) {
            ((TextView)helper.getView( R.id.tv_original_price )).setText( "/ " + goodsInfo.specifications );
            ((TextView)helper.getView( R.id.tv_original_price )).getPaint().setStrikeThruText( false );
        } else {
            ((TextView)helper.getView( R.id.tv_original_price )).setText( "¥ " + goodsInfo.original_price );//原价
            ((TextView)helper.getView( R.id.tv_original_price )).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG );//为textview添加删除线
        }

        Glide.with( context )
                .load( goodsInfo.logo_image )
                .placeholder( R.mipmap.icon_defult )
                .error( R.mipmap.icon_defult )
                .centerCrop()
                .into( (ImageView) helper.getView( R.id.iv_img ) );
        RecyclerView rvGoods = (RecyclerView)helper.getView( R.id.rv_goods);

        helper.getView( R.id.iv_img ).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Type mapping: tourism_car goes to the car screen, ticket stays ticket, and every
                // other value, including null, becomes special.
                if ( "tourism_car".equals( goodsType ) ) {
                    intent = new Intent( context, TourismCarInfoActivity.class );
                    intent.putExtra( "type", "tourism_car" );
                    intent.putExtra( "saleCycle", goodsInfo.sale_cycle );
                } else {
                    intent = new Intent( context, GoodsInfoActivity.class );
                    intent.putExtra( "type",  ( "ticket".equals( goodsType ) ? "ticket" : "special" ) );
                }
                // The shared extras are added after the branch, so the keys id, name,
                // specifications, price and original_price are present for both screens;
                // specifications may be null.
                intent.putExtra( "id", goodsInfo.id );
                intent.putExtra( "name", goodsInfo.name );
                intent.putExtra( "specifications", goodsInfo.specifications );
                intent.putExtra( "price", goodsInfo.price );
                intent.putExtra( "original_price", goodsInfo.original_price );
                context.startActivity( intent );
            }
        });
    }
}
