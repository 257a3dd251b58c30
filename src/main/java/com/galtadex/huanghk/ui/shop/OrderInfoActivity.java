/*
 * Shows one shop order and runs the actions on it: pay, cancel, delete, refund request and confirm
 * receipt. Each onResume calls loadOrderDetail, which asks the presenter for the order and its
 * logistics by the intent's id. The presenter answers through the OrderDetailView callbacks, where
 * showOrder caches the order's status fields and sets which bottom buttons appear and with which
 * labels. Clicks are dispatched on those label texts, so the labels set in showOrder and the
 * strings tested in onViewClicked must match. Alipay runs on a worker thread and reports back
 * through payHandler. A "支付成功" LoginStateEvent on EventBus schedules a reload two seconds later.
 */
package com.galtadex.huanghk.ui.shop;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.galtadex.huanghk.R;
import com.galtadex.huanghk.api.OrderPayApi;
import com.galtadex.huanghk.application.MyApplication;
import com.galtadex.huanghk.base.BaseActivity;
import com.galtadex.huanghk.http.bean.shop.LogisticsBean;
import com.galtadex.huanghk.http.bean.shop.MyOrderBean;
import com.galtadex.huanghk.http.bean.shop.MyOrderInfo;
import com.galtadex.huanghk.http.bean.shop.ResponseAlipayInfo;
import com.galtadex.huanghk.http.bean.shop.WxPayOrderInfo;
import com.galtadex.huanghk.http.response.BaseRsp;
import com.galtadex.huanghk.shop.OrderDetailPresenter;
import com.galtadex.huanghk.mvp.contract.OrderDetailContract;
import com.galtadex.huanghk.ui.login.login.LoginActivity;
import com.galtadex.huanghk.ui.shop.adapter.SpecialInfoAdapter;
import com.galtadex.huanghk.utils.AndroidUtils;
import com.galtadex.huanghk.utils.DateUtils;
import com.galtadex.huanghk.utils.LogUtils;
import com.galtadex.huanghk.utils.NetworkUtils;
import com.galtadex.huanghk.utils.ScreenUtils;
import com.galtadex.huanghk.utils.SpUtils;
import com.galtadex.huanghk.utils.ToastHelper;
import com.galtadex.huanghk.utils.event.LoginStateEvent;
import com.galtadex.huanghk.utils.pay.PayResult;
import com.galtadex.huanghk.view.StateView;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

/**
 * presenter is the inherited field assigned in initViews and used by every request method below.
 */
public class OrderInfoActivity extends BaseActivity<OrderDetailPresenter, BaseRsp> implements OrderDetailContract.OrderDetailView {

    @Bind(R.id.tv_order_state)
    TextView tvOrderState;
    @Bind(R.id.tv_order_no)
    TextView tvOrderNo;
    @Bind(R.id.tv_create_time)
    TextView tvCreateTime;
    @Bind(R.id.tv_pay_time)
    TextView tvPayTime;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_user_tel)
    TextView tvUserTel;
    @Bind(R.id.tv_user_id)
    TextView tvUserId;
    @Bind(R.id.tv_user_email)
    TextView tvUserEmail;
    @Bind(R.id.ll_take_ticket_info)
    LinearLayout llTakeTicketInfo;
    @Bind(R.id.tv_special_take_goods_name)
    TextView tvSpecialTakeGoodsName;
    @Bind(R.id.tv_special_take_goods_tel)
    TextView tvSpecialTakeGoodsTel;
    @Bind(R.id.tv_special_take_goods_address)
    TextView tvSpecialTakeGoodsAddress;
    @Bind(R.id.tv_special_express_info)
    TextView tvSpecialExpressInfo;
    @Bind(R.id.ll_take_goods_info)
    LinearLayout llTakeGoodsInfo;
    @Bind(R.id.rl_express_info)
    RelativeLayout rlExpressInfo;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.tv_del_order)
    TextView tvDelOrder;
    @Bind(R.id.tv_pay)
    TextView tvPay;
    @Bind(R.id.tv_order_total_price)
    TextView tvOrderTotalPrice;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv_user_info)
    TextView tvUserInfo;

    private StateView stateView;
    /**
     * Starts as the intent's "type" extra and is overwritten by showOrder with the order's product
     * type. It selects the ticket section or the shipping section.
     */
    private String orderType;
    /**
     * The intent's "id" extra. Detail, logistics, payment and refund requests all send it, and it
     * does not change after initViews.
     */
    private String orderNo;
    private String orderSource;
    /**
     * The order's own id from showOrder. Cancel, delete and confirm receipt send this rather than
     * orderNo, so it stays null until one load succeeds.
     */
    private String orderId;
    private SpecialInfoAdapter specialInfoAdapter;
    private String orderStateText;
    /**
     * Set just before showConfirmDialog opens, so its confirm button knows which action to run.
     */
    private int operationType;//0表示删除或取消订单，1表示确认收货
    private String productImage;
    private LinearLayoutManager layoutManager;
    /**
     * Passed to DateUtils.isNotExpired when "申请退款" is tapped.
     */
    private String refundExpireTime;
    /**
     * orderStatus and payStatus decide the refund route in onViewClicked. payMethod, together with
     * orderSource, picks the refund API in applyRefund.
     */
    private String orderStatus;
    private String payStatus;
    private String payMethod;
    /**
     * The backing list handed to the adapter once at creation. Later loads replace the rows
     * through setNewData.
     */
    private List<MyOrderInfo> orderDetailList = new ArrayList<>();
    /**
     * Holds 0 or one of the PAY_METHOD constants, and is reset each time showPayDialog opens.
     */
    private int selectedPayMethod = 0;//默认未选择支付方式


    /**
     * The pay dialog rows store these values in selectedPayMethod, and payOrder checks them. With
     * any other value, payOrder sends no request.
     */
    public static final int PAY_METHOD_ALIPAY = 1;
    public static final int PAY_METHOD_WXPAY = 2;


    /**
     * Created with the activity, so it handles messages on the main thread. "what" 1 carries the
     * Alipay result map from payAlipay's worker thread. "what" 2 is the delayed reload after a
     * payment success event, skipped once the screen is destroyed.
     */
    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // TextUtils.equals also accepts a null status. Every status except "9000",
                    // null included, toasts failure and closes the loading dialog.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showShortToast("支付成功");
                        // On success the loading dialog stays up. It is left to showOrder, which
                        // runs after the reload triggered through onPayResultEvent.
                        EventBus.getDefault().post(new LoginStateEvent("支付成功"));
                    } else {
                        showShortToast("支付失败");
                        hideLoadingDialog();
                    }
                    break;
                case 2:
                    if (!isDestroyed()) {
                        loadOrderDetail();
                    }
                    break;
            }
        }

    };


    /**
     * Registration here is matched by the unregister in onDestroy, so onPayResultEvent only
     * receives events while the activity exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding here fills the view fields that initViews and every callback below rely on.
        ButterKnife.bind(this);
        // Registering twice would throw, so this stays paired with the single unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_info;
    }

    @Override
    protected void initViews() {
        // Both extras are read as strings. A missing "id" leaves orderNo null, which payOrder
        // reports as a payment error.
        orderType = getIntent().getStringExtra("type");
        orderNo = getIntent().getStringExtra("id");
        LogUtils.logError("orderId===>>", orderNo);

        setToolbarTitle("订单详情");
        // StateView is injected over scrollView. The showLoading, showRetry, showEmpty and
        // showContent calls below switch between those states and the order content.
        stateView = StateView.inject(scrollView);

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter shares orderDetailList and uses the row layout specia_info_item.
        specialInfoAdapter = new SpecialInfoAdapter(R.layout.specia_info_item, this, orderDetailList);
        recyclerView.setAdapter(specialInfoAdapter);

        // Retry runs the whole load again, including the login and network checks.
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                loadOrderDetail();
            }
        });
        // The empty state is used for load errors and after deletion, so tapping it leaves the
        // screen.
        stateView.setOnEmptyClickListener(new StateView.EmptyClickListener() {
            @Override
            public void onEmptyClick() {
                finish();
            }
        });

        // The presenter must be attached here, before the first onResume calls loadOrderDetail and
        // uses it.
        if (createPresenter() != null) {
            presenter = createPresenter();
        }
        presenter.attachView(this, getApplicationContext());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The load runs on every return to the screen, for example back from login or
        // LogisticsActivity, so status and buttons reflect the server.
        loadOrderDetail();
    }

    public void loadOrderDetail() {
        // Without the login flag nothing is loaded. The login screen opens with request code 1025,
        // and the order loads on the next onResume; back from it unsigned closes this screen.
        if (!SpUtils.getBoolean("IS_LOGIN_SUCCESS")) {
            startActivityForResult(new Intent(this, LoginActivity.class), 1025);
        } else {
            // The bottom bar stays hidden until showOrder fills it, so no button acts on stale
            // status during the reload.
            llBottom.setVisibility(View.GONE);
            stateView.showLoading();
            if (!NetworkUtils.isNetworkAvailable(this)) {
                // Offline, the retry view stays up, and its listener calls this method again.
                stateView.showRetry();
                return;
            }
            // Both requests are sent together with the intent's id. Their results arrive
            // separately in showOrder, showLogistics or showOrderError.
            presenter.getOrderInfo(orderNo);
            presenter.selectLogistics(orderNo);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1025 && resultCode != RESULT_OK) {
            finish();
        }
    }

    @Override
    public void showOrder(MyOrderBean data) {
        // A null order shows the empty state, and tapping it finishes the screen.
        if (data != null) {
            LogUtils.logError("orderDetail====>>", new Gson().toJson(data));
            // Later clicks use these cached values. If a load fails they keep the previous order's
            // values.
            productImage = data.product_image;
            orderType = data.prdocut_type;
            orderId = data.id;
            payStatus = data.pay_status;
            orderStatus = data.order_status;
            refundExpireTime = data.refund_expire_time;
            payMethod = data.pay_method;
            orderSource = data.order_source;
            LogUtils.logError("orderDetail111====>>", refundExpireTime);

            // This chain maps the server's status code to the displayed label. The codes are
            // case-sensitive, and an unknown or null status falls through to "订单异常". Example:
            // "NoReceive" gives "待收货".
            orderStateText = "NoPay".equals(data.order_status) ? "待付款" :
                    "HasCancel".equals(data.order_status) ? "已取消" :
                            "HasPay".equals(data.order_status) ? "已付款" :
                                    "NoUse".equals(data.order_status) ? "未使用" :
                                            "HasUse".equals(data.order_status) ? "已使用" :
                                                    "NoSend".equals(data.order_status) ? "未发货" :
                                                            "NoReceive".equals(data.order_status) ? "待收货" :
                                                                    "Received".equals(data.order_status) ? "已收货" :
                                                                            "Refund".equals(data.order_status) ? "申请退款中" :
                                                                                    "Refunded".equals(data.order_status) ? "已退款" :
                                                                                            "Returning".equals(data.order_status) ? "退货中" :
                                                                                                    "Returned".equals(data.order_status) ? "已退款已退货" :
                                                                                                            "Cancel".equals(data.order_status) ? "订单过期" :
                                                                                                                    "Finished".equals(data.order_status) ? "交易完成" :
                                                                                                                            "checkWait".equals(data.order_status) ? "待审核" :
                                                                                                                                    "SendIng".equals(data.order_status) ? "配送中" :
                                                                                                                                            "NoTicket".equals(data.order_status) ? "待出票" : "订单异常";

            tvOrderState.setText(TextUtils.isEmpty(orderStateText) ? "" : orderStateText);
            tvOrderNo.setText(TextUtils.isEmpty(data.order_no) ? "" : data.order_no);
            // With no price, the view shows just "¥ ".
            tvOrderTotalPrice.setText("¥ " + (TextUtils.isEmpty(data.product_total_price) ? "" : data.product_total_price));
            tvCreateTime.setText(TextUtils.isEmpty(data.create_time) ? "" : data.create_time);
            // An empty or null pay time shows "未支付".
            tvPayTime.setText(TextUtils.isEmpty(data.pay_time) ? "未支付" : data.pay_time);
            // Replaces the adapter's rows with this order's detail list.
            specialInfoAdapter.setNewData(data.order_detail);
            // The label names the action for the status and is what onViewClicked matches. "NoPay"
            // gives "立即支付", "NoReceive" gives "确认收货", and "HasPay", "NoUse", "NoSend" and
            // "NoTicket" give "申请退款". The other labels only echo the state and have no branch in
            // onViewClicked.
            tvPay.setText("NoPay".equals(data.order_status) ? "立即支付" :
                    "HasCancel".equals(data.order_status) ? "已取消" :
                            "HasPay".equals(data.order_status) ? "申请退款" :
                                    "NoUse".equals(data.order_status) ? "申请退款" :
                                            "HasUse".equals(data.order_status) ? "已使用" :
                                                    "NoSend".equals(data.order_status) ? "申请退款" :
                                                            "NoReceive".equals(data.order_status) ? "确认收货" :
                                                                    "Received".equals(data.order_status) ? "申请退货" :
                                                                            "Refund".equals(data.order_status) ? "申请退款中" :
                                                                                    "Refunded".equals(data.order_status) ? "已退款" :
                                                                                            "Returning".equals(data.order_status) ? "退货中" :
                                                                                                    "Returned".equals(data.order_status) ? "已退款已退货" :
                                                                                                            "Cancel".equals(data.order_status) ? "订单过期" :
                                                                                                                    "Finished".equals(data.order_status) ? "交易完成" :
                                                                                                                            "checkWait".equals(data.order_status) ? "待审核" :
                                                                                                                                    "SendIng".equals(data.order_status) ? "配送中" :
                                                                                                                                            "NoTicket".equals(data.order_status) ? "申请退款" : "订单异常");
            // Only these eight statuses set tvPay's visibility, and only they show the delete
            // button. "NoPay" shows both buttons. "Finished" hides pay and shows delete.
            // "NoReceive" hides delete and leaves pay's visibility as it was.
            if ("NoPay".equals(data.order_status) || "HasUse".equals(data.order_status) || "Received".equals(data.order_status) ||
                    "Refunded".equals(data.order_status) || "HasCancel".equals(data.order_status) || "Cancel".equals(data.order_status) ||
                    "Returned".equals(data.order_status) || "Finished".equals(data.order_status)
                    ) {
                if ("HasCancel".equals(data.order_status) || "Cancel".equals(data.order_status) || "Finished".equals(data.order_status)) {
                    tvPay.setVisibility(View.GONE);
                } else {
                    tvPay.setVisibility(View.VISIBLE);
                }
                tvDelOrder.setVisibility(View.VISIBLE);
            } else {
                tvDelOrder.setVisibility(View.GONE);
            }
            // This label later decides, in showConfirmDialog, whether cancelOrder or deleteOrder
            // runs. Only "NoPay" gets "取消订单".
            if ("NoPay".equals(data.order_status)) {
                tvDelOrder.setText("取消订单");
            } else {
                tvDelOrder.setText("删除订单");
            }

            // orderType now comes from the order, not the intent. "ticket" and "tourism_car" show
            // contact details, and every other type shows the shipping details and express row.
            if ("ticket".equals(orderType) || "tourism_car".equals(orderType)) {
                //门票、旅游车
                llTakeTicketInfo.setVisibility(View.VISIBLE);
                llTakeGoodsInfo.setVisibility(View.GONE);
                // Only the first detail entry supplies the contact or shipping information.
                if (null != data.order_detail && data.order_detail.get(0) != null) {
                    tvUserName.setText(TextUtils.isEmpty(data.order_detail.get(0).link_name) ? "" : data.order_detail.get(0).link_name);
                    tvUserTel.setText(TextUtils.isEmpty(data.order_detail.get(0).link_tel) ? "" : data.order_detail.get(0).link_tel);
                    tvUserId.setText(TextUtils.isEmpty(data.order_detail.get(0).certificate_no) ? "" : data.order_detail.get(0).certificate_no);
                }
                // The header text changes only for tourism_car. For ticket it keeps whatever text
                // it already has.
                if ("tourism_car".equals(orderType)) {
                    tvUserInfo.setText("预订信息");
                }
                tvUserEmail.setText("");
            } else {
                //邮寄
                llTakeTicketInfo.setVisibility(View.GONE);
                llTakeGoodsInfo.setVisibility(View.VISIBLE);
                if (null != data.order_detail && data.order_detail.get(0) != null) {
                    tvSpecialTakeGoodsName.setText(TextUtils.isEmpty(data.order_detail.get(0).received_name) ? "" : data.order_detail.get(0).received_name);
                    tvSpecialTakeGoodsTel.setText(TextUtils.isEmpty(data.order_detail.get(0).received_tel) ? "" : data.order_detail.get(0).received_tel);
                    // The address is area followed directly by address with no separator. For
                    // example, area "A" and address "B" display "AB".
                    tvSpecialTakeGoodsAddress.setText((TextUtils.isEmpty(data.order_detail.get(0).area) ? "" : data.order_detail.get(0).area) +
                            (TextUtils.isEmpty(data.order_detail.get(0).address) ? "" : data.order_detail.get(0).address));
                }
            }
            // The bottom bar and content appear only after all fields and labels are set.
            llBottom.setVisibility(View.VISIBLE);
            stateView.showContent();
            hideLoadingDialog();
        } else {
            stateView.showEmpty("订单加载出错!");
        }
    }

    @Override
    public void showActionResult(BaseRsp rsp) {
        // The screen shows a deleted state whatever rsp holds. With the bottom bar hidden, the
        // only way out is the empty state's tap, which finishes the screen.
        llBottom.setVisibility(View.GONE);
        stateView.showEmpty("订单已删除", "点击屏幕返回");
        hideLoadingDialog();
    }

    @Override
    public void showReceiveResult(BaseRsp rsp) {
        // The reload brings the new status and button labels.
        ToastHelper.showToast(this, "确认收货成功!");
        loadOrderDetail();
    }

    @Override
    public void showLogistics(BaseRsp<LogisticsBean> logisticsBeanBaseRsp) {
        // The last entry of Traces is shown. With three traces, index 2's AcceptStation appears.
        // Null data or an empty list shows "暂无物流信息", the exact text that makes the express row
        // refuse to open LogisticsActivity.
        if (null != logisticsBeanBaseRsp.getData() && logisticsBeanBaseRsp.getData().Traces != null && logisticsBeanBaseRsp.getData().Traces.size() > 0) {
            tvSpecialExpressInfo.setText(logisticsBeanBaseRsp.getData().Traces.get(logisticsBeanBaseRsp.getData().Traces.size() - 1).AcceptStation);
        } else {
            tvSpecialExpressInfo.setText("暂无物流信息");
        }
    }

    @Override
    public void showAlipayInfo(BaseRsp<ResponseAlipayInfo> responseAlipayInfoBaseRsp) {
        // getData() must be present here, because its orderInfo is passed straight to payAlipay,
        // which continues on its own thread.
        hideLoadingDialog();
        payAlipay(responseAlipayInfoBaseRsp.getData().orderInfo);
    }

    @Override
    public void showWxPayInfo(BaseRsp<WxPayOrderInfo> responseWxpayInfo) {
        // This only launches the WeChat request. Its outcome does not come back through this
        // method.
        hideLoadingDialog();
        sendWxPayRequest(responseWxpayInfo.getData());
    }

    @Override
    public void showWxPayError(String message) {
        ToastHelper.showToast(this, "微信支付失败!");
        hideLoadingDialog();
    }

    @Override
    public void showAlipayError(String message) {
        ToastHelper.showToast(this, "支付宝支付失败!" + message);
        hideLoadingDialog();
    }

    @Override
    public void showOrderError(String message) {
        // The message text picks the handling. Substrings are tested in this order, so a message
        // containing several keys takes the first match. Only a getOrderInfo failure replaces the
        // screen with the empty state. A logistics failure sets express text that differs from
        // "暂无物流信息", so the row still opens LogisticsActivity.
        if (message.contains("cancelOrder")) {
            ToastHelper.showToast(this, "取消订单失败!");
        } else if (message.contains("确认收货")) {
            ToastHelper.showToast(this, "确认收货失败!");
        } else if (message.contains("selectLogistics")) {
            tvSpecialExpressInfo.setText("暂未查询到物流信息");
        } else if (message.contains("delOrder")) {
            ToastHelper.showToast(this, "删除订单失败!");
        } else if (message.contains("getOrderInfo")) {
            stateView.showEmpty(message);
        } else {
            ToastHelper.showToast(this, message);
        }
        // Every branch ends here, so a failed action does not leave the loading dialog up.
        hideLoadingDialog();
    }

    @Override
    public void showCancelResult(BaseRsp rsp) {
        ToastHelper.showToast(this, "订单取消成功!");
        // The reload shows the cancelled status, and showOrder closes the loading dialog opened in
        // cancelOrder.
        loadOrderDetail();
    }


    @OnClick({R.id.rl_express_info, R.id.tv_del_order, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the exact text "暂无物流信息" set by showLogistics blocks navigation. Any other
            // express text, including the placeholders, opens LogisticsActivity with orderNo and
            // the product image.
            case R.id.rl_express_info:
                //物流信息
                if (!"暂无物流信息".equals(tvSpecialExpressInfo.getText().toString())) {
                    Intent intent = new Intent(OrderInfoActivity.this, LogisticsActivity.class);
                    intent.putExtra("id", orderNo);
                    intent.putExtra("img", productImage);
                    startActivity(intent);
                } else {
                    ToastHelper.showToast(this, "暂无物流信息!");
                }
                break;
            case R.id.tv_pay:
                // Dispatch uses the visible label, not orderStatus, so each string here must match
                // the one showOrder sets exactly.
                String payLabel = tvPay.getText().toString();
                if ("立即支付".equals(payLabel)) {
                    //调取支付
                    showPayDialog();
                } else if ("申请退款".equals(payLabel)) {
                    try {
                        // Before the deadline, payStatus "HasPay" with orderStatus "NoUse" opens
                        // the refund dialog. "HasPay" with "NoSend" toasts and offers the service
                        // call, and any other payStatus does nothing. Past the deadline, the
                        // service call dialog opens.
                        if (DateUtils.isNotExpired(refundExpireTime)) {
                            //申请退款
                            if ("HasPay".equals(payStatus)) {
                                if ("NoUse".equals(orderStatus)) {
                                    showRefundDialog();
                                } else {
                                    ToastHelper.showToast(this, "下单失败!");
                                    showCallServiceDialog();
                                }
                            }
                        } else {
                            ToastHelper.showToast(this, "已经过了退款截止时间，请联系客服");
                            showCallServiceDialog();
                        }
                    } catch (ParseException e) {
                        // A refundExpireTime that DateUtils cannot parse only prints the trace,
                        // and no dialog appears.
                        e.printStackTrace();
                    }
                } else if ("已退款\r\n(查看退款详情)".equals(payLabel)) {
                    // no action for this state
                } else if ("确认收货".equals(payLabel)) {
                    //确认收货
                    operationType = 1;
                    // operationType is set before the dialog so its confirm button runs
                    // confirmReceipt.
                    showConfirmDialog("确定已收到货吗?");
                }
                break;
            case R.id.tv_del_order:
                // Setting 0 makes the confirm dialog choose between delete and cancel, using the
                // label at the moment of confirmation.
                operationType = 0;
                //删除或取消订单
                if ("删除订单".equals(tvDelOrder.getText().toString())) {
                    showConfirmDialog("确定要删除订单吗?");
                } else {
                    showConfirmDialog("确定要取消订单吗?");
                }
                break;
        }
    }

    /**
     * 支付订单
     */
    private void payOrder() {
        // Results come back through showAlipayInfo or showWxPayInfo. Offline, or with a null
        // orderNo, the loading dialog is closed and a toast is shown instead.
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            if (orderNo != null) {
                // With 0 no request is sent. The commit button only calls here after a row has
                // been chosen.
                if (selectedPayMethod == PAY_METHOD_ALIPAY) {
                    presenter.aliPay(orderNo);
                } else if (selectedPayMethod == PAY_METHOD_WXPAY) {
                    presenter.wxPay(orderNo);
                }
            } else {
                ToastHelper.showToast(this, "支付出现异常,请稍后再试");
                hideLoadingDialog();
            }
        } else {
            ToastHelper.showToast(this, "你的网络不给力,请检查网络");
            hideLoadingDialog();
        }

    }

    /**
     * 调起微信支付
     */
    private void sendWxPayRequest(WxPayOrderInfo wxpayInfo) {
        // The fields are copied from the server's prepay response. packageValue is the fixed
        // "Sign=WXPay" value the WeChat SDK uses for app payment.
        PayReq payReq = new PayReq();
        payReq.appId = "YOUR_WECHAT_APP_ID";
        payReq.partnerId = wxpayInfo.getMch_id();
        payReq.prepayId = wxpayInfo.getPrepay_id();
        payReq.nonceStr = wxpayInfo.getNonceStr();
        payReq.timeStamp = wxpayInfo.getTimestamp();
        payReq.packageValue = "Sign=WXPay";
        payReq.sign = wxpayInfo.getSign();
        // The request goes out through the application's shared API object, and no result is
        // returned here.
        MyApplication.wxApi.sendReq(payReq);
    }

    /**
     * 显示支付方式选择dialog
     */
    public void showPayDialog() {
        //重置支付方式选择
        selectedPayMethod = 0;

        View toastRoot = LayoutInflater.from(this).inflate(R.layout.pay_dialog_layout, null);
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(toastRoot);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The width is 90 % of the screen. On a 1080-pixel screen, (int) (1080 * 0.9) gives 972
        // pixels.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(this) * 0.9);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Outside taps do not dismiss the dialog, so cancel and commit are the only ways out, and
        // both either reset or use selectedPayMethod.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setAttributes(layoutParams);
        ImageView ivPayCancel = (ImageView) toastRoot.findViewById(R.id.tv_pay_cancle);
        RelativeLayout rlAlipay = (RelativeLayout) toastRoot.findViewById(R.id.rl_alipay);
        RelativeLayout rlWxpay = (RelativeLayout) toastRoot.findViewById(R.id.rl_wxpay);
        ivPayCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //恢复支付方式设置
                selectedPayMethod = 0;
                dialog.dismiss();
                hideLoadingDialog();
            }
        });
        TextView payCommit = (TextView) toastRoot.findViewById(R.id.tv_pay_commit);
        payCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Commit without a choice keeps the dialog open and only toasts.
                if (selectedPayMethod == 0) {
                    ToastHelper.showToast(getApplicationContext(), "请选择支付方式");
                } else {
                    // The loading dialog opens before the request. payOrder's offline and
                    // null-order branches, or the pay result callbacks, close it.
                    showLoadingDialog();
                    payOrder();
                    dialog.dismiss();
                }
            }

        });

        rlAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped row gets the selected background, and the other row gets its plain
                // one, so the last tapped row is the one highlighted.
                selectedPayMethod = PAY_METHOD_ALIPAY;
                rlAlipay.setBackground(getResources().getDrawable(R.drawable.pay_select_bg));
                rlWxpay.setBackground(getResources().getDrawable(R.drawable.wxpay_bg));
            }
        });
        rlWxpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPayMethod = PAY_METHOD_WXPAY;
                rlAlipay.setBackground(getResources().getDrawable(R.drawable.alipay_bg));
                rlWxpay.setBackground(getResources().getDrawable(R.drawable.pay_select_bg));
            }
        });
    }


    public void showConfirmDialog(String msg) {
        View toastRoot = LayoutInflater.from(this).inflate(R.layout.delete_dialog_layout, null);
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(toastRoot);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The width is 70 % of the screen. On a 1080-pixel screen that is 756 pixels.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(this) * 0.7);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setAttributes(layoutParams);
        TextView tvCancle = (TextView) toastRoot.findViewById(R.id.tv_cancle);
        TextView tvToastTitle = (TextView) toastRoot.findViewById(R.id.tv_toast_title);
        TextView tvToastContent = (TextView) toastRoot.findViewById(R.id.tv_toast_content);
        TextView tvCommit = (TextView) toastRoot.findViewById(R.id.tv_commit);

        tvToastTitle.setText("温馨提示");
        tvToastContent.setText(msg);

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action is chosen at confirmation, from operationType and the delete button's
                // current label.
                if (operationType == 0) {
                    //取消、删除订单
                    if ("删除订单".equals(tvDelOrder.getText().toString())) {
                        //删除订单
                        deleteOrder();
                    } else {
                        //取消订单
                        cancelOrder();
                    }
                } else {
                    //确认收货
                    confirmReceipt();
                }
                dialog.dismiss();
            }
        });

    }

    public void showRefundDialog() {
        View toastRoot = LayoutInflater.from(this).inflate(R.layout.delete_dialog_layout, null);
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(toastRoot);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(this) * 0.7);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setAttributes(layoutParams);
        TextView tvCancle = (TextView) toastRoot.findViewById(R.id.tv_cancle);
        TextView tvToastTitle = (TextView) toastRoot.findViewById(R.id.tv_toast_title);
        TextView tvToastContent = (TextView) toastRoot.findViewById(R.id.tv_toast_content);
        TextView tvCommit = (TextView) toastRoot.findViewById(R.id.tv_commit);

        tvToastTitle.setText("温馨提示");
        tvToastContent.setText("确定申请退款吗?");

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // applyRefund's result arrives asynchronously, so the dialog closes at once.
                applyRefund();
                dialog.dismiss();
            }
        });

    }

    /**
     * 申请退款
     */
    public void applyRefund() {
        // Requires a loaded order, because orderSource and payMethod are dereferenced. Only orders
        // from source "App" paid with "wxpay" go through submitWxOrderSuggestion; all others use
        // submitOrderSuggestion.
        Map params = new HashMap<>();
        // order_no carries the intent's orderNo, not orderId.
        params.put("order_no", orderNo);
        (orderSource.equals("App") && payMethod.equals("wxpay") ? new OrderPayApi().submitWxOrderSuggestion(params)
                : new OrderPayApi().submitOrderSuggestion(params)).subscribe(new Subscriber<BaseRsp<Object>>() {
                    @Override
                    public void onNext(BaseRsp<Object> objBaseRsp) {
                        // On success the screen closes instead of reloading.
                        showShortToast("申请退款成功");
                        finish();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        // On failure the screen only toasts and stays open.
                        showShortToast("申请退款失败");
                    }
                });
    }

    /**
     * Reuses the confirm layout. The confirm button is relabelled and dials the service line
     * through AndroidUtils.callPhone.
     */
    public void showCallServiceDialog() {
        View toastRoot = LayoutInflater.from(this).inflate(R.layout.delete_dialog_layout, null);
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(toastRoot);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(this) * 0.7);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setAttributes(layoutParams);
        TextView tvCancle = (TextView) toastRoot.findViewById(R.id.tv_cancle);
        TextView tvToastTitle = (TextView) toastRoot.findViewById(R.id.tv_toast_title);
        TextView tvToastContent = (TextView) toastRoot.findViewById(R.id.tv_toast_content);
        TextView tvCommit = (TextView) toastRoot.findViewById(R.id.tv_commit);
        // Only the confirm label changes, and the cancel button keeps the layout's text.
        tvCommit.setText("拨打");
        tvToastTitle.setText("温馨提示");
        tvToastContent.setText("请拨打客服热线：400-000-0000，申请退货退款。");

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AndroidUtils.callPhone(OrderInfoActivity.this, "4000000000");
                dialog.dismiss();
            }
        });

    }

    /**
     * 取消未支付的订单
     */
    public void cancelOrder() {
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            // The loading dialog is closed by showOrder after a successful reload, or by
            // showOrderError.
            showLoadingDialog();
            // Uses orderId from the last successful load. Delete and confirm receipt below
            // follow the same rule.
            presenter.cancelOrder(orderId);
        } else {
            ToastHelper.showToast(getApplicationContext(), getString(R.string.network_error_string));
            hideLoadingDialog();
        }
    }

    /**
     * 删除订单
     */
    public void deleteOrder() {
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            showLoadingDialog();
            // Same flow as cancelOrder, and it also sends orderId.
            presenter.deleteOrder(orderId);
        } else {
            ToastHelper.showToast(getApplicationContext(), getString(R.string.network_error_string));
            hideLoadingDialog();
        }
    }

    /**
     * 确认收货
     */
    public void confirmReceipt() {
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            showLoadingDialog();
            // Same flow as cancelOrder. The loading dialog is closed by showOrder after a reload
            // or by showOrderError.
            presenter.confirmReceipt(orderId);
        } else {
            ToastHelper.showToast(getApplicationContext(), getString(R.string.network_error_string));
            hideLoadingDialog();
        }
    }

    /**
     * 支付宝支付业务
     */
    public void payAlipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // PayTask.payV2 blocks until the Alipay flow ends, so it runs on this thread. The
                // true argument asks the SDK to show its own loading view.
                PayTask alipay = new PayTask(OrderInfoActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                // The result map goes to payHandler's what 1 branch, which runs on the main
                // thread, where toasts and dialogs can be shown.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * 接收eventbus事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResultEvent(LoginStateEvent loginStateEvent) {
        // Success sleeps two seconds on a separate thread, then posts what 2 so payHandler reloads
        // the order on the main thread. Messages other than these two texts are ignored.
        if ("支付成功".equals(loginStateEvent.getMessage())) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2000);
                        Message message = new Message();
                        message.what = 2;
                        payHandler.sendMessage(message);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } else if ("用户取消支付".equals(loginStateEvent.getMessage())) {
            // The cancel text is shown as it arrived in the event.
            hideLoadingDialog();
            ToastHelper.showToast(this, loginStateEvent.getMessage());
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unbind every bound view field is null. Unregistering stops onPayResultEvent from
        // receiving further events.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        // This clears sticky events on the default bus for every subscriber, not only this
        // screen's.
        EventBus.getDefault().removeAllStickyEvents();
    }

}
