/*
 * Requests the points list from the wap API service and returns it as an RxJava Observable bound
 * to the right threads.
 */
package com.galtadex.huanghk.service2;

import com.galtadex.huanghk.http.ApiService;
import com.galtadex.huanghk.http.RetrofitClient;
import com.galtadex.huanghk.http.response.BaseRsp;
import com.galtadex.huanghk.ui.mine.myinfo.IntegralBean;

import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * 积分相关
 */
public class IntegralApi {
    /**
     * 获取积分列表
     */
    public Observable<BaseRsp<List<IntegralBean>>> getIntegralList(Map param){
        // Nothing is sent until subscription; the request then runs on the IO pool and results
        // arrive on the main thread.
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .getIntegralList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }
}
