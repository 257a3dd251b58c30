/*
 * Loads the shopping cart and sends item removals and quantity changes through one ShopCartApi.
 * Each request subscribes a raw Subscriber whose handleResponse checks the reply's success flag.
 * It then calls showCart, showDeleteResult or showCartAction, and failures of either kind are
 * reported through showError.
 */
package com.galtadex.huanghk.shop;

import com.galtadex.huanghk.base.BasePresenter;
import com.galtadex.huanghk.http.bean.shop.ShopCartBean;
import com.galtadex.huanghk.http.response.BaseRsp;
import com.galtadex.huanghk.api.ShopCartApi;
import com.galtadex.huanghk.mvp.contract.ShopCartContract;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class ShopCartPresenter extends BasePresenter<ShopCartContract.ShopCartView> {
    private String tag = ShopCartPresenter.class.getSimpleName();
    private ShopCartApi api;

    public ShopCartPresenter() {
        this.api = new ShopCartApi();
    }

    /**
     * The cart reply is double-wrapped, but only the outer flag is checked. The whole outer
     * response goes to showCart, so the view has to unwrap the inner response and check it.
     */
    public void getShopCart() {
        addSubscription(api.getShopCart().subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((BaseRsp<BaseRsp<List<ShopCartBean>>>) o);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.showError("getShopCart faild" + e.toString());
            }

            public void handleResponse(BaseRsp<BaseRsp<List<ShopCartBean>>> rsp) {
                if (rsp !=null && rsp.isSuccess()) {
                    view.showCart(rsp);
                } else {
                    view.showError("getShopCart is faild");
                }
            }
        }));
    }

    /**
     * Params are forwarded unchanged. Success is reported through showDeleteResult.
     */
    public void deleteShopCartItem(Map params) {
        addSubscription(api.removeFromCart(params).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((BaseRsp<String>) o);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.showError("delShopCartOne faild" + e.toString());
            }

            public void handleResponse(BaseRsp<String> rsp) {
                if (rsp!=null && rsp.isSuccess()) {
                    view.showDeleteResult(rsp);
                } else {
                    view.showError("delShopCartOne is faild");
                }
            }
        }));
    }

    /**
     * params is final because the callback reads it after the reply arrives. It is forwarded
     * unchanged to updateCart, and on success its "newNumber" entry is cast to String and handed
     * to showCartAction. For example, a map with newNumber "3" gives showCartAction(rsp, "3"),
     * while a map without that key gives null.
     */
    public void changeShopCartNum(final Map params) {
        addSubscription(api.updateCart(params).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((BaseRsp<String>) o);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.showError("changeShopCartNum faild" + e.toString());
            }

            public void handleResponse(BaseRsp<String> rsp) {
                if (rsp != null && rsp.isSuccess()) {
                    view.showCartAction(rsp, (String) params.get("newNumber"));
                } else {
                    view.showError("changeShopCartNum is faild");
                }
            }
        }));
    }
}
