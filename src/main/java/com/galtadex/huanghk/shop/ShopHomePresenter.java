/*
 * Fetches the shop home page data through ShopHomeApi and hands the unwrapped ShopHomeBean to
 * showShopHome. Transport errors and refused or empty replies are reported through showError.
 */
package com.galtadex.huanghk.shop;

import com.galtadex.huanghk.base.BasePresenter;
import com.galtadex.huanghk.http.bean.shop.ShopHomeBean;
import com.galtadex.huanghk.http.response.BaseRsp;
import com.galtadex.huanghk.api.ShopHomeApi;
import com.galtadex.huanghk.mvp.contract.ShopHomeContract;

import rx.Subscriber;

public class ShopHomePresenter extends BasePresenter<ShopHomeContract.ShopHomeView> {
    private String tag = ShopHomePresenter.class.getSimpleName();
    private ShopHomeApi api;

    public ShopHomePresenter() {
        this.api = new ShopHomeApi();
    }

    public void getShopHomeData() {
        addSubscription(api.getShopHome().subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                // The payload is cast to BaseRsp<ShopHomeBean>; only the BaseRsp class is checked
                // at runtime, not the generic argument.
                handleResponse((BaseRsp<ShopHomeBean>) o);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The error text is the method name with the exception text appended directly,
                // with no separator.
                view.showError("getShopHomeData" + e.toString());
            }

            public void handleResponse(BaseRsp<ShopHomeBean> rsp) {
                // A success without data is reported as an error, so showShopHome never receives
                // null.
                if (rsp!=null && rsp.isSuccess() && rsp.getData()!=null) {
                    view.showShopHome(rsp.getData());
                } else {
                    view.showError("getShopHomeData is null");
                }
            }
        }));
    }
}
