/*
 * Fetches the shop home page with one wap service call that takes no params. It runs on the io
 * scheduler and delivers a ShopHomeBean inside BaseRsp on the main thread.
 */
package com.galtadex.huanghk.api;

import com.galtadex.huanghk.http.ApiService;
import com.galtadex.huanghk.http.RetrofitClient;
import com.galtadex.huanghk.http.bean.shop.ShopHomeBean;
import com.galtadex.huanghk.http.response.BaseRsp;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * 商城首页
 */
public class ShopHomeApi {

    public Observable<BaseRsp<ShopHomeBean>> getShopHome(){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .getShoppingIndex()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }
}
