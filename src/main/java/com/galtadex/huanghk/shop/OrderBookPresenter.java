/*
 * Supports checkout through one CheckoutApi: placing the order, listing the user's addresses and
 * fetching the default address. Each call subscribes a raw Subscriber whose handleResponse checks
 * the reply and then calls showOrderInfo, showAddresses or showAddress. Every failure, whether
 * refused or transport, is reported through showError.
 */
package com.galtadex.huanghk.shop;

import com.galtadex.huanghk.base.BasePresenter;
import com.galtadex.huanghk.http.bean.shop.AddressBean;
import com.galtadex.huanghk.http.bean.shop.OrderInfoBean;
import com.galtadex.huanghk.http.response.BaseRsp;
import com.galtadex.huanghk.api.CheckoutApi;
import com.galtadex.huanghk.mvp.contract.OrderInfoContract;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class OrderBookPresenter extends BasePresenter<OrderInfoContract.OrderInfoView> {
    private String tag = OrderBookPresenter.class.getSimpleName();
    private CheckoutApi api;

    public OrderBookPresenter() {
        this.api = new CheckoutApi();
    }

    /**
     * params go to bookOrder unchanged, and a success passes the whole BaseRsp<OrderInfoBean>, not
     * just its data, to showOrderInfo.
     */
    public void bookOrder(Map params) {
        addSubscription(api.bookOrder(params).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((BaseRsp<OrderInfoBean>) o);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.showError("bookOrder faild" + e.toString());
            }

            public void handleResponse(BaseRsp<OrderInfoBean> rsp) {
                if (rsp!=null && rsp.isSuccess()) {
                    view.showOrderInfo(rsp);
                } else {
                    view.showError(rsp.getMessage());
                }
            }
        }));
    }

    /**
     * The address reply is double-wrapped: the outer and inner flags must both be success and the
     * inner response must be present before the inner list reaches showAddresses.
     */
    public void getAddressList() {
        addSubscription(api.getCheckoutAddresses().subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((BaseRsp<BaseRsp<List<AddressBean>>>) o);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.showError("getAddressList faild" + e.toString());
            }

            public void handleResponse(BaseRsp<BaseRsp<List<AddressBean>>> rsp) {
                if (rsp!=null && rsp.isSuccess() && rsp.getData()!=null && rsp.getData().isSuccess()) {
                    view.showAddresses(rsp.getData().getData());
                } else {
                    // A refusal shows the outer response's message even when the inner flag
                    // failed. For example, an outer success with an inner failure shows the outer
                    // message.
                    view.showError(rsp.getMessage());
                }
            }
        }));
    }


    /**
     * Requests the default address from CheckoutApi. showAddress gets the unwrapped AddressBean.
     */
    public void getShopCartList() {
        addSubscription(api.getDefaultAddress().subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((BaseRsp<AddressBean>) o);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The error prefix uses the method's own name, getShopCartList.
                view.showError("getShopCartList faild" + e.toString());
            }

            public void handleResponse(BaseRsp<AddressBean> rsp) {
                // A success with null data is treated as failure, so showAddress never receives
                // null.
                if (rsp!=null && rsp.isSuccess() && rsp.getData()!=null) {
                    view.showAddress(rsp.getData());
                } else {
                    view.showError(rsp.getMessage());
                }
            }
        }));
    }
}
