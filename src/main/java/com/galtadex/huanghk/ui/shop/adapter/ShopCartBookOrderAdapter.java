/*
 * Binds the order-confirmation list, drawing each cart bean with either a ticket layout (view type
 * 0) or a specialty layout (view type 1). Items of one type are expected to sit next to each
 * other, and the shared pickup or delivery block is shown or hidden by comparing a bean's type
 * with the next bean in getData(). Text watchers and click listeners write directly into the
 * owning PlaceOrderActivity. They fill its public contact fields and validity flags, or change a
 * bean's number string and then ask the activity to recompute the total. The activity holds one
 * set of contact fields, and every ticket group that shows the pickup block writes into it.
 */
package com.galtadex.huanghk.ui.shop.adapter;

import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtadex.huanghk.R;
import com.galtadex.huanghk.http.bean.shop.ShopCartBean;
import com.galtadex.huanghk.ui.shop.PlaceOrderActivity;
import com.galtadex.huanghk.utils.FormValidator;
import com.galtadex.huanghk.utils.ToastHelper;

import java.util.List;

/**
 * 预订订单需要合并的adapter
 */

public class ShopCartBookOrderAdapter extends BaseMultiItemQuickAdapter<ShopCartBean, BaseViewHolder> {
    /**
     * Owning screen. bindItem reads and writes its public fields (userTel, telValid,
     * scrollPosition and others) and calls its pickPlayTime, chooseAddress and updateTotalPrice.
     */
    private PlaceOrderActivity activity;

    /**
     * Kept from the constructor; bindItem finds indexes and neighbours through getData(), not
     * through this field.
     */
    private List<ShopCartBean> cartItems;

    /**
     * Every item reaches here as a ShopCartBean, so the list may hold nothing else.
     */
    @Override
    protected void convert(BaseViewHolder helper, ShopCartBean item) {
        // bindItem chooses the branch from the holder's view type.
        bindItem(helper, item);
    }

    /**
     * Registers two view types with the multi-item base class: type 0 uses the ticket order layout
     * and type 1 the specialty order layout.
     */
    public ShopCartBookOrderAdapter(PlaceOrderActivity activity, List<ShopCartBean> cartItems) {
        super(cartItems);
        this.cartItems = cartItems;
        this.activity = activity;
        addItemType(0, R.layout.place_ticket_order_item);
        addItemType(1, R.layout.place_special_order_item);
    }

    /**
     * 订单确认页的items
     * @param helper
     * @param cartBean
     */
    protected void bindItem(BaseViewHolder helper, ShopCartBean cartBean) {
        // Final alias so the anonymous listeners below can capture it; it is the same object as
        // cartBean, so changes the listeners make to number land on the list item itself.
        final ShopCartBean bean = cartBean;

        // The view type matches the layout the base class inflated, so case 0 binds ticket views
        // and case 1 binds specialty views; any other type binds nothing.
        switch (helper.getItemViewType()) {
            case 0:
                // indexOf returns the first element equal to this bean; the neighbour check
                // compares against the item at position + 1.
                final int position = getData().indexOf(cartBean);
                final EditText emailEdit = ( EditText )helper.getView( R.id.et_user_email );
                final EditText nameEdit = ( EditText )helper.getView( R.id.et_user_name );
                final EditText idEdit = ( EditText )helper.getView( R.id.et_user_id );
                final EditText telEdit = ( EditText )helper.getView( R.id.et_user_tel );
                LinearLayout llTakeTicketInfo = (LinearLayout) helper.getView(R.id.ll_take_ticket_info );
                if(position <= getData().size()-1){
                    // Items that still have a successor are handled here, and the last item goes
                    // to the else branch, where position + 1 would be out of range.
                    if(position<getData().size()-1){
                        // A ticket followed by an item of the same type hides its pickup block, so
                        // within a run of tickets only the last one asks for contact details. For
                        // example, types ticket, ticket, special give GONE and then VISIBLE for
                        // the two tickets.
                        if(bean.type.equals(getData().get(position+1).type)){
                            //前后相同,不显示
                            llTakeTicketInfo.setVisibility(View.GONE);
                        }else{
                            //前后不同,显示本门票的取票信息(取票人手机号)需要填写
                            llTakeTicketInfo.setVisibility(View.VISIBLE);

                            // Every edit stores the trimmed phone text in activity.userTel and
                            // recomputes telValid with FormValidator.isPhoneNumber, so the flag
                            // follows the latest text.
                            telEdit.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    activity.userTel = telEdit.getText().toString().trim();
                                    if(FormValidator.isPhoneNumber(telEdit.getText().toString().trim())) {
                                        activity.telValid = true;
                                    }else{
                                        activity.telValid = false;
                                    }
                                }
                            });

                            // Same pattern for the ID number: userIdCard takes the trimmed text
                            // and idCardValid follows FormValidator.isIdCard.
                            idEdit.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    activity.userIdCard = idEdit.getText().toString().trim();
                                    if(FormValidator.isIdCard(idEdit.getText().toString().trim())){
                                        activity.idCardValid = true;
                                    }else{
                                        activity.idCardValid = false;
                                    }
                                }
                            });

                            emailEdit.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    activity.userEmail = emailEdit.getText().toString().trim();
                                    // Email is optional. An empty trimmed value sets emailValid to
                                    // true, and any other value must pass FormValidator.isEmail.
                                    if(!"".equals(emailEdit.getText().toString().trim())) {
                                        if(FormValidator.isEmail(emailEdit.getText().toString().trim())) {
                                            activity.emailValid = true;
                                        }else{
                                            activity.emailValid = false;
                                        }
                                    }else {
                                        activity.emailValid = true;
                                    }
                                }
                            });

                            nameEdit.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    // The name is stored without validation, so it has no validity
                                    // flag; the value is also written to the debug log.
                                    activity.userName = nameEdit.getText().toString().trim();
                                    Log.d("xxxx", activity.userName);
                                }
                            });
                        }
                    }else {
                        //最后一个,type=='ticket',要填写取票信息(取票人手机号)
                        if ("ticket".equals(bean.type)) {
                            // The last item has no successor to compare with, so the block is
                            // shown when it is a ticket. The four watchers below repeat those of
                            // the branch above and write to the same activity fields.
                            llTakeTicketInfo.setVisibility(View.VISIBLE);

                            telEdit.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    activity.userTel = telEdit.getText().toString().trim();
                                    if (FormValidator.isPhoneNumber(telEdit.getText().toString().trim())) {
                                        activity.telValid = true;
                                    } else {
                                        activity.telValid = false;
                                    }
                                }
                            });

                            idEdit.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    activity.userIdCard = idEdit.getText().toString().trim();
                                    if (FormValidator.isIdCard(idEdit.getText().toString().trim())) {
                                        activity.idCardValid = true;
                                    } else {
                                        activity.idCardValid = false;
                                    }
                                }
                            });

                            emailEdit.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    activity.userEmail = emailEdit.getText().toString().trim();
                                    if (!"".equals(emailEdit.getText().toString().trim())) {
                                        if (FormValidator.isEmail(emailEdit.getText().toString().trim())) {
                                            activity.emailValid = true;
                                        } else {
                                            activity.emailValid = false;
                                        }
                                    } else {
                                        activity.emailValid = true;
                                    }
                                }
                            });

                            nameEdit.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    activity.userName = nameEdit.getText().toString().trim();
                                    Log.d("xxxx", activity.userName);
                                }
                            });
                        }
                    }
                }

//门票item的填写信息
                helper.setText(R.id.tv_name, cartBean.tourism_product.get(0).name);
                // Like the name line above, the price lines read tourism_product.get(0), so a
                // ticket bean needs at least one product entry; a null or empty list throws before
                // the views are filled.
                helper.setText(R.id.tv_num, cartBean.number);
                helper.setText(R.id.tv_paly_time, cartBean.playTime);
                helper.setText(R.id.tv_price, cartBean.tourism_product.get(0).price);
                TextView tvOriginalPrice = (TextView) helper.getView(R.id.tv_original_price );
                helper.setText( R.id.tv_original_price, cartBean.tourism_product.get(0).original_price );
                // setFlags replaces the paint's whole flag set with STRIKE_THRU_TEXT_FLAG, which
                // draws the original price crossed out.
                tvOriginalPrice.getPaint().setFlags( Paint.STRIKE_THRU_TEXT_FLAG );

                //游玩时间选择
                helper.getView(R.id.rl_play_time).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the bean itself, not its index, to the activity's play-time
                        // picker.
                        activity.pickPlayTime( bean );
                    }
                });
                //数量减少
                helper.getView(R.id.iv_sub ).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The count is kept as a String on the bean. It is parsed, lowered only
                        // while above 1, written back to the bean and mirrored into tv_num before
                        // updateTotalPrice runs, so the total sees the new count. Example: "3"
                        // becomes "2"; at "1" only the toast is shown. A non-numeric string makes
                        // Integer.valueOf throw NumberFormatException.
                        int number = Integer.valueOf( bean.number );
                        if ( number <= 1 ) {
                            ToastHelper.showToast( activity, "不能再减了!" );
                        } else {
                            number--;
                            bean.number = "" + number;
                            (( TextView ) helper.getView( R.id.tv_num )).setText( "" + number );

                            activity.updateTotalPrice();
                        }
                    }
                });
                //数量增加
                helper.getView( R.id.iv_add ).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No upper bound. The bean is updated before updateTotalPrice, so the
                        // total reads the new value; e.g. "2" becomes "3".
                        int number = Integer.valueOf( bean.number );
                        number++;
                        (( TextView ) helper.getView( R.id.tv_num )).setText( "" + number );
                        bean.number = "" + number;

                        activity.updateTotalPrice();
                    }
                });
                break;
            case 1:
                //特产item的填写信息
                final int posi = getData().indexOf(cartBean);
                // The index posi is also captured by the address click listener below.
                LinearLayout llTakeGoodsInfo = (LinearLayout) helper.getView( R.id.ll_take_goods_info );
                // The delivery block is hidden when the next item has the same type and shown when
                // it differs or on the last item.
                if(posi<getData().size()-1){
                    if(bean.type.equals(getData().get(posi+1).type)){
                        //前后相同,不显示
                        llTakeGoodsInfo.setVisibility( View.GONE );
                    }else{
                        //前后不同,显示收货信息
                        llTakeGoodsInfo.setVisibility( View.VISIBLE );
                    }
                }else{
                    llTakeGoodsInfo.setVisibility( View.VISIBLE );
                }

                // The specialty layout reads special_info.get(0), so a specialty bean needs at
                // least one entry. Its specifications string fills the field whose id names an
                // original price, prefixed with "/ ".
                helper.setText( R.id.tv_special_num, cartBean.number );
                helper.setText( R.id.tv_special_name, cartBean.special_info.get(0).name );
                helper.setText( R.id.tv_special_price, cartBean.special_info.get(0).price );
                helper.setText( R.id.tv_special_original_price, "/ " + cartBean.special_info.get(0).specifications );
                // Each delivery field shows a prompt while the bean's value is null. The address
                // line joins area and address with no separator and falls back to the prompt only
                // when area is null.
                helper.setText( R.id.tv_special_take_goods_tel, bean.tel == null ? "请填写收货人电话" : bean.tel );
                helper.setText( R.id.tv_special_take_goods_name, bean.name == null ? "请填写收货人姓名" : bean.name );
                helper.setText( R.id.tv_special_take_goods_address, bean.area == null ? "请填写收货人地址" : bean.area + bean.address );

                //地址编辑
                helper.getView( R.id.rl_address_choose ).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the activity's address chooser, then leaves this item's index in
                        // activity.scrollPosition for the activity to use.
                        activity.chooseAddress();
                        activity.scrollPosition = posi;
                    }
                });

                //特产减少
                helper.getView( R.id.iv_special_sub ).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same floor-at-1 rule as the ticket counter, except that tv_special_num
                        // is updated before bean.number; both happen before updateTotalPrice.
                        int number = Integer.valueOf( bean.number );
                        if ( number <= 1 ) {
                            ToastHelper.showToast( activity, "不能再减了!" );
                        } else {
                            number--;
                            (( TextView ) helper.getView( R.id.tv_special_num )).setText( "" + number );
                            bean.number = "" + number;

                            activity.updateTotalPrice();
                        }
                    }
                });
                //特产增加
                helper.getView( R.id.iv_special_add ).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No upper bound; e.g. "1" becomes "2" before the total is recomputed.
                        int number = Integer.valueOf( bean.number );
                        number++;
                        (( TextView ) helper.getView( R.id.tv_special_num )).setText( "" + number );
                        bean.number = "" + number;

                        activity.updateTotalPrice();
                    }
                });
                break;
        }
    }
}
