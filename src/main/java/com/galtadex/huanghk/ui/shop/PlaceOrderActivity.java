/*
 * Drives an order-placement screen in one of several modes chosen by the "type" intent extra.
 * "shopCart" lists the selected cart items in a RecyclerView. "ticket" and "tourism_car" show one
 * product with a buyer form (name, phone, ID card, e-mail) and a date. Any other value shows one
 * goods item with a delivery address. initViews picks the mode, attaches the presenter and starts
 * data requests, and the presenter answers through showAddress, showAddresses, showOrderInfo and
 * showError. addressId and addressValid are shared by the address callbacks, onActivityResult and
 * submitOrder. The submitting flag keeps one bookOrder request in flight at a time.
 */
package com.galtadex.huanghk.ui.shop;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galtadex.huanghk.R;
import com.galtadex.huanghk.mvp.contract.OrderInfoContract;
import com.galtadex.huanghk.shop.OrderBookPresenter;
import com.galtadex.huanghk.base.BaseActivity;
import com.galtadex.huanghk.http.bean.shop.AddressBean;
import com.galtadex.huanghk.http.bean.shop.OrderInfoBean;
import com.galtadex.huanghk.http.bean.shop.ShopCartBean;
import com.galtadex.huanghk.http.response.BaseRsp;
import com.galtadex.huanghk.ui.shop.adapter.ShopCartBookOrderAdapter;
import com.galtadex.huanghk.utils.ToastHelper;
import com.galtadex.huanghk.utils.NetworkUtils;
import com.galtadex.huanghk.utils.FormValidator;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the OrderInfoView for OrderBookPresenter, so every network result arrives through the
 * show* callbacks below.
 */
public class PlaceOrderActivity extends BaseActivity<OrderBookPresenter, BaseRsp> implements OrderInfoContract.OrderInfoView {
    /**
     * Used to launch AddressActivity. onActivityResult acts only when both this code and
     * RESULT_CODE match.
     */
    private static final int REQUEST_CODE = 11111;
    /**
     * Has package visibility so that another screen in the same package can reply with it.
     */
    static final int RESULT_CODE = 11112;
    /**
     * The bound fields are non-private because PlaceOrderActivity$$ViewBinder assigns them
     * directly.
     */
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @Bind(R.id.tv_paly_time)
    TextView tvPalyTime;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.et_user_name)
    EditText etUserName;
    @Bind(R.id.et_user_tel)
    EditText etUserTel;
    @Bind(R.id.et_user_id)
    EditText etUserId;
    @Bind(R.id.et_user_email)
    EditText etUserEmail;
    @Bind(R.id.ll_ticket_order)
    LinearLayout llTicketOrder;
    @Bind(R.id.tv_special_name)
    TextView tvSpecialName;
    @Bind(R.id.tv_special_price)
    TextView tvSpecialPrice;
    @Bind(R.id.tv_special_original_price)
    TextView tvSpecialOriginalPrice;
    @Bind(R.id.tv_special_num)
    TextView tvSpecialNum;
    @Bind(R.id.tv_special_take_goods_name)
    TextView tvSpecialTakeGoodsName;
    @Bind(R.id.tv_special_take_goods_tel)
    TextView tvSpecialTakeGoodsTel;
    @Bind(R.id.tv_special_take_goods_address)
    TextView tvSpecialTakeGoodsAddress;
    @Bind(R.id.tv_special_take_goods_express)
    TextView tvSpecialTakeGoodsExpress;
    @Bind(R.id.ll_special_order)
    LinearLayout llSpecialOrder;
    @Bind(R.id.tv_total_price)
    TextView tvTotalPrice;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv_order_info_title)
    TextView tvOrderInfoTitle;
    @Bind(R.id.tv_user_info_title)
    TextView tvUserInfoTitle;
    /**
     * The values compared against are "shopCart", "ticket", "tourism_car" and "steamerTicket". Any
     * other value, including this empty default, is treated as a goods order.
     */
    private String orderType = "";
    private String productId = "";
    private String productName;
    private String price;
    private String originalPrice;
    /**
     * Quantity for single-product orders. It starts at 1, and decreaseCount never takes it below
     * 1.
     */
    private int count = 1;
    private String specifications;
    /**
     * A null value means no address is known yet. A goods order refuses to submit while it is
     * null.
     */
    private String addressId = null;
    /**
     * These buyer fields are public, so code outside this class can write them. The shopCart path
     * of submitOrder reads them without setting them here.
     */
    public String userName = "";
    public String userTel = "";
    public String userIdCard = "";
    public String userEmail = "";
    /**
     * Holds the chosen date as year-month-day without zero padding, since it is built from raw
     * Calendar fields.
     */
    private String playTime = "";
    /**
     * Set when bookOrder is sent and cleared only by showOrderInfo or showError, so a second
     * submit is blocked for the whole round trip.
     */
    private boolean submitting = false;
    /**
     * These three lists are parallel: the same index refers to the same item. submitOrder clears
     * and refills them on every attempt and sends them as JSON arrays.
     */
    private List<String> productIds = new ArrayList<>();
    private List<String> playTimes = new ArrayList<>();
    private List<String> numbers = new ArrayList<>();
    /**
     * showAddress fills ticketCarts and specialCarts, then concatenates them into allCartItems
     * with tickets first.
     */
    private List<ShopCartBean> allCartItems = new ArrayList<>();
    /**
     * This list is handed to cartAdapter, so the adapter's data starts empty and grows through
     * addData.
     */
    private List<ShopCartBean> shopCartItems = new ArrayList<>();
    private List<ShopCartBean> ticketCarts = new ArrayList<>();
    private List<ShopCartBean> specialCarts = new ArrayList<>();
    /**
     * Holds the product ids picked for checkout. It is set only in shopCart mode and is needed by
     * showAddress to filter the cart.
     */
    private List<String> cartIds;
    private ShopCartBookOrderAdapter cartAdapter;
    /**
     * The text watchers keep telValid and idCardValid up to date. Both are false until a valid
     * value is typed. The watchers are attached only in single-product mode.
     */
    public boolean telValid;
    public boolean idCardValid;
    /**
     * Starts true because the e-mail field is optional.
     */
    public boolean emailValid = true;
    private boolean addressValid;
    /**
     * Starts true so the first onResume loads addresses. onActivityResult clears it so the
     * onResume that follows does not overwrite a freshly picked address. showAddresses sets it
     * back.
     */
    private boolean needReloadAddress = true;
    /**
     * Public so it can be set from outside this class. onActivityResult scrolls back to it after
     * the cart rows are refreshed.
     */
    public int scrollPosition;
    /**
     * Number of days ahead a tourism_car date may be picked. Zero means no upper limit.
     */
    private int saleCycle = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_place_order;
    }

    @Override
    protected void initViews() {
        setBackClickListener();
        orderType = getIntent().getStringExtra("type");

        if (createPresenter() != null) {
            presenter = createPresenter();
        }
        // Called unconditionally, so presenter must be non-null by this point.
        presenter.attachView(this, getApplicationContext());
        Calendar calendar = Calendar.getInstance();
        // The default date is tomorrow for tourism_car and today otherwise. This matches the
        // earliest day that choosePlayTime allows. Calendar.add rolls month and year over
        // correctly.
        if ("tourism_car".equals(orderType)) {
            saleCycle = getIntent().getIntExtra("saleCycle", 0);
            calendar.add(Calendar.DATE, 1);
        } else {
            calendar.add(Calendar.DATE, 0);
        }
        // MONTH is zero-based, hence the +1.
        playTime = "" + calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        // In cart mode the single-product scroll view is hidden, and the list starts empty until
        // requestShopCartList returns.
        if ("shopCart".equals(orderType)) {
            setToolbarTitle("购物车下单");
            cartIds = getIntent().getStringArrayListExtra("datas");
            scrollView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            cartAdapter = new ShopCartBookOrderAdapter(this, shopCartItems);
            recyclerView.setAdapter(cartAdapter);
            requestShopCartList();
        } else {
            scrollView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            productId = getIntent().getStringExtra("id");
            productName = getIntent().getStringExtra("name");
            price = getIntent().getStringExtra("price");
            originalPrice = getIntent().getStringExtra("original_price");
            specifications = getIntent().getStringExtra("specifications");

            // Before any count change the total equals the unit price, because count is 1.
            tvTotalPrice.setText("¥ " + price);
            if ("ticket".equals(orderType) || "tourism_car".equals(orderType)) {
                llTicketOrder.setVisibility(View.VISIBLE);
                llSpecialOrder.setVisibility(View.GONE);
                tvName.setText(productName);
                tvPrice.setText("¥ " + (!TextUtils.isEmpty(price) ? price : ""));
                tvOriginalPrice.setText("¥ " + (!TextUtils.isEmpty(originalPrice) ? originalPrice : ""));
                tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                if ("ticket".equals(orderType)) {
                    setToolbarTitle("门票预订");
                } else {
                    setToolbarTitle("游览车预订");
                    tvOrderInfoTitle.setText("预订信息");
                    tvUserInfoTitle.setText("你的信息");
                    etUserName.setHint("请输入姓名");
                    etUserTel.setHint("请输入手机号码");
                    etUserId.setHint("请输入身份证号");
                }
                tvPalyTime.setText(playTime);
            } else {
                setToolbarTitle("商品预订");
                llTicketOrder.setVisibility(View.GONE);
                llSpecialOrder.setVisibility(View.VISIBLE);
                tvSpecialName.setText(productName);
                tvSpecialPrice.setText("¥ " + (!TextUtils.isEmpty(price) ? price : ""));
                tvSpecialOriginalPrice.setText("/ " + (!TextUtils.isEmpty(specifications) ? specifications : ""));
            }
            // Watchers are attached only in single-product mode. In cart mode the validity flags
            // change only through their public fields.
            bindTextWatchers();
        }
    }

    /**
     * Ticket and tourism_car orders need no delivery address, so no request is made for them. Cart
     * and goods orders both fetch the list, which comes back through showAddresses or showError.
     */
    public void requestAddressList() {
        if (!"ticket".equals(orderType) && !"tourism_car".equals(orderType)) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                presenter.getAddressList();
            } else {
                ToastHelper.showToast(this, "亲,你的网络出现问题,请检查!");
            }
        }
    }

    public void requestShopCartList() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            presenter.getShopCartList();
        } else {
            ToastHelper.showToast(this, "亲,你的网络出现问题,请检查!");
        }
    }

    /**
     * Each watcher recomputes its flag from the whole trimmed text after every edit. The flag
     * therefore always reflects the current content, with surrounding spaces ignored.
     */
    public void bindTextWatchers() {
        etUserTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (FormValidator.isMobileNumber(etUserTel.getText().toString().trim())) {
                    telValid = true;
                } else {
                    telValid = false;
                }
            }
        });
        etUserId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (FormValidator.isIdCard(etUserId.getText().toString().trim())) {
                    idCardValid = true;
                } else {
                    idCardValid = false;
                }
            }
        });
        etUserEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // an empty e-mail is optional and counts as valid
                if (!"".equals(etUserEmail.getText().toString().trim())) {
                    if (!FormValidator.isEmail(etUserEmail.getText().toString().trim())) {
                        emailValid = false;
                    } else {
                        emailValid = true;
                    }
                } else {
                    emailValid = true;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needReloadAddress) {
            requestAddressList();
        }
    }

    /**
     * Both pairs of sub/add buttons change the same count field, since only one layout is visible
     * at a time.
     */
    @OnClick({R.id.rl_address_choose, R.id.rl_play_time, R.id.iv_sub, R.id.iv_add, R.id.iv_special_sub, R.id.iv_special_add, R.id.bt_commit_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_address_choose:
                chooseAddress();
                break;
            case R.id.rl_play_time:
                choosePlayTime();
                break;
            case R.id.iv_sub:
            case R.id.iv_special_sub:
                decreaseCount();
                break;
            case R.id.iv_add:
            case R.id.iv_special_add:
                increaseCount();
                break;
            case R.id.bt_commit_order:
                // Blocks a second submit while a bookOrder request is pending. The flag is cleared
                // only by showOrderInfo or showError.
                if(!submitting) {
                    submitOrder();
                }else{
                    ToastHelper.showToast(this,"订单正在提交中...请稍后!");
                }
                break;
        }
    }

    /**
     * Sets the reload flag before leaving. If AddressActivity returns without RESULT_CODE, the
     * flag stays true, and the next onResume refetches the list and rechecks addressId.
     */
    public void chooseAddress() {
        needReloadAddress = true;
        startActivityForResult(new Intent(this, AddressActivity.class), REQUEST_CODE);
    }

    /**
     * Validates the form for the current mode. The first failing check shows a toast and returns
     * without sending anything. Otherwise it fills param and the three parallel lists and calls
     * presenter.bookOrder.
     */
    private void submitOrder() {
        HashMap param = new HashMap();
        productIds.clear();
        numbers.clear();
        playTimes.clear();
        if ("shopCart".equals(orderType)) {
            // One item with tourism_product is enough to make buyer details required for the whole
            // cart. In that case the address checks are skipped entirely.
            boolean hasTourism = false;
            for (int i = 0; i < cartAdapter.getData().size(); i++) {
                if (cartAdapter.getData().get(i).tourism_product != null) {
                    hasTourism = true;
                }
            }
            if (hasTourism) {
                if ("".equals(userName)) {
                    ToastHelper.showToast(this, "请输入取票人姓名!");
                    return;
                }
                if ("".equals(userTel)) {
                    ToastHelper.showToast(this, "请输入取票人手机号码!");
                    return;
                }
                if (!telValid) {
                    ToastHelper.showToast(this, "请输入正确的电话号码!");
                    return;
                }
                if ("".equals(userIdCard)) {
                    ToastHelper.showToast(this, "请输入取票人身份证号码!");
                    return;
                }
                if (!idCardValid) {
                    ToastHelper.showToast(this, "请输入正确的身份证号码!");
                    return;
                }
                if (!emailValid) {
                    ToastHelper.showToast(this, "请输入正确的邮箱地址!");
                    return;
                }
            } else {
                if (addressId == null) {
                    ToastHelper.showToast(this, "请选择收货地址!");
                    return;
                }
                if (!addressValid) {
                    ToastHelper.showToast(this, "当前收货地址不存在,请重新选择收货地址!");
                    return;
                }
            }
            // Missing values are sent as empty strings, so every key is always present in the
            // request.
            param.put("addressId", addressId != null ? addressId : "");
            param.put("name", userName != null ? userName : "");
            param.put("tel", userTel != null ? userTel : "");
            param.put("idCard", userIdCard != null ? userIdCard : "");
            // Walks the adapter data in display order, so index i in productIds, numbers and
            // playTimes all describe the same cart row.
            for (int i = 0; i < cartAdapter.getData().size(); i++) {
                productIds.add(cartAdapter.getData().get(i).product_id != null ? cartAdapter.getData().get(i).product_id : "");
                numbers.add(cartAdapter.getData().get(i).number != null ? cartAdapter.getData().get(i).number : "");
                playTimes.add(cartAdapter.getData().get(i).playTime != null ? cartAdapter.getData().get(i).playTime : "");
                Log.d("xxxx", "name " + ((cartAdapter.getData().get(i).tourism_product != null)
                        ? cartAdapter.getData().get(i).tourism_product.get(0).name
                        : cartAdapter.getData().get(i).special_info.get(0).name));
                Log.d("xxxx", "id " + cartAdapter.getData().get(i).product_id);
                Log.d("xxxx", "num " + cartAdapter.getData().get(i).number);
                Log.d("xxxx", "i");
            }
        } else {
            if ("ticket".equals(orderType) || "tourism_car".equals(orderType)) {
                // Single-product buyer data is read from the views at submit time. The validity
                // flags are maintained separately by the text watchers.
                playTime = tvPalyTime.getText().toString();
                userName = etUserName.getText().toString();
                userTel = etUserTel.getText().toString();
                userIdCard = etUserId.getText().toString();
                userEmail = etUserEmail.getText().toString();
                if ("".equals(userName)) {
                    if ("tourism_car".equals(orderType)) {
                        ToastHelper.showToast(this, "请输入姓名!");
                    } else {
                        ToastHelper.showToast(this, "请输入取票人姓名!");
                    }
                    return;
                }
                if ("".equals(userTel)) {
                    if ("tourism_car".equals(orderType)) {
                        ToastHelper.showToast(this, "请输入手机号码!");
                    } else {
                        ToastHelper.showToast(this, "请输入取票人手机号码!");
                    }
                    return;
                }
                if (!telValid) {
                    ToastHelper.showToast(this, "请输入正确的手机号码!");
                    return;
                }
                if ("".equals(userIdCard)) {
                    ToastHelper.showToast(this, "请输入身份证号码!");
                    return;
                }
                if (!idCardValid) {
                    ToastHelper.showToast(this, "身份证号码格式有误,请重新输入!");
                    return;
                }
                if (!emailValid) {
                    ToastHelper.showToast(this, "请输入正确的邮箱地址!");
                    return;
                }

                // Ticket-style orders send an empty addressId. Goods orders send empty buyer
                // fields instead.
                param.put("addressId", "");
                param.put("name", userName);
                param.put("tel", userTel);
                param.put("idCard", userIdCard);
            } else {
                if (addressId == null) {
                    ToastHelper.showToast(this, "请选择收货地址!");
                    return;
                }
                if (!addressValid) {
                    ToastHelper.showToast(this, "当前收货地址不存在,请重新选择收货地址!");
                    return;
                }
                param.put("addressId", addressId);
                param.put("name", "");
                param.put("tel", "");
                param.put("idCard", "");
            }

            // Each list gets exactly one entry here. For example, a count of 3 is sent as
            // numbersStr ["3"].
            playTimes.add(playTime);
            productIds.add(productId);
            numbers.add("" + count);
        }
        // Gson serialises each List<String> as a JSON array of strings.
        param.put("playTimesStr", new Gson().toJson(playTimes));
        param.put("idsStr", new Gson().toJson(productIds));
        param.put("numbersStr", new Gson().toJson(numbers));
        // Maps the mode to a numeric order type: tourism_car is "0", ticket or steamerTicket is
        // "2", shopCart is "3", and anything else is "1".
        param.put("orderType", "tourism_car".equals(orderType) ? "0"
                : "ticket".equals(orderType) || "steamerTicket".equals(orderType) ? "2"
                : "shopCart".equals(orderType) ? "3" : "1");
        // submitting is set only when the request is actually sent, so a submit made while offline
        // can be retried straight away.
        if (NetworkUtils.isNetworkAvailable(this)) {
            showLoadingDialog();
            submitting = true;
            presenter.bookOrder(param);
        } else {
            ToastHelper.showToast(this, "网络连接出错,获取默认收货地址失败!");
        }
    }

    /**
     * Both count views are updated because only one layout is visible. The total is price × count
     * rounded half-up to two places. For example, "19.9" × 3 gives 59.6999…, which shows as ¥
     * 59.7. A null or non-numeric price makes Double.valueOf throw.
     */
    public void increaseCount() {
        count++;
        tvNum.setText("" + count);
        tvSpecialNum.setText("" + count);
        double totalPrice = (new BigDecimal((Double.valueOf(price) * count))).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        tvTotalPrice.setText("¥ " + totalPrice);
    }

    public void decreaseCount() {
        // Keeps the quantity at 1 or more.
        if (count <= 1) {
            ToastHelper.showToast(this, "不能再减了!");
        } else {
            count--;
            tvNum.setText("" + count);
            tvSpecialNum.setText("" + count);
            double totalPrice = (new BigDecimal((Double.valueOf(price) * count))).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            tvTotalPrice.setText("¥ " + totalPrice);
        }
    }

    /**
     * Picks a date for one cart row. It updates the shared playTime and tvPalyTime as well. In
     * cart mode it also stores the date on that row's bean and redraws only that row.
     */
    public void pickPlayTime(final ShopCartBean bean) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR) - 1;
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DatePicker, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int pickedYear, int pickedMonth, int pickedDay) {
                // pickedMonth is zero-based.
                playTime = "" + pickedYear + "-" + (pickedMonth + 1) + "-" + pickedDay;
                tvPalyTime.setText(playTime);
                if ("shopCart".equals(orderType)) {
                    bean.playTime = playTime;
                    cartAdapter.notifyItemChanged(cartAdapter.getData().indexOf(bean));
                }
            }
        }, year, month, day);
        Date dt = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(dt);
        // Adding zero days leaves the minimum at the current moment, so today is the earliest
        // selectable day.
        c.add(Calendar.DATE, 0);
        dt = c.getTime();
        datePickerDialog.getDatePicker().setMinDate(dt.getTime());
        datePickerDialog.show();
    }

    /**
     * For tourism_car the range runs from tomorrow up to saleCycle days from now when saleCycle >
     * 0. For example, saleCycle 7 allows tomorrow through the seventh day. Other modes allow any
     * day from today on.
     */
    public void choosePlayTime() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR) - 1;
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DatePicker, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int pickedYear, int pickedMonth, int pickedDay) {
                playTime = "" + pickedYear + "-" + (pickedMonth + 1) + "-" + pickedDay;
                tvPalyTime.setText(playTime);
            }
        }, year, month, day);


        Date dt = new Date();
        Date edt = new Date();

        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        startCalendar.setTime(dt);
        endCalendar.setTime(edt);
        if ("tourism_car".equals(orderType)) {
            startCalendar.add(Calendar.DATE, 1);
            if (saleCycle > 0) {
                endCalendar.add(Calendar.DATE, saleCycle);
            }
        } else {
            startCalendar.add(Calendar.DATE, 0);
        }
        dt = startCalendar.getTime();
        edt = endCalendar.getTime();
        // A maximum is applied only for tourism_car with a positive saleCycle. Otherwise the
        // picker has no upper bound.
        if ("tourism_car".equals(orderType) && saleCycle > 0) {
            datePickerDialog.getDatePicker().setMaxDate(edt.getTime());
        }
        datePickerDialog.getDatePicker().setMinDate(dt.getTime());
        datePickerDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read only when both codes match, so an AddressActivity result without
        // RESULT_CODE leaves the current address untouched.
        if (resultCode == RESULT_CODE && requestCode == REQUEST_CODE) {
            String name = data.getStringExtra("name");
            String tel = data.getStringExtra("tel");
            String address = data.getStringExtra("address");
            String area = data.getStringExtra("area");
            addressId = data.getStringExtra("addressId");
            // In cart mode the chosen contact is copied into every row that has special_info,
            // since those rows display a delivery address.
            if ("shopCart".equals(orderType)) {
                addressValid = true;
                for (int i = 0; i < cartAdapter.getData().size(); i++) {
                    if (cartAdapter.getData().get(i).special_info != null) {
                        cartAdapter.getData().get(i).name = name;
                        cartAdapter.getData().get(i).tel = tel;
                        cartAdapter.getData().get(i).area = area;
                        cartAdapter.getData().get(i).address = address;
                    }
                }
                cartAdapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(scrollPosition);
            } else {
                addressValid = true;
                tvSpecialTakeGoodsName.setText(name);
                tvSpecialTakeGoodsTel.setText(tel);
                tvSpecialTakeGoodsAddress.setText(area + address);
            }
            // onResume runs right after this method, and this keeps it from reloading the list and
            // replacing the address just chosen.
            needReloadAddress = false;
        }
    }

    @Override
    public void showOrderInfo(BaseRsp<OrderInfoBean> bean) {
        submitting = false;
        ToastHelper.showToast(this, "订单提交成功!");
        hideLoadingDialog();
        if (!"shopCart".equals(orderType)) {
            Intent intent = new Intent(getApplicationContext(), OrderInfoActivity.class);
            intent.putExtra("id", bean.getData().orderNo);
            intent.putExtra("type", orderType);
            startActivity(intent);
        } else {
            startActivity(new Intent(getApplicationContext(), MyOrderActivity.class));
        }
        finish();
    }

    @Override
    public void showAddresses(List<AddressBean> datas) {
        needReloadAddress = true;
        if (datas != null && datas.size() > 0) {
            if (addressId != null) {
                for (int i = 0; i < datas.size(); i++) {
                    if (addressId.equals(datas.get(i).id)) {
                        addressValid = true;
                        return;
                    }
                }
                addressValid = false;
            } else {
                for (int i = 0; i < datas.size(); i++) {
                    if ("Y".equals(datas.get(i).is_default)) {
                        addressId = datas.get(i).id;
                        addressValid = true;
                        tvSpecialTakeGoodsName.setText(datas.get(i).full_name);
                        tvSpecialTakeGoodsTel.setText(datas.get(i).tel);
                        tvSpecialTakeGoodsAddress.setText(datas.get(i).area + datas.get(i).address);
                    }
                }
            }
        } else {
            addressValid = false;
            tvSpecialTakeGoodsName.setText("请选填写货人姓名");
            tvSpecialTakeGoodsTel.setText("请填写收货人电话");
            tvSpecialTakeGoodsAddress.setText("请填写收货人地址");
        }
    }

    @Override
    public void showAddress(AddressBean addressBean) {
        allCartItems.clear();
        ticketCarts.clear();
        specialCarts.clear();
        if (addressBean != null) {
            for (int i = 0; i < addressBean.shopping_car_info.getData().size(); i++) {
                if ("ticket".equals(addressBean.shopping_car_info.getData().get(i).type)) {
                    ticketCarts.add(addressBean.shopping_car_info.getData().get(i));
                } else {
                    specialCarts.add(addressBean.shopping_car_info.getData().get(i));
                }
            }
            addressId = addressBean.id;
            allCartItems.addAll(ticketCarts);
            allCartItems.addAll(specialCarts);
            for (int i = 0; i < allCartItems.size(); i++) {
                for (int j = 0; j < cartIds.size(); j++) {
                    if (allCartItems.get(i).product_id.equals(cartIds.get(j))) {
                        if (allCartItems.get(i).tourism_product != null) {
                            allCartItems.get(i).playTime = playTime;
                        }
                        if (allCartItems.get(i).special_info != null) {
                            allCartItems.get(i).name = addressBean.full_name;
                            allCartItems.get(i).tel = addressBean.tel;
                            allCartItems.get(i).area = addressBean.area;
                            allCartItems.get(i).address = addressBean.address;
                        }
                        cartAdapter.addData(allCartItems.get(i));
                    }
                }
            }
            updateTotalPrice();
            recyclerView.scrollToPosition(0);
        } else {
            showError("数据为空");
        }

    }

    @Override
    public void showError(String error) {
        if (error.contains("bookOrder")) {
            ToastHelper.showToast(this, "下单失败,请明天再购票");
        } else if (error.contains("getAddressList")) {
            ToastHelper.showToast(this, "获取默认地址失败!");
        } else if (error.contains("getShopCartList")) {
            ToastHelper.showToast(this, "获取商品信息失败!");
        } else {
            ToastHelper.showToast(this, error);
        }
        hideLoadingDialog();
        submitting = false;
    }

    /**
     * Sums unit price × number over all adapter rows. "ticket" rows use the first tourism_product,
     * and other rows use the first special_info. Double.toString keeps each product short before
     * it enters BigDecimal. For example, 12.5×2 plus 3.3×3 (9.899999999999999) sums to
     * 34.899999999999999, which rounds half-up to 34.90 and shows as ¥ 34.9.
     */
    public void updateTotalPrice() {
        BigDecimal totalPrice = new BigDecimal("0.00");
        for (int t = 0; t < cartAdapter.getData().size(); t++) {
            if ("ticket".equals(cartAdapter.getData().get(t).type)) {
                totalPrice = totalPrice.add(new BigDecimal(Double.toString(Double.valueOf(cartAdapter.getData().get(t).tourism_product.get(0).price) * Integer.valueOf(cartAdapter.getData().get(t).number))));
            } else {
                totalPrice = totalPrice.add(new BigDecimal(Double.toString(Double.valueOf(cartAdapter.getData().get(t).special_info.get(0).price) * Integer.valueOf(cartAdapter.getData().get(t).number))));
            }
        }
        double totalPriceDouble = totalPrice.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        tvTotalPrice.setText("¥ " + totalPriceDouble);
    }
}
