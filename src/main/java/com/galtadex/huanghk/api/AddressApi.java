/*
 * Address book requests. Each method gets the wap service from RetrofitClient and hands over its
 * params map unchanged. It returns an Observable that makes the call on the io scheduler once
 * subscribed and delivers the answer on the main thread. Nothing is cached or checked here, so the
 * params keys and the handling of the answer belong to the callers.
 */
package com.galtadex.huanghk.api;

import com.galtadex.huanghk.http.ApiService;
import com.galtadex.huanghk.http.RetrofitClient;
import com.galtadex.huanghk.http.bean.shop.AddressBean;
import com.galtadex.huanghk.http.response.BaseRsp;

import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * 收货地址
 */
public class AddressApi {

    /**
     * The list comes wrapped twice, so callers unwrap one BaseRsp inside another to reach the
     * List.
     */
    public Observable<BaseRsp<BaseRsp<List<AddressBean>>>> getAddressList(){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .getAddressList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    public Observable<BaseRsp> addAddress(Map<String, String> params){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .addAddress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    public Observable<BaseRsp> updateAddress(Map<String, String> params){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .updateAddress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    public Observable<BaseRsp> deleteAddress(Map<String, String> params){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .deleteAddress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    /**
     * Marks an address as the default; like add, update and delete, the answer is a raw BaseRsp
     * with no typed data.
     */
    public Observable<BaseRsp> setDefaultAddress(Map<String, String> params){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .setDefaultAddress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }
}
