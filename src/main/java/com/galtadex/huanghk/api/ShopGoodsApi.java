/*
 * Product and ticket list requests. Each passes its params map to the wap service and returns an
 * Observable that runs on the io scheduler and delivers on the main thread.
 */
package com.galtadex.huanghk.api;

import com.galtadex.huanghk.http.ApiService;
import com.galtadex.huanghk.http.RetrofitClient;
import com.galtadex.huanghk.http.bean.shop.ShopGoodsInfo;
import com.galtadex.huanghk.http.bean.shop.ShopTicketInfo;
import com.galtadex.huanghk.http.response.BaseRsp;

import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * 特产、纪念品和门票列表: one page of the service list, chosen by the "service" JSON.
 */
public class ShopGoodsApi {

    /**
     * Unlike the cart and address lists, this list sits inside one BaseRsp only.
     */
    public Observable<BaseRsp<List<ShopGoodsInfo>>> getGoodsList(Map<String, String> params){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .getGoodsList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    /**
     * Tickets come as ShopTicketInfo rather than ShopGoodsInfo, through their own service call.
     */
    public Observable<BaseRsp<List<ShopTicketInfo>>> getTicketList(Map<String, String> params){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .getTicketList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }
}
