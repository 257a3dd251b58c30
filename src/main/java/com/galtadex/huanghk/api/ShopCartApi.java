/*
 * Cart requests: the cart list, removing rows and changing a row's count. Each is a wap service
 * call that runs on the io scheduler once subscribed and answers on the main thread, with params
 * maps passed through unchanged.
 */
package com.galtadex.huanghk.api;

import com.galtadex.huanghk.http.ApiService;
import com.galtadex.huanghk.http.RetrofitClient;
import com.galtadex.huanghk.http.bean.shop.ShopCartBean;
import com.galtadex.huanghk.http.response.BaseRsp;

import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * 购物车
 */
public class ShopCartApi {

    /**
     * Takes no params; the rows come inside two BaseRsp layers.
     */
    public Observable<BaseRsp<BaseRsp<List<ShopCartBean>>>> getShopCart(){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .getShoppingCarList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    /**
     * Answers with a raw BaseRsp and no typed data.
     */
    public Observable<BaseRsp> removeFromCart(Map<String, String> params){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .removeFromCart(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    /**
     * Sets the row "id" to "newNumber".
     */
    public Observable<BaseRsp> updateCart(Map<String, String> params){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .updateCart(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }
}
