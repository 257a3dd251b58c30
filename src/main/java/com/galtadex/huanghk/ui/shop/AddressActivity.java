/*
 * Shows the user's shipping addresses in a pull-to-refresh list and turns the same screen into a
 * form for adding or editing one. List loads go through the presenter, which reports back through
 * showAddresses or showFailure. Add, update, delete and set-default requests pass string maps to
 * the presenter, and their outcomes return through the show*Result callbacks or showError. The
 * list and the form never show together: llAddAddress and swipeRefreshLayout swap visibility,
 * while tvAdd's label, mode and selectedAddress record whether the form is adding or editing.
 * Tapping a list row returns that address to the calling screen and finishes.
 */
package com.galtadex.huanghk.ui.shop;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galtadex.huanghk.R;
import com.galtadex.huanghk.mvp.contract.AddressContract;
import com.galtadex.huanghk.shop.AddressPresenter;
import com.galtadex.huanghk.base.BaseActivity;
import com.galtadex.huanghk.http.bean.shop.AddressBean;
import com.galtadex.huanghk.http.response.BaseRsp;
import com.galtadex.huanghk.ui.shop.adapter.AddressListAdapter;
import com.galtadex.huanghk.utils.FormValidator;
import com.galtadex.huanghk.utils.NetworkUtils;
import com.galtadex.huanghk.utils.ToastHelper;
import com.galtadex.huanghk.view.StateView;
import com.galtadex.huanghk.view.SwitchView;
import com.ywp.addresspickerlib.AddressPickerView;
import com.zaaach.citypicker.CityPickerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的收货地址
 */
public class AddressActivity extends BaseActivity<AddressPresenter, BaseRsp> implements SwipeRefreshLayout.OnRefreshListener, AddressContract.AddressView {

    @Bind(R.id.rv_address)
    RecyclerView rvAddress;

    @Bind(R.id.tv_add)
    TextView tvAdd;

    @Bind(R.id.et_add_name)
    EditText etAddName;

    @Bind(R.id.et_add_tel)
    EditText etAddTel;

    @Bind(R.id.tv_add_city)
    TextView tvAddCity;
    @Bind(R.id.et_detailed_address)
    EditText etDetailedAddress;
    @Bind(R.id.ll_add_address)
    LinearLayout llAddAddress;

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.switch_bt)
    SwitchView switchBt;

    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.activity_address)
    RelativeLayout activityAddress;

    private AddressListAdapter addressAdapter;

    /**
     * The adapter holds this same instance, so showAddresses clears and refills it in place rather
     * than replacing it, and then notifyDataSetChanged shows the new rows.
     */
    private List<AddressBean> addressList = new ArrayList<>();
    /**
     * Overlay injected over swipeRefreshLayout that switches between loading, content, empty,
     * retry and error states.
     */
    private StateView stateView;
    private LinearLayoutManager layoutManager;

    /**
     * Written only by the phone watcher while mode is 0. It starts false, so submitNewAddress
     * rejects the form until a number passes FormValidator.
     */
    private boolean phoneValid;
    /**
     * Created again on each showCityPopup call. onKeyDown checks it so that Back closes the popup
     * first.
     */
    private PopupWindow cityPopup;

    //当前列表选中的地址(用于编辑地址时候本身的)
    private AddressBean selectedAddress;

    //0:是新增地址  1:是编辑地址
    private int mode = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void initViews() {

        setToolbarTitle("收货地址");
        setBackClickListener();

        // The presenter must be set before attachView and the first onRefresh below, because both
        // use it.
        if (createPresenter() != null) {
            this.presenter = createPresenter();
        }

        // The bottom bar stays hidden until the first showAddresses call. The form opens only from
        // the add button or editAddress.
        llBottom.setVisibility(View.GONE);
        llAddAddress.setVisibility(View.GONE);

        presenter.attachView(this, getApplicationContext());
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAddress.setLayoutManager(layoutManager);
        addressAdapter = new AddressListAdapter(
                R.layout.address_item,
                this, addressList);

        rvAddress.setAdapter(
                addressAdapter);
        swipeRefreshLayout.setOnRefreshListener(this);

        // Shows a loading state until the first list response replaces it. Retry calls onRefresh,
        // which reloads the list.
        stateView = StateView.inject(swipeRefreshLayout);
        stateView.showLoading();
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                onRefresh();
            }
        });

        // Must run after addressAdapter is created, because bindListeners sets the item click
        // listener on it.
        bindListeners();

        // Makes the first list request. Without a network it goes straight to the retry state.
        onRefresh();

    }

    public void bindListeners() {
        // In edit mode, clearing the phone field shows the stored number as a hint, which is the
        // value updateAddress sends for a blank field. In add mode, each change re-checks the
        // number and sets phoneValid.
        etAddTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mode == 1) {
                    if ("".equals(etAddTel.getText().toString())) {
                        if (selectedAddress != null)
                            etAddTel.setHint(selectedAddress.tel);
                    }
                } else {
                    if (FormValidator.isPhoneNumber(etAddTel.getText().toString())) {
                        phoneValid = true;
                    } else {
                        phoneValid = false;
                    }
                }
            }
        });

        // Unlike the other two watchers, this one does not test mode. It shows the stored name as
        // a hint only when selectedAddress is set, which happens only after editAddress.
        etAddName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if ("".equals(etAddName.getText().toString())) {
                    if (selectedAddress != null)
                        etAddName.setHint(selectedAddress.full_name);
                }
            }
        });

        // Only in edit mode does a cleared detail field show the stored address as its hint.
        etDetailedAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mode == 1) {
                    if ("".equals(etDetailedAddress.getText().toString())) {
                        if (selectedAddress != null)
                            etDetailedAddress.setHint(selectedAddress.address);
                    }
                }
            }
        });

        //地址条目点击
        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                // The position indexes addressList, the list the adapter shows, so the extras
                // describe the tapped row.
                Intent intent = new Intent();
                intent.putExtra("addressId", addressList.get(position).id);
                intent.putExtra("name", addressList.get(position).full_name);
                intent.putExtra("tel", addressList.get(position).tel);
                intent.putExtra("area", addressList.get(position).area);
                intent.putExtra("address", addressList.get(position).address);
                Log.d("xxxx", "11111" + addressList.get(position).area);
                Log.d("xxxx", "11111" + addressList.get(position).address);
                // Hands the address back under PlaceOrderActivity.RESULT_CODE and closes the
                // screen, so a tap selects an address instead of editing it.
                setResult(PlaceOrderActivity.RESULT_CODE, intent);
                AddressActivity.this.finish();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @OnClick({R.id.rl_city_choose, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_city_choose:
                showCityPopup();
                break;
            case R.id.tv_add:


                // tvAdd is both the add button and the save button, and its label decides which.
                // These strings must match those set in showResult, showSaveResult,
                // showAddresses and onKeyDown.
                if ("新增收货地址".equals(tvAdd.getText().toString())) {
                    // First tap while the label is "新增收货地址": switch to add mode, stop any refresh
                    // spinner, swap the list for the form and reset every field and hint.
                    mode = 0;

                    stateView.showContent();
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    llAddAddress.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setVisibility(View.GONE);

                    //切换
                    setToolbarTitle("新增地址");
                    tvAdd.setText("保存");
                    //如果是新增地址就清空所有条目
                    etAddTel.setText("");
                    etAddName.setText("");
                    etDetailedAddress.setText("");
                    tvAddCity.setText("");

                    etAddName.setHint("请输入联系人姓名");
                    etAddTel.setHint("请输入联系人电话号码");
                    etDetailedAddress.setHint("请填写你的详细地址");
                    tvAddCity.setHint("请选择收货地址所在区域");
                    // A new address starts as non-default, and the switch value becomes is_default
                    // when the form is submitted.
                    switchBt.setOpened(false);

                    // Returning here means the first tap only opens the form. The next tap finds
                    // the label "保存" and falls through to save.
                    return;
                }


                // A save tap goes to updateAddress when editAddress set mode to 1, and to
                // submitNewAddress otherwise.
                if (mode == 1) {//编辑地址
                    updateAddress(selectedAddress);
                } else {
                    submitNewAddress();
                }


                break;
        }
    }


    private void openCityPicker() {
        Intent intent = new Intent(activity, CityPickerActivity.class);
        // onActivityResult checks for request code 1030 before it reads the picked city.
        startActivityForResult(intent, 1030);
    }

    /**
     * 设置默认地址
     */
    public void setDefaultAddress(String id) {

        // A null or empty id is rejected with a toast, and no request is sent.
        if (id == null || "".equals(id)) {
            ToastHelper.showToast(this, "设置失败");
            return;
        }

        if (NetworkUtils.isNetworkAvailable(this)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("id", id);
            presenter.setDefaultAddress(params);
        } else {
            ToastHelper.showToast(this, getString(R.string.network_error_string));
            // Without a network the retry state appears, and its retry action reloads the list
            // through onRefresh.
            stateView.showRetry();
        }

    }


    /**
     * 提交一个新地址
     */
    public void submitNewAddress() {

        // The checks run in a fixed order: name, phone, area, then detail. Only the first failure
        // is reported. For example, an empty name with a bad phone number shows only the name
        // toast.
        if ("".equals(etAddName.getText().toString())) {
            ToastHelper.showToast(this, "姓名不能为空");
            return;
        }

        if (!phoneValid) {
            ToastHelper.showToast(this, "电话号码格式不正确,请重新输入");
            return;
        }

        if ("".equals(tvAddCity.getText().toString())) {
            ToastHelper.showToast(this, "请选择地区");
            return;
        }

        if ("".equals(etDetailedAddress.getText().toString())) {
            ToastHelper.showToast(this, "详细地址不能为空");
            return;
        }


        if (NetworkUtils.isNetworkAvailable(this)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("tel", etAddTel.getText().toString());
            params.put("full_name", etAddName.getText().toString());
            params.put("area", tvAddCity.getText().toString());
            params.put("address", etDetailedAddress.getText().toString());
            // The default flag is sent as "Y" or "N", the same encoding editAddress reads back
            // when it sets the switch.
            params.put("is_default", switchBt.isOpened() ? "Y" : "N");
            presenter.addAddress(params);
        } else {
            ToastHelper.showToast(this,
                    getString(R.string.network_error_string));
            stateView.showRetry();
        }



    }


    /**
     * 删除一个地址
     */
    public void deleteAddress(String id) {
        if (id == null || "".equals(id)) {
            ToastHelper.showToast(this, "删除失败");
            return;
        }

        if (NetworkUtils.isNetworkAvailable(this)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("id", id);
            presenter.deleteAddress(params);
        } else {
            ToastHelper.showToast(this,
                    getString(R.string.network_error_string));
            stateView.showRetry();
        }


    }

    /**
     * 更新地址
     */
    public void updateAddress(AddressBean addressBean) {
        if (addressBean == null || "".equals(addressBean)) {
            ToastHelper.showToast(this, "更新失败");
            return;
        }


        if (NetworkUtils.isNetworkAvailable(this)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("id", addressBean.id);
            // Each blank field falls back to the stored value, so clearing the phone field sends
            // addressBean.tel unchanged. The phone number is not validated on this path.
            params.put("tel", "".equals(etAddTel.getText().toString()) ? addressBean.tel : etAddTel.getText().toString());
            params.put("full_name", "".equals(etAddName.getText().toString()) ? addressBean.full_name : etAddName.getText().toString());
            params.put("area", "".equals(tvAddCity.getText().toString()) ? addressBean.area : tvAddCity.getText().toString());
            params.put("address", "".equals(etDetailedAddress.getText().toString()) ? addressBean.address : etDetailedAddress.getText().toString());
            params.put("is_default", switchBt.isOpened() ? "Y" : "N");
            presenter.updateAddress(params);
        } else {
            ToastHelper.showToast(this,
                    getString(R.string.network_error_string));
            stateView.showRetry();
        }

    }


    /**
     * 编辑一个地址
     */
    public void editAddress(AddressBean addressBean) {

        // mode and selectedAddress are set before any setText call, so the watchers fired by the
        // calls below already take the edit branch.
        this.mode = 1;
        this.selectedAddress = addressBean;

        swipeRefreshLayout.setVisibility(View.GONE);
        llAddAddress.setVisibility(View.VISIBLE);

        //切换
        setToolbarTitle("修改地址");
        //清空所有条目
        etAddTel.setText("");
        // Clearing first fires the watchers with empty text, which sets each hint from
        // selectedAddress. The setText calls below then fill in the real values.
        etAddName.setText("");
        etDetailedAddress.setText("");
        tvAddCity.setText("");
        //填充内容
        etAddName.setText(addressBean.full_name);
        etAddTel.setText(addressBean.tel);
        etDetailedAddress.setText(addressBean.address);
        tvAddCity.setText(addressBean.area);
        // Only an exact "Y" turns the switch on; any other value, including null, leaves it off.
        switchBt.setOpened("Y".equals(addressBean.is_default));
        // With mode at 1, the next tap on this label sends the form to updateAddress.
        tvAdd.setText("保存");

    }

    /**
     * 显示地址列表
     */
    @Override
    public void showAddresses(List<AddressBean> addressList) {
        // The old rows are dropped even when the response is null or empty, and the
        // pull-to-refresh spinner stops in both cases.
        this.addressList.clear();
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (addressList != null && addressList.size() > 0) {

            this.addressList.addAll(addressList);
            addressAdapter.notifyDataSetChanged();

            stateView.showContent();
        } else {
            // With no addresses the screen returns to list mode and the empty state points the
            // user to the add button. A non-empty response leaves the form's visibility unchanged.
            llAddAddress.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            setToolbarTitle("收货地址");
            tvAdd.setText("新增收货地址");
            stateView.showEmpty("当前未设置收货地址!", "点击下方按钮添加");
        }

        // The bottom bar appears after the first list response of either kind and stays visible
        // from then on.
        llBottom.setVisibility(View.VISIBLE);

    }

    @Override
    public void showResult(BaseRsp modelRsp) {

        // Returns to list mode with the add label restored, then reloads so the list reflects the
        // change.
        setToolbarTitle("收货地址");
        tvAdd.setText("新增收货地址");
        llAddAddress.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.VISIBLE);

        onRefresh();

    }

    @Override
    public void showDeleteResult(BaseRsp modelRsp) {
        ToastHelper.showToast(this, "删除地址成功");
        // The list is reloaded from the server instead of removing the row locally.
        onRefresh();
    }

    @Override
    public void showSaveResult(BaseRsp modelRsp) {

        setToolbarTitle("收货地址");
        tvAdd.setText("新增收货地址");
        llAddAddress.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.VISIBLE);

        onRefresh();
    }


    @Override
    public void showDefaultResult(BaseRsp modelRsp) {
        ToastHelper.showToast(this, "设置默认地址成功");

        // Only the row whose id matches the response is marked default, and every other row is
        // cleared. For example, ids [a, b, c] with response id b become N, Y, N. The list is
        // updated locally without a reload.
        for (int i = 0; i < addressList.size(); i++) {
            if (modelRsp.id.equals(addressList.get(i).id)) {
                addressList.get(i).is_default = "Y";
            } else {
                addressList.get(i).is_default = "N";
            }
        }

        addressAdapter.notifyDataSetChanged();

    }


    @Override
    public void showError(String errorMsg) {

        // The message is matched by substring, and the first match wins, so the order of these
        // checks decides which toast a message containing several names shows.
        if (errorMsg.contains("addAddress")) {
            ToastHelper.showToast(this, "添加地址失败!");
        } else if (errorMsg.contains("delAddress")) {
            ToastHelper.showToast(this, "删除地址失败!");
        } else if (errorMsg.contains("updataAddress")) {
            ToastHelper.showToast(this, "更新地址失败!");
        } else if (errorMsg.contains("setDefaultAddress")) {
            ToastHelper.showToast(this, "设置默认地址失败!");
        } else {
            ToastHelper.showToast(this, "未知错误!");
        }

    }

    @Override
    public void showFailure(String desc) {

        // The spinner stops and the load error appears in the state overlay. The list data is left
        // as it was.
        swipeRefreshLayout.setRefreshing(false);
        stateView.showError("获取地址失败");

    }


    @Override
    public void onRefresh() {
        // Used for pull-to-refresh, retry, first load and the reload after each change. Without a
        // network it shows the retry state instead of requesting.
        if (NetworkUtils.isNetworkAvailable(AddressActivity.this)) {
            presenter.getAddressList();
        } else {
            ToastHelper.showToast(this, getString(R.string.network_error_string));
            stateView.showRetry();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back first closes an open city popup, then leaves the form for the list. In both cases
        // it returns without calling super.onKeyDown, so the activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (cityPopup != null && cityPopup.isShowing()) {
                cityPopup.dismiss();
                return false;
            }


            if (llAddAddress.getVisibility() == View.VISIBLE) {

                llAddAddress.setVisibility(View.GONE);
                swipeRefreshLayout.setVisibility(View.VISIBLE);

                //切换
                setToolbarTitle("收货地址");
                tvAdd.setText("新增收货地址");

                // Reloads the list on leaving the form, which also clears an empty or retry state
                // left from before.
                onRefresh();

                return false;

            }

        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request 1030 is read. Its "picked_city" extra becomes the
        // area text that submitNewAddress requires to be non-empty.
        if (resultCode == RESULT_OK && requestCode == 1030) {
            String city = data.getStringExtra("picked_city");
            tvAddCity.setText(city);
        }

    }

    private void showCityPopup() {
        // A full-screen popup is built on each call and anchored at the bottom of the root layout.
        cityPopup = new PopupWindow(AddressActivity.this);
        View contentView = LayoutInflater.from(AddressActivity.this).inflate(R.layout.pop_address_picker, null, false);
        AddressPickerView addressPicker = (AddressPickerView) contentView.findViewById(R.id.apvAddress);

        addressPicker.setOnAddressPickerSure(new AddressPickerView.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String address, String province, String city, String area) {

                // The combined address string from the picker becomes the area text that both
                // submit paths send.
                tvAddCity.setText(address);
                cityPopup.dismiss();
            }
        });

        cityPopup.setContentView(contentView);
        cityPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        cityPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        cityPopup.showAtLocation(activityAddress, Gravity.BOTTOM, 0, 0);

    }

}
