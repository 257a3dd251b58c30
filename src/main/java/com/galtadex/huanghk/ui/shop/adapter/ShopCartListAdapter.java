/*
 * Binds each shopping-cart row and draws the cart as groups. A row shows the group header, with
 * its 门票 or 特产 label, when its type differs from the previous row. It shows the black separator
 * when the next row's type differs or when it is the last row. Ticket rows read tourism_product
 * and show a play date; every other type is treated as a specialty and reads special_info. Each
 * row switches between an info view and a quantity editor through its bean's isEdit flag, and each
 * action ends in a call to ShopCartActivity.
 */
package com.galtadex.huanghk.ui.shop.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtadex.huanghk.R;
import com.galtadex.huanghk.http.bean.shop.ShopCartBean;
import com.galtadex.huanghk.ui.shop.ShopCartActivity;
import com.galtadex.huanghk.utils.ToastHelper;

import java.util.List;

/*
* 购物车的item配置
* */

public class ShopCartListAdapter extends BaseQuickAdapter {
    private int layoutResId;
    /**
     * Provides the Glide context and resources, plus the callbacks that the row listeners call.
     */
    private ShopCartActivity activity;

    /**
     * bindItem uses this list to find a row's index and its neighbours, so the header and
     * separator rules depend on it being in display order.
     */
    private List<ShopCartBean> cartItems;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The base class is used without a type parameter, so items arrive as Object and are cast;
        // any item that is not a ShopCartBean throws ClassCastException.
        bindItem(helper, (ShopCartBean) item);
    }

    public ShopCartListAdapter(int layoutResId, ShopCartActivity activity, List<ShopCartBean> cartItems) {
        super( layoutResId, cartItems );
        this.activity = activity;
        this.cartItems = cartItems;
    }

    protected void bindItem(BaseViewHolder helper, final ShopCartBean cartBean) {
        // A null bean or holder binds nothing, and the row's views keep their previous state.
        if(cartBean==null || helper==null) return;
        // The position comes from searching cartItems, which returns the first equal element; the
        // header and separator rules compare the rows just before and after it.
        final int position = cartItems.indexOf( cartBean );

        // Registers these child views with the library's child-click mechanism; tv_more gets no
        // direct listener in this method.
        helper.addOnClickListener( R.id.tv_edit );
        helper.addOnClickListener( R.id.iv_select );
        helper.addOnClickListener( R.id.tv_more );
        helper.addOnClickListener( R.id.iv_sub );
        helper.addOnClickListener( R.id.iv_add );
        helper.addOnClickListener( R.id.tv_delete );

        final RelativeLayout rlHeader = ( RelativeLayout ) helper.getView( R.id.rl_header );
        final TextView tvType = ( TextView ) helper.getView( R.id.tv_type );
        final View blackLine = helper.getView( R.id.tag_black_line );
        final TextView tvEdit = ( TextView ) helper.getView( R.id.tv_edit );
        final ImageView ivSelect = ( ImageView ) helper.getView( R.id.iv_select );
        ImageView ivImg = ( ImageView ) helper.getView( R.id.iv_img );
        final RelativeLayout rlInfo = ( RelativeLayout ) helper.getView( R.id.rl_info );
        TextView tvName = ( TextView ) helper.getView( R.id.tv_name );
        TextView tvPlayTime = ( TextView ) helper.getView( R.id.tv_play_time );
        TextView tvPrice = ( TextView ) helper.getView( R.id.tv_price );
        TextView tvOriginalPrice = ( TextView ) helper.getView( R.id.tv_original_price );
        final TextView tvNum = ( TextView ) helper.getView( R.id.tv_num );
        final RelativeLayout rlEdit = ( RelativeLayout ) helper.getView( R.id.rl_edit );
        final ImageView ivSub = ( ImageView ) helper.getView( R.id.iv_sub );
        final TextView tvEditNum = ( TextView ) helper.getView( R.id.tv_edit_num );
        final ImageView ivAdd = ( ImageView ) helper.getView( R.id.iv_add );
        final TextView tvDelete = ( TextView ) helper.getView( R.id.tv_delete );

        // Row 0 has no predecessor, so it always opens a group. For example, types ticket, ticket,
        // special show headers on rows 0 and 2 and separators after rows 1 and 2.
        if(position == 0) {
            rlHeader.setVisibility( View.VISIBLE );
        }

        if(position>0){
            if(cartBean.type.equals(cartItems.get(position-1).type)){
//                与前一个Item的type相同，不显示父类号及类型
                rlHeader.setVisibility( View.GONE );
            }else {
                rlHeader.setVisibility( View.VISIBLE );
            }
        }
        if(position < cartItems.size() -1){
            if(cartBean.type.equals(cartItems.get(position+1).type)){
//                与后一个Item的type相同，不显示分隔线
                blackLine.setVisibility( View.GONE );
            }else {
                blackLine.setVisibility( View.VISIBLE );
            }
        }
        if(position == cartItems.size() -1){
            blackLine.setVisibility( View.VISIBLE );
        }

        // Only the exact string ticket takes this branch; any other type is labelled and bound as
        // a specialty.
        if ( "ticket".equals( cartBean.type ) ){
//            门票类型的Item数据设置
            tvType.setText( "门票" );
            tvPlayTime.setVisibility( View.VISIBLE );
            // The image and texts are set only when tourism_product has at least one entry, and
            // only the first entry is used.
            if (cartBean.tourism_product != null &&  cartBean.tourism_product.size() > 0){
                Glide.with( activity )
                        .load( cartBean.tourism_product.get(0).logo_image )
                        .placeholder( R.mipmap.icon_defult )
                        .error( R.mipmap.icon_defult )
                        .centerCrop()
                        .into( ( ImageView ) helper.getView( R.id.iv_img ) );
                tvName.setText( cartBean.tourism_product.get(0).name );
                tvPrice.setText( "¥ " + cartBean.tourism_product.get(0).price );
                tvOriginalPrice.setText( "¥ " + cartBean.tourism_product.get(0).original_price );
                tvOriginalPrice.getPaint().setFlags( Paint.STRIKE_THRU_TEXT_FLAG );//为textview添加删除线
                // create_time is cut at its first space, so "D T" gives "D"; a value with no
                // space is shown whole.
                tvPlayTime.setText( "游玩时间:  " +  ( TextUtils.isEmpty( cartBean.create_time ) ? "" :  cartBean.create_time.split( " " )[0] ) );
            }
        } else {
            tvType.setText( "特产" );
            tvPlayTime.setVisibility( View.GONE );
            if (cartBean.special_info != null && cartBean.special_info.size() > 0){
                Glide.with( activity )
                        .load( cartBean.special_info.get(0).logo_image )
                        .placeholder( R.mipmap.icon_defult )
                        .error( R.mipmap.icon_defult )
                        .centerCrop()
                        .into( ( ImageView ) helper.getView( R.id.iv_img ) );
                tvName.setText( cartBean.special_info.get(0).name );
                tvPrice.setText( "¥ " + cartBean.special_info.get(0).price );
                // For a specialty, the second price line shows "/ " plus the specifications
                // instead of an original price.
                tvOriginalPrice.setText( "/ " + cartBean.special_info.get(0).specifications );
            }
        }
        // tv_num gets a "× " prefix, while tv_edit_num holds the bare count that the minus and
        // plus handlers parse.
        tvNum.setText( "× " + cartBean.number );
        tvEditNum.setText( cartBean.number );
        // The tick icon is chosen from isSelect each time the row is bound.
        if ( cartBean.isSelect ) {
            ivSelect.setImageDrawable( activity.getResources().getDrawable( R.mipmap.ico_select ) );
        } else {
            ivSelect.setImageDrawable( activity.getResources().getDrawable( R.mipmap.ico_no_select ) );
        }

        // isEdit swaps the info block for the quantity editor and relabels the toggle.
        if ( cartBean.isEdit ) {
            tvEdit.setText( "完成" );
            rlInfo.setVisibility( View.GONE );
            rlEdit.setVisibility( View.VISIBLE );

        } else {
            tvEdit.setText( "编辑" );
            rlInfo.setVisibility( View.VISIBLE );
            rlEdit.setVisibility( View.GONE );
        }
//编辑或取消事件
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes only the row's type to toggleEdit, not the bean.
                activity.toggleEdit( cartBean.type );
            }
        });
//选中/取消选中事件
        ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips isSelect on the bean itself, then asks the activity to update its total.
                if ( cartBean.isSelect ) {
                    cartBean.isSelect = false;
                } else {
                    cartBean.isSelect = true;
                }

                activity.updateTotal();
            }
        });
//减少数量
        ivSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastClick gates both quantity buttons; a rejected click shows a toast and
                // leaves the count alone.
                if(!activity.isFastClick()) {
                    // The count is read from tvEditNum, not cartBean.number, and cartBean.number is
                    // not changed here. changeNumber receives the new value.
                    int number = Integer.valueOf( tvEditNum.getText().toString() );
                    // Floor of 1: "2" becomes 1 and changeNumber(cartBean, 1) is called, while "1"
                    // only shows a toast. A non-numeric count makes Integer.valueOf throw.
                    if ( number <= 1 ) {
                        ToastHelper.showToast( activity, "不能再减了!" );
                    } else {
                        number--;
                        tvEditNum.setText( "" + number );
                        tvNum.setText( "" + number );

                        activity.changeNumber( cartBean, number );
                    }
                } else {
                    ToastHelper.showToast( activity, "请勿频繁操作~" );
                }
            }
        });
//增加数量
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!activity.isFastClick()) {
                    // No upper bound; the new count is shown in both text views before
                    // changeNumber is called.
                    int number = Integer.valueOf( tvEditNum.getText().toString() );
                    number++;
                    tvEditNum.setText( "" + number );
                    tvNum.setText( "" + number );

                    activity.changeNumber( cartBean, number );
                } else  {
                    ToastHelper.showToast( activity, "请勿频繁操作~" );
                }
            }
        });

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion is left to activity.showDeleteDialog with this bean; the adapter does
                // not remove the row itself.
                activity.showDeleteDialog( cartBean );
            }
        });
    }
}
