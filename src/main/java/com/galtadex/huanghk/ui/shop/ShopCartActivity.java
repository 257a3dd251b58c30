/*
 * Displays a shopping cart as a selectable list with a running total and a checkout button. Each
 * onResume hides the bottom bar and calls onRefresh, which clears the select-all state and total
 * text and asks the presenter for the cart; showCart then refills cartList with "special" rows
 * ahead of the rest. Presenter callbacks for deleting a row or changing its quantity patch
 * cartList and call updateTotal. updateTotal recounts the selected rows, sums their prices and
 * sets isAllSelected, the flag the select-all toggle reads. cartList is handed to the list
 * adapter, and each change to it is followed by notifyDataSetChanged.
 */
package com.galtadex.huanghk.ui.shop;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galtadex.huanghk.R;
import com.galtadex.huanghk.mvp.contract.ShopCartContract;
import com.galtadex.huanghk.shop.ShopCartPresenter;
import com.galtadex.huanghk.base.BaseActivity;
import com.galtadex.huanghk.http.bean.shop.ShopCartBean;
import com.galtadex.huanghk.http.response.BaseRsp;
import com.galtadex.huanghk.ui.shop.adapter.ShopCartListAdapter;
import com.galtadex.huanghk.utils.ToastHelper;
import com.galtadex.huanghk.utils.NetworkUtils;
import com.galtadex.huanghk.utils.ScreenUtils;
import com.galtadex.huanghk.view.StateView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopCartActivity extends BaseActivity<ShopCartPresenter, BaseRsp> implements SwipeRefreshLayout.OnRefreshListener, ShopCartContract.ShopCartView {

    @Bind(R.id.rv_goods_subtype)
    RecyclerView mRecyclerView;
    /**
     * Wraps swipeRefreshLayout to switch between loading, content, empty and error views.
     */
    private StateView stateView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.iv_select_all)
    ImageView ivCheckAll;
    @Bind(R.id.tv_total_price)
    TextView tvTotalPrice;
    @Bind(R.id.tv_toast)
    TextView tvToast;
    @Bind(R.id.bt_buy)
    TextView btBuy;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    private ShopCartListAdapter adapter;
    /**
     * Rows in display order; cleared and refilled in place, never reassigned after being handed to
     * the adapter.
     */
    private ArrayList<ShopCartBean> cartList = new ArrayList<>();
    /**
     * Holds non-special rows only while showCart runs, so they can be appended after the special
     * ones.
     */
    private ArrayList<ShopCartBean> normalList = new ArrayList<>();
    /**
     * Set by updateTotal when every row is selected and reset by onRefresh; the select-all tap
     * reads it to choose between selecting and clearing all rows.
     */
    private  boolean isAllSelected  =  false;
    //需要下单的商品id集合
    private  ArrayList<String> selectedIds = new ArrayList<>();
    private long lastClickTime = 0L;


    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_cart;
    }


    @Override
    protected void initViews() {
        setToolbarTitle("购物车");
        setBackClickListener();
        stateView = StateView.inject(swipeRefreshLayout);
        stateView.showLoading();
        if (createPresenter() != null) {
            presenter = createPresenter();
        }
        // Attaches this activity, which implements the ShopCartView callbacks below, to the
        // presenter used by onRefresh, changeNumber and the delete dialog.
        presenter.attachView(this, getApplicationContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new ShopCartListAdapter(R.layout.shop_cart_item, this, cartList);
        mRecyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                onRefresh();
            }
        });
        // Tapping the empty view closes the screen.
        stateView.setOnEmptyClickListener(new StateView.EmptyClickListener() {
            @Override
            public void onEmptyClick() {
               finish();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The bottom bar stays hidden until showCart gets a non-empty cart; refreshing on every
        // resume reloads the cart after returning from another screen.
        llBottom.setVisibility(View.GONE);
        onRefresh();
    }

    @OnClick({R.id.iv_select_all, R.id.bt_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_select_all:
                // isAllSelected is recomputed in updateTotal and cleared by onRefresh, so this
                // branch relies on the last total matching the current list.
                if (isAllSelected) {
                    for (int i=0;i<cartList.size();i++) {
                       cartList.get(i).isSelect = false;
                    }
                } else {
                    for (int i=0;i<cartList.size();i++) {
                        cartList.get(i).isSelect = true;
                    }
                }
                // Example: 3 rows with 2 selected leave the flag false, so this selects all 3;
                // updateTotal then finds count 3 equal to size 3 and sets it true.
                updateTotal();
                break;
            case R.id.bt_buy:
                // Cleared first so repeated taps do not accumulate ids; ids follow list order, one
                // per selected row.
                selectedIds.clear();
                for(int i=0;i<cartList.size();i++){
                    if(cartList.get(i).isSelect){
                        selectedIds.add(cartList.get(i).product_id);
                        Log.d("xxxx","id"+cartList.get(i).product_id);
                    }
                }

                if(selectedIds.size()>0){
                    Intent intent = new Intent(ShopCartActivity.this,PlaceOrderActivity.class);
                    intent.putExtra("type","shopCart");
                    // ArrayList is Serializable, so this uses the Serializable putExtra overload.
                    intent.putExtra("datas",selectedIds);
                    startActivity(intent);
                }else {
                    ToastHelper.showToast(getApplicationContext(),"请选择需要下单的商品!");
                }



                break;
            default:
                break;
        }

    }

    @Override
    public void showCart(BaseRsp<BaseRsp<List<ShopCartBean>>> rsp) {
            // Both lists are cleared before the response is checked, so a null or empty cart
            // leaves cartList empty.
            cartList.clear();
            normalList.clear();
            if(swipeRefreshLayout.isRefreshing()){
                swipeRefreshLayout.setRefreshing(false);
            }
        if(rsp.getData()!=null&&rsp.getData().getData()!=null&&rsp.getData().getData().size()>0){
            llBottom.setVisibility(View.VISIBLE);
            for (int i=0; i<rsp.getData().getData().size(); i++) {
                // A null type also goes to normalList, since equals is called on the literal.
                if("special".equals(rsp.getData().getData().get(i).type)){
                    cartList.add(rsp.getData().getData().get(i));
                }else {
                    normalList.add(rsp.getData().getData().get(i));
                }
            }
            // Special rows come first, then the others, each in server order: types normal A,
            // special B, normal C give B, A, C.
            cartList.addAll(normalList);
            adapter.notifyDataSetChanged();
            stateView.showContent();
        }else {
           adapter.notifyDataSetChanged();
           stateView.showEmpty("购物车为空","点击屏幕返回");
        }
    }

    @Override
    public void showDeleteResult(BaseRsp rsp) {
        // Drops the row whose id matches rsp.id, which must not be null. updateTotal then redraws
        // the list and recomputes the totals.
        for(int i=0;i<cartList.size();i++){
            if(rsp.id.equals(cartList.get(i).id)){
                cartList.remove(i);
            }
        }
        updateTotal();

    }

    @Override
    public void showCartAction(BaseRsp rsp, String number) {
        for(int i=0;i<cartList.size();i++){
            if(rsp.id.equals(cartList.get(i).id)){
                // number is kept as a string and parsed with Integer.valueOf in updateTotal, so it
                // must hold a whole number.
                cartList.get(i).number = number;
            }
        }
        updateTotal();
    }

    @Override
    public void showError(String msg) {
        if(swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(false);
        }
        // msg must be non-null. Failed deletes or quantity changes only show a toast and keep the
        // list; any other failure shows the error view, whose retry calls onRefresh.
        if(msg.contains("delShopCartOne")){
            ToastHelper.showToast(this,"删除商品失败!");
        }else if(msg.contains("changeShopCartNum")){
            ToastHelper.showToast(this,"修改商品数量失败!");
        }else {
            stateView.showError("获取购物车信息失败");
        }

    }

    @Override
    public void onRefresh() {
        // Resets the select-all icon, flag, price and count before requesting, so the bar reads
        // zero until updateTotal runs; offline, no request is sent.
        ivCheckAll.setImageDrawable(getResources().getDrawable(R.mipmap.ico_no_select));
        isAllSelected = false;
        tvTotalPrice.setText("¥ 0.00");
        btBuy.setText("结算(0)");
        if (NetworkUtils.isNetworkAvailable(this)) {
            presenter.getShopCart();
        }else {
            ToastHelper.showToast(this,getString(R.string.network_error_string));
            stateView.showNetworkError();
        }

    }

    /**
     * Redraws the list, then adds price times quantity for each selected row. The price comes from
     * the first tourism_product entry, else from the first special_info entry, and a selected row
     * with neither is counted but adds nothing. Each product is a double passed through
     * Double.toString into BigDecimal.
     */
    public void updateTotal(){
        adapter.notifyDataSetChanged();
        BigDecimal total = new BigDecimal("0.00");
        int count = 0;
        for (int i=0; i<cartList.size(); i++) {
            if(cartList.get(i).isSelect){
                count ++;
                if(cartList.get(i).tourism_product!=null&&cartList.get(i).tourism_product.size()>0){
                    total  = total.add(new BigDecimal(Double.toString(Double.valueOf(cartList.get(i).tourism_product.get(0).price)*Integer.valueOf(cartList.get(i).number))));
                }else if(cartList.get(i).special_info!=null&&cartList.get(i).special_info.size()>0){
                    total  = total.add(new BigDecimal(Double.toString(Double.valueOf(cartList.get(i).special_info.get(0).price)*Integer.valueOf(cartList.get(i).number))));
                }
            }
        }
        // Rounded half-up to 2 places, then printed via doubleValue, so trailing zeros drop: price
        // 12.5 with number "3" shows "¥ 37.5".
        tvTotalPrice.setText("¥ "+total.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        btBuy.setText("结算("+count+")");
        // An empty list gives count 0 equal to size 0, so it counts as all selected.
        if(count == cartList.size()){
            isAllSelected  =  true;
            ivCheckAll.setImageDrawable(getResources().getDrawable(R.mipmap.ico_select));
        }else {
            isAllSelected  =  false;
            ivCheckAll.setImageDrawable(getResources().getDrawable(R.mipmap.ico_no_select));
        }

    }

    /**
     * Flips isEdit on every row whose type equals type, which must be non-null, then redraws.
     */
    public void toggleEdit(String type){
        for(int i =0;i<cartList.size();i++){
            if(type.equals(cartList.get(i).type)){
                if(cartList.get(i).isEdit){
                    cartList.get(i).isEdit = false;
                }else {
                    cartList.get(i).isEdit = true;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * cartList is not changed here; it is updated only when showCartAction receives the result.
     * Offline, only a toast appears.
     */
    public void changeNumber(ShopCartBean bean,int newNum){
        if(NetworkUtils.isNetworkAvailable(getApplicationContext())){
            HashMap<String, String> maps = new HashMap<String, String>();
            maps.put("id",bean.id);
            maps.put("newNumber",""+newNum);
            presenter.changeShopCartNum(maps);
        }else{
            ToastHelper.showToast(getApplicationContext(),getString(R.string.network_error_string));
        }

    }

    /**
     * True when under 500 ms have passed since the previous call. The time is stored on both
     * paths, so taps 400 ms apart keep returning true.
     */
    public boolean isFastClick() {
        //判断两次点击事件间隔
        if (System.currentTimeMillis() - lastClickTime < 500){
            lastClickTime = System.currentTimeMillis();
            return true;
        }else {
            lastClickTime = System.currentTimeMillis();
            return false;
        }
    }


    public  void showDeleteDialog(final  ShopCartBean cartBean){
        View v = LayoutInflater.from(this).inflate(R.layout.delete_dialog_layout, null);
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(v);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // 70 percent of screen width, for example 756 px on a 1080 px wide screen.
        params.width = (int) (ScreenUtils.getScreenWidth(this) * 0.7);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Only the cancel or confirm button closes the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setAttributes(params);
        TextView cancleTv = (TextView) v.findViewById(R.id.tv_cancle);
        TextView title = (TextView) v.findViewById(R.id.tv_toast_title);
        TextView msg = (TextView) v.findViewById(R.id.tv_toast_content);
        TextView commitTv = (TextView) v.findViewById(R.id.tv_commit);
        title.setText("温馨提示");
        msg.setText("确定要删除吗?");

        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        commitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes whether or not the request was sent. The row leaves the list
                // only in showDeleteResult.
                if(NetworkUtils.isNetworkAvailable(getApplicationContext())){
                    HashMap<String, String> maps = new HashMap<String, String>();
                    maps.put("id",cartBean.id);
                    presenter.deleteShopCartItem(maps);
                }else{
                    ToastHelper.showToast(getApplicationContext(),getString(R.string.network_error_string));
                }
                dialog.dismiss();
            }
        });


    }


}
