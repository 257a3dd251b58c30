/*
 * Requests the home screen data from TourApi and registers the subscription through
 * addSubscription. A non-null HomeRsp goes to the view's showData. Errors are logged and their
 * text is sent to showError.
 */
package com.galtadex.huanghk.home;

import com.galtadex.huanghk.base.BasePresenter;
import com.galtadex.huanghk.http.response.HomeRsp;
import com.galtadex.huanghk.service2.TourApi;
import com.galtadex.huanghk.utils.LogUtils;

import rx.Subscriber;

public class HomePresenter extends BasePresenter {
    private final String tag =HomePresenter.class.getSimpleName();
    private TourApi api=new TourApi();

    public void loadHomeData(){
        addSubscription(api.loadHome().subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.showError(""+e);
                LogUtils.logError(tag,"===========>>  "+e);
            }

            @Override
            public void onNext(Object homeRsp) {
                handleHomeRsp((HomeRsp) homeRsp);
            }
            public void handleHomeRsp(HomeRsp result){
                // A null response produces no view call at all, neither data nor error.
                if(result!=null){
                    view.showData(result);
                }
            }
        }));
    }
}
