package com.galtadex.huanghk.api;

import com.galtadex.huanghk.http.ApiService;
import com.galtadex.huanghk.http.RetrofitClient;
import com.galtadex.huanghk.http.bean.shop.AddressBean;
import com.galtadex.huanghk.http.bean.shop.OrderInfoBean;
import com.galtadex.huanghk.http.response.BaseRsp;

import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * 下单: book the order, the address book, and the default address with the cart to check out.
 */
public class CheckoutApi {
    /**
     * Books the order; the answer carries its orderNo.
     */
    public Observable<BaseRsp<OrderInfoBean>> bookOrder(Map<String, String> params){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .bookOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    public Observable<BaseRsp<BaseRsp<List<AddressBean>>>> getCheckoutAddresses(){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .getAddressList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    /**
     * The default address, with the cart rows to check out in shopping_car_info.
     */
    public Observable<BaseRsp<AddressBean>> getDefaultAddress(){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .getBalance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }
}
