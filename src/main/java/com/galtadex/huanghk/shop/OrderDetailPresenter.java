/*
 * Drives the order-detail screen through one OrderPayApi created in the constructor. Each public
 * method builds a one-entry parameter map from an order number or id and subscribes a raw
 * Subscriber to the matching request. It then passes the subscription to addSubscription. The
 * subscriber's handleResponse checks the reply's success flag and picks a success callback, or on
 * refusal shows the server's message through the error method of that action.
 */
package com.galtadex.huanghk.shop;

import com.galtadex.huanghk.base.BasePresenter;
import com.galtadex.huanghk.http.bean.shop.LogisticsBean;
import com.galtadex.huanghk.http.bean.shop.MyOrderBean;
import com.galtadex.huanghk.http.bean.shop.ResponseAlipayInfo;
import com.galtadex.huanghk.http.bean.shop.WxPayOrderInfo;
import com.galtadex.huanghk.http.response.BaseRsp;
import com.galtadex.huanghk.api.OrderPayApi;
import com.galtadex.huanghk.mvp.contract.OrderDetailContract;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * Presenter for the order-detail screen: order lookup, logistics, Alipay and WeChat Pay info, and
 * order actions. Errors go to one of three view methods: showOrderError, showAlipayError or
 * showError.
 */
public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.OrderDetailView> {
    private String tag = OrderDetailPresenter.class.getSimpleName();
    private OrderPayApi api;

    public OrderDetailPresenter() {
        this.api = new OrderPayApi();
    }

    /**
     * getOrderInfo and getOrderDetail send the same "order_no" request and handle it the same way.
     * Both hand rsp.getData() to showOrder.
     */
    public void getOrderInfo(String orderNo) {

        // The order number is sent under "order_no", the same key that aliPay and wxPay use.
        Map<String, String> params = new HashMap<>();
        params.put("order_no", orderNo);

        addSubscription(api.getOrderDetail(params).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                // The raw Subscriber delivers Object, and the cast to BaseRsp<MyOrderBean> checks
                // only the BaseRsp class at runtime, not its type argument.
                handleResponse((BaseRsp<MyOrderBean>) o);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The exception text is appended to a fixed prefix, so the view receives both in
                // one string.
                view.showOrderError("getOrderInfo faild" + e.toString());
            }

            public void handleResponse(BaseRsp<MyOrderBean> rsp) {
                if (rsp!=null && rsp.isSuccess() ) {
                    // Only the success flag is checked, so showOrder may receive null data.
                    view.showOrder(rsp.getData());
                } else {
                    view.showOrderError(rsp.getMessage());
                }
            }
        }));
    }

    public void getOrderDetail(String orderNo) {
        Map<String, String> params = new HashMap<>();
        params.put("order_no", orderNo);

        addSubscription(api.getOrderDetail(params).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((BaseRsp<MyOrderBean>) o);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.showOrderError("getOrderInfo faild" + e.toString());
            }

            public void handleResponse(BaseRsp<MyOrderBean> rsp) {
                if (rsp!=null && rsp.isSuccess() ) {
                    view.showOrder(rsp.getData());
                } else {
                    view.showOrderError(rsp.getMessage());
                }
            }
        }));
    }


    /**
     * Sends the id under "id". A success passes the whole response to showActionResult, and both
     * kinds of failure go to showOrderError.
     */
    public void deleteOrder(String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("id", orderId);

        addSubscription(api.deleteOrder(params).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((BaseRsp<String>) o);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.showOrderError("delOrder faild" + e.toString());
            }

            public void handleResponse(BaseRsp<String> rsp) {
                if (rsp!=null && rsp.isSuccess() ) {
                    view.showActionResult(rsp);
                } else {
                    view.showOrderError(rsp.getMessage());
                }
            }
        }));
    }

    /**
     * The order id is sent as "id". Success is reported through showReceiveResult.
     */
    public void confirmReceipt(String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("id", orderId);

        addSubscription(api.confirmReceipt(params).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((BaseRsp<String>) o);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The transport-error prefix here is a Chinese message for a failed receipt
                // confirmation, unlike the English prefixes of the other actions.
                view.showOrderError("确认收货失败" + e.toString());
            }

            public void handleResponse(BaseRsp<String> rsp) {
                if (rsp!=null && rsp.isSuccess() ) {
                    view.showReceiveResult(rsp);
                } else {
                    view.showOrderError(rsp.getMessage());
                }
            }
        }));
    }

    /**
     * Unlike the other lookups, the order code is sent under the camel-case key "orderNo", not
     * "order_no".
     */
    public void selectLogistics(String orderCode) {

        Map<String, String> params = new HashMap<>();
        params.put("orderNo", orderCode);

        addSubscription(api.getLogistics(params).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((BaseRsp<LogisticsBean>) o);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.showOrderError("selectLogistics faild" + e.toString());
            }

            public void handleResponse(BaseRsp<LogisticsBean> rsp) {
                if (rsp!=null && rsp.isSuccess()) {
                    // The whole BaseRsp<LogisticsBean> is passed, so the view reads the data and
                    // handles its null case itself.
                    view.showLogistics(rsp);
                } else {
                    view.showOrderError(rsp.getMessage());
                }
            }
        }));
    }

    /**
     * Alipay failures go to showAlipayError rather than showOrderError, for transport errors and
     * refused responses alike.
     */
    public void aliPay(String orderNo) {
        // Sends the order number under "order_no", like getOrderDetail.
        Map<String, String> params = new HashMap<>();
        params.put("order_no", orderNo);

        addSubscription(api.getAlipayInfo(params).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((BaseRsp<ResponseAlipayInfo>) o);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.showAlipayError("aliPay faild" + e.toString());
            }

            public void handleResponse(BaseRsp<ResponseAlipayInfo> rsp) {
                if (rsp!=null && rsp.isSuccess()) {
                    // A success passes the whole response carrying ResponseAlipayInfo to
                    // showAlipayInfo, not just its data.
                    view.showAlipayInfo(rsp);
                } else {
                    // The refusal text is read from the public message field, where the other
                    // handlers call getMessage.
                    view.showAlipayError(rsp.message);
                }
            }
        }));
    }

    /**
     * WeChat Pay failures go to showWxPayError, a third error path beside showOrderError and
     * showAlipayError.
     */
    public void wxPay(String orderNo) {

        Map<String, String> params = new HashMap<>();
        params.put("order_no", orderNo);

        addSubscription(api.getWxPayInfo(params).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((BaseRsp<WxPayOrderInfo>) o);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.showWxPayError("wxPay faild" + e.toString());
            }

            public void handleResponse(BaseRsp<WxPayOrderInfo> rsp) {
                if (rsp!=null && rsp.isSuccess()) {
                    // The whole BaseRsp<WxPayOrderInfo> goes to showWxPayInfo on success.
                    view.showWxPayInfo(rsp);
                } else {
                    view.showWxPayError(rsp.getMessage());
                }
            }
        }));
    }

    /**
     * Success goes to showCancelResult, and failures go to showOrderError.
     */
    public void cancelOrder(String orderId) {

        // Sends the id under "id", the same key used by deleteOrder and confirmReceipt.
        Map<String, String> params = new HashMap<>();
        params.put("id", orderId);

        addSubscription(api.cancelOrder(params).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((BaseRsp<String>) o);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.showOrderError("cancelOrder faild" + e.toString());
            }

            public void handleResponse(BaseRsp<String> rsp) {
                if (rsp!=null && rsp.isSuccess()) {
                    view.showCancelResult(rsp);
                } else {
                    view.showOrderError(rsp.getMessage());
                }
            }
        }));
    }
}
