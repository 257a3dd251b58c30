package com.galtadex.huanghk.api;

import com.galtadex.huanghk.http.ApiService;
import com.galtadex.huanghk.http.RetrofitClient;
import com.galtadex.huanghk.http.response.BaseRsp;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * 加入购物车: the account's cart gains a product.
 */
public class AddShopCartApi {
    /**
     * AddShopCartPresenter.addShopCart calls this with product_id and type: adds to the cart.
     */
    public Observable<BaseRsp> addToCart(Map<String, String> params){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .addToCart(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }
}
