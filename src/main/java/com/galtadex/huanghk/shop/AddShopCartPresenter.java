/*
 * Sends a cart-addition request through AddShopCartApi and routes the reply to the view held by
 * BasePresenter. A successful BaseRsp goes to showResult, while a refused reply or a transport
 * error goes to showError. The subscription is handed to addSubscription.
 */
package com.galtadex.huanghk.shop;

import com.galtadex.huanghk.base.BasePresenter;
import com.galtadex.huanghk.http.response.BaseRsp;
import com.galtadex.huanghk.api.AddShopCartApi;
import com.galtadex.huanghk.mvp.contract.GenericContract;

import java.util.Map;

import rx.Subscriber;

/**
 * Presenter that submits a shopping-cart addition through AddShopCartApi and reports the outcome to a
 * GenericContract.ResultView.
 */
public class AddShopCartPresenter extends BasePresenter<GenericContract.ResultView> {
    private String tag = AddShopCartPresenter.class.getSimpleName();
    private AddShopCartApi api;

    public AddShopCartPresenter() {
        this.api = new AddShopCartApi();
    }

    /**
     * params is forwarded to addToCart unchanged, and no keys are added or checked here.
     */
    public void addShopCart(Map params) {
        addSubscription(api.addToCart(params).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                // The raw Subscriber receives Object, so the payload is cast to BaseRsp<String>;
                // only the BaseRsp class is checked at runtime, not its type argument.
                handleResponse((BaseRsp<String>) o);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.showError("addShopCart faild" + e.toString());
            }

            public void handleResponse(BaseRsp<String> rsp) {
                if (rsp!=null && rsp.isSuccess()) {
                    view.showResult(rsp);
                } else {
                    view.showError("addShopCart is faild");
                }
            }
        }));
    }
}
