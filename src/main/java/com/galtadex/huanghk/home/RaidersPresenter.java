/*
 * Fetches the travel-notes list for a JSON request through TourApi and forwards a non-null
 * RaidersListBean to the view's showData. Errors are logged under the class's simple name first
 * and then shown through showError with the exception's toString text.
 */
package com.galtadex.huanghk.home;

import com.galtadex.huanghk.base.BasePresenter;
import com.galtadex.huanghk.http.bean.home.RaidersListBean;
import com.galtadex.huanghk.service2.TourApi;
import com.galtadex.huanghk.utils.LogUtils;

import rx.Subscriber;

public class RaidersPresenter extends BasePresenter{
    private final String tag=RaidersPresenter.class.getSimpleName();
    private TourApi api=new TourApi();

    //游记列表
    public void loadRaiders(String requestJson){
        // requestJson goes to loadRaiders unchecked. A null or empty one is not handled here.
        addSubscription(api.loadRaiders(requestJson).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.logError(tag,"========================>>>"+e);
                view.showError(e.toString());
            }

            @Override
            public void onNext(Object data) {
                handleRaidersList((RaidersListBean) data);
            }
            public void handleRaidersList(RaidersListBean result){
                // onNext casts the untyped item to RaidersListBean; if that item is null the view
                // receives nothing, not even an error.
                if(result!=null){
                    view.showData(result);
                }
            }
        }));
    }
}
