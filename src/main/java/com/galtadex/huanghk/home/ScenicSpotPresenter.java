/*
 * Drives a home search view with two paged requests made through TourApi: the scenic spot list and
 * a keyword search. Each request subscribes an anonymous Subscriber whose onNext casts the item to
 * its bean type and forwards it to the matching view method when it is not null. Its onError sends
 * the exception text to showError, and both subscriptions are passed to addSubscription. The
 * TourApi instance is created in the constructor, so it exists before either load method runs.
 */
package com.galtadex.huanghk.home;

import com.galtadex.huanghk.base.BasePresenter;
import com.galtadex.huanghk.http.bean.home.HomeSearchBean;
import com.galtadex.huanghk.http.bean.home.ScenicSpotBean;
import com.galtadex.huanghk.mvp.home.contract.HomeSearchContract;
import com.galtadex.huanghk.service2.TourApi;
import com.galtadex.huanghk.utils.LogUtils;

import rx.Subscriber;

public class ScenicSpotPresenter extends BasePresenter<HomeSearchContract.HomeSearchView>{
    private final String tag =ScenicSpotPresenter.class.getSimpleName();
    /**
     * Left null until the constructor runs; both load methods dereference it.
     */
    private TourApi api=null;

    public ScenicSpotPresenter(){
        api= new TourApi();
    }

    //获取景点列表
    public void loadScenicSpots(int pageNo,int pageSize){
        addSubscription(api.loadScenicSpots(pageNo,pageSize).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            // Logged through logInfo here, whereas the search error path uses logError.
            @Override
            public void onError(Throwable e) {
                // Load errors are logged and reach the view.
                LogUtils.logInfo(tag,"=======>>  "+e);
                view.showError(e.toString());
            }

            @Override
            public void onNext(Object scenicSpotBean) {
                handleScenicSpots((ScenicSpotBean) scenicSpotBean);
            }
            public void handleScenicSpots(ScenicSpotBean data){
                // A null bean ends here without any view call.
                if(data!=null){
                    view.showScenicSpots(data);
                }
            }
        }));
    }
    //搜索
    public void searchScenicSpots(int pageNo, int pageSize,String searchKey){
        addSubscription(api.searchHome(pageNo,pageSize,searchKey).subscribe(new Subscriber() {
            @Override
            public void onNext(Object homeSearchBean) {
                handleHomeSearch((HomeSearchBean) homeSearchBean);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Search errors are logged and reach the view as well.
                LogUtils.logError(tag,"=======>>搜索  "+e);
                view.showError(e.toString());
            }
            public void handleHomeSearch(HomeSearchBean data){
                if(data!=null){
                    view.showHomeSearch(data);
                    // Logs the success flag after showHomeSearch has run, so the bean reaches the
                    // view whether isSuccess is true or false.
                    LogUtils.logError(tag,"=======>>搜索  "+data.isSuccess());
                }
            }
        }));
    }
}
