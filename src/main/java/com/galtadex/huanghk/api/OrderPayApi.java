/*
 * Requests of the order detail screen: the order itself, its tracking, payment data, receipt,
 * cancelling and refunds. Each method passes its params map to one wap service call and returns an
 * Observable that runs on the io scheduler and delivers on the main thread. Several methods share
 * a service call with another method or class. deleteOrder and cancelOrder use the same calls as
 * MyOrderApi, and both refund methods send submitOrderSuggestion, so only the params the caller
 * puts in tell those requests apart.
 */
package com.galtadex.huanghk.api;

import com.galtadex.huanghk.http.ApiService;
import com.galtadex.huanghk.http.RetrofitClient;
import com.galtadex.huanghk.http.bean.shop.LogisticsBean;
import com.galtadex.huanghk.http.bean.shop.MyOrderBean;
import com.galtadex.huanghk.http.bean.shop.OrderInfoBean;
import com.galtadex.huanghk.http.bean.shop.ResponseAlipayInfo;
import com.galtadex.huanghk.http.bean.shop.WxPayOrderInfo;
import com.galtadex.huanghk.http.response.BaseRsp;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * 订单详情、支付、物流、收货和退款
 */
public class OrderPayApi {

    /**
     * The detail comes from the service's getOrderByNo call as a single MyOrderBean, not a list.
     */
    public Observable<BaseRsp<MyOrderBean>> getOrderDetail(Map<String, String> params){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .getOrderByNo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    /**
     * OrderDetailPresenter.deleteOrder calls this with the order's "id": deletes the order.
     */
    public Observable<BaseRsp<OrderInfoBean>> deleteOrder(Map<String, String> params){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .deleteOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    /**
     * OrderDetailPresenter.confirmReceipt calls this with the order's "id": confirms receipt.
     */
    public Observable<BaseRsp> confirmReceipt(Map<String, String> params){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .confirmReceipt(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    /**
     * The tracking data comes back as one LogisticsBean.
     */
    public Observable<BaseRsp<LogisticsBean>> getLogistics(Map<String, String> params){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .getLogistics(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    /**
     * Only fetches the Alipay payment data through payByAlipay; the caller receives it as
     * ResponseAlipayInfo and acts on it.
     */
    public Observable<BaseRsp<ResponseAlipayInfo>> getAlipayInfo(Map<String, String> params){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .payByAlipay(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    /**
     * Only fetches the WeChat payment data through payByWechat; the caller receives it as
     * WxPayOrderInfo.
     */
    public Observable<BaseRsp<WxPayOrderInfo>> getWxPayInfo(Map<String, String> params){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .payByWechat(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    /**
     * OrderDetailPresenter.cancelOrder calls this with the order's "id": cancels the unpaid order.
     */
    public Observable<BaseRsp> cancelOrder(Map<String, String> params){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .cancelOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    /**
     * Refund request of a WeChat-paid app order (OrderInfoActivity.applyRefund).
     */
    public Observable<BaseRsp<Object>> submitWxOrderSuggestion(Map<String, String> params){
        // Sends exactly the same call as submitOrderSuggestion below; the two differ only in name
        // and in what their callers pass.
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .submitOrderSuggestion(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    /**
     * Refund request of any other order (OrderInfoActivity.applyRefund, ApplyRefundActivity).
     */
    public Observable<BaseRsp<Object>> submitOrderSuggestion(Map<String, String> params){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .submitOrderSuggestion(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }
}
