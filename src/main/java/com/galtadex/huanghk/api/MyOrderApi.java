/*
 * Order list requests. Each method passes its params map to the matching wap service call and
 * returns an Observable that runs on the io scheduler and delivers on the main thread.
 */
package com.galtadex.huanghk.api;

import com.galtadex.huanghk.http.ApiService;
import com.galtadex.huanghk.http.RetrofitClient;
import com.galtadex.huanghk.http.bean.shop.MyOrderBean;
import com.galtadex.huanghk.http.bean.shop.OrderInfoBean;
import com.galtadex.huanghk.http.response.BaseRsp;

import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * 我的订单
 */
public class MyOrderApi {

    /**
     * The orders arrive inside two BaseRsp layers, so callers unwrap twice to reach the List.
     */
    public Observable<BaseRsp<BaseRsp<List<MyOrderBean>>>> getMyOrders(Map<String, String> params){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .getMyOrders(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    /**
     * MyOrderListPresenter.deleteOrder calls this with the order's "id": deletes the order.
     */
    public Observable<BaseRsp<OrderInfoBean>> deleteOrder(Map<String, String> params){
        // Same service call as OrderPayApi.deleteOrder, with the same OrderInfoBean answer; only
        // the calling screen differs.
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .deleteOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    /**
     * MyOrderListPresenter.cancelOrder calls this with the order's "id": cancels the unpaid order.
     */
    public Observable<BaseRsp> cancelOrder(Map<String, String> params){
        // Same service call as OrderPayApi.cancelOrder, answered with a raw BaseRsp.
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .cancelOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }
}
