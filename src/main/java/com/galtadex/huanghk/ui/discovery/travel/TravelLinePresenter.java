/*
 * Fetches travel lines for TravelLineFragment. loadTravelLines passes the JSON body to TourApi,
 * subscribes to the result, and registers the subscription through addSubscription from
 * BasePresenter. A non-null response goes to view.showData, while an error is logged and its
 * toString goes to view.showError; completion does nothing. view is the object given to
 * attachView, here the fragment.
 */
package com.galtadex.huanghk.ui.discovery.travel;

import com.galtadex.huanghk.base.BasePresenter;
import com.galtadex.huanghk.http.response.TravelLineRsp;
import com.galtadex.huanghk.service2.TourApi;
import com.galtadex.huanghk.utils.LogUtils;

import rx.Subscriber;

public class TravelLinePresenter extends BasePresenter {
    private final String tag = TravelLinePresenter.class.getSimpleName();
    private TourApi tourApi = new TourApi();


    public void loadTravelLines(String requestBody) {

        addSubscription(
                tourApi.loadTravelLines(requestBody)
                        .subscribe(new Subscriber() {
                            @Override
                            public void onNext(Object object) {
                                // The raw Subscriber receives each emission as Object, so it is
                                // cast to TravelLineRsp before handling.
                                handleRsp((TravelLineRsp) object);
                            }

                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                LogUtils.logError(tag,"========================>>>"+e);
                                view.showError(e.toString());
                            }

                            public void handleRsp(TravelLineRsp rsp) {
                                if (rsp != null) {
                                    view.showData(rsp);
                                }
                            }
                        })
        );
    }

}
