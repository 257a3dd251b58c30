/*
 * Runs the address-book operations: listing, adding, deleting, updating and setting a default.
 * Each is a separate request on the one AddressApi created in the constructor. Every method
 * subscribes a raw Subscriber whose onNext casts the payload and passes it to a local
 * handleResponse, which checks the success flag before choosing a view callback. The subscription
 * goes to BasePresenter's addSubscription, and onCompleted does nothing in any of them.
 */
package com.galtadex.huanghk.shop;

import com.galtadex.huanghk.base.BasePresenter;
import com.galtadex.huanghk.http.bean.shop.AddressBean;
import com.galtadex.huanghk.http.response.BaseRsp;
import com.galtadex.huanghk.api.AddressApi;
import com.galtadex.huanghk.mvp.contract.AddressContract;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class AddressPresenter extends BasePresenter<AddressContract.AddressView> {
    private String tag = AddressPresenter.class.getSimpleName();
    private AddressApi api;

    public AddressPresenter() {
        this.api = new AddressApi();
    }


    /**
     * The list reply is double-wrapped: the outer BaseRsp carries an inner BaseRsp whose data is
     * the address list.
     */
    public void getAddressList() {
        addSubscription(api.getAddressList().subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((BaseRsp<BaseRsp<List<AddressBean>>>) o);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Listing errors use showFailure, while the add, delete, update and default
                // actions below report through showError.
                view.showFailure("getAddressList faild" + e.toString());
            }

            public void handleResponse(BaseRsp<BaseRsp<List<AddressBean>>> rsp) {
                // Four checks must all pass: the outer response is not null, the outer flag is
                // success, the inner response is present and the inner flag is success. For
                // example, an outer success whose inner flag is false goes to showFailure, not
                // showAddresses. The list itself is passed on without a null check.
                if (rsp!=null && rsp.isSuccess() && rsp.getData()!=null && rsp.getData().isSuccess()) {
                    view.showAddresses(rsp.getData().getData());
                } else {
                    view.showFailure("getAddressList is faild");
                }
            }
        }));
    }

    /**
     * Params are forwarded unchanged to addAddress, and success is reported through showResult.
     */
    public void addAddress(Map params) {
        addSubscription(api.addAddress(params).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((BaseRsp<String>) o);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.showError("addAddress faild" + e.toString());
            }

            public void handleResponse(BaseRsp<String> rsp) {
                if (rsp!=null && rsp.isSuccess()) {
                    view.showResult(rsp);
                } else {
                    view.showError("addAddress is faild");
                }
            }
        }));
    }

    public void deleteAddress(Map params) {
        addSubscription(api.deleteAddress(params).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((BaseRsp<String>) o);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.showError("delAddress faild" + e.toString());
            }

            public void handleResponse(BaseRsp<String> rsp) {
                if (rsp!=null && rsp.isSuccess()) {
                    // Deletion success has its own callback, showDeleteResult, separate from the
                    // showResult used by addAddress.
                    view.showDeleteResult(rsp);
                } else {
                    view.showError("delAddress is faild");
                }
            }
        }));
    }

    /**
     * Params are forwarded unchanged, success goes to showSaveResult, and both error texts spell
     * the action as updataAddress.
     */
    public void updateAddress(Map params) {
        addSubscription(api.updateAddress(params).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((BaseRsp<String>) o);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.showError("updataAddress faild" + e.toString());
            }

            public void handleResponse(BaseRsp<String> rsp) {
                if (rsp!=null && rsp.isSuccess()) {
                    view.showSaveResult(rsp);
                } else {
                    view.showError("updataAddress is faild");
                }
            }
        }));
    }

    /**
     * Success goes to showDefaultResult. Each action has its own result callback, so the view
     * tells results apart by callback, not by payload.
     */
    public void setDefaultAddress(Map params) {
        addSubscription(api.setDefaultAddress(params).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((BaseRsp<String>) o);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.showError("setDefaultAddress faild" + e.toString());
            }

            public void handleResponse(BaseRsp<String> rsp) {
                if (rsp!=null && rsp.isSuccess()) {
                    view.showDefaultResult(rsp);
                } else {
                    view.showError("setDefaultAddress is faild");
                }
            }
        }));
    }
}
