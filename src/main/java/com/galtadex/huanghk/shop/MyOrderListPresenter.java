/*
 * Fetches paged order lists and sends delete and cancel requests for single orders through one
 * MyOrderApi. Each request builds a small parameter map, subscribes a raw Subscriber and lets its
 * handleResponse pick the view callback from the success flag. A refused reply shows the server's
 * message, while a transport error shows a fixed text with the exception appended.
 */
package com.galtadex.huanghk.shop;

import com.galtadex.huanghk.base.BasePresenter;
import com.galtadex.huanghk.http.bean.shop.MyOrderBean;
import com.galtadex.huanghk.http.response.BaseRsp;
import com.galtadex.huanghk.api.MyOrderApi;
import com.galtadex.huanghk.mvp.contract.MyOrderContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class MyOrderListPresenter extends BasePresenter<MyOrderContract.MyOrderView> {
    private String tag = MyOrderListPresenter.class.getSimpleName();
    private MyOrderApi api;

    public MyOrderListPresenter() {
        this.api = new MyOrderApi();
    }

    /**
     * Sends page_size "10", current_page as the page number in text, and type as given. page is
     * final so the callback can read it: page 2 goes to showMoreOrders, and page 1 or lower goes
     * to showOrders.
     */
    public void getMyOrderList(final int page,String type) {

        Map<String, String> params = new HashMap<>();
        params.put("page_size", "10");
        params.put("current_page", page + "");
        params.put("type", type);

        addSubscription(api.getMyOrders(params).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                // The reply is double-wrapped, and only the outer flag is checked; the inner
                // BaseRsp is passed to the view as it is, without its own flag being checked.
                handleResponse((BaseRsp<BaseRsp<List<MyOrderBean>>>) o);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.showError("getMyOrderList faild" + e.toString());
            }

            public void handleResponse(BaseRsp<BaseRsp<List<MyOrderBean>>> rsp) {
                if (rsp!=null && rsp.isSuccess()) {
                    if (page > 1) {
                        view.showMoreOrders(rsp.getData());
                    } else {
                        view.showOrders(rsp.getData());
                    }
                } else {
                    // On refusal, the text comes from the outer response's message rather than
                    // from a fixed string.
                    view.showError(rsp.getMessage());
                }
            }
        }));
    }

    /**
     * The order id is sent under "id". Success goes to showDeleteResult, while cancelOrder below
     * reports through showCancelResult.
     */
    public void deleteOrder(String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("id", orderId);

        addSubscription(api.deleteOrder(params).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((BaseRsp<String>) o);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.showError("delOrder faild" + e.toString());
            }

            public void handleResponse(BaseRsp<String> rsp) {
                if (rsp!=null && rsp.isSuccess()) {
                    view.showDeleteResult(rsp);
                } else {
                    view.showError(rsp.getMessage());
                }
            }
        }));
    }

    /**
     * Sends the order id under "id", like deleteOrder, and reports success through
     * showCancelResult.
     */
    public void cancelOrder(String orderId) {

        Map<String, String> params = new HashMap<>();
        params.put("id", orderId);

        addSubscription(api.cancelOrder(params).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((BaseRsp<String>) o);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.showError("cancelOrder faild" + e.toString());
            }

            public void handleResponse(BaseRsp<String> rsp) {
                if (rsp!=null && rsp.isSuccess()) {
                    view.showCancelResult(rsp);
                } else {
                    view.showError(rsp.getMessage());
                }
            }
        }));
    }


}
