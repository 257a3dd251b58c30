/*
 * Requests the system message list from the wap API service, returning an RxJava Observable whose
 * work runs off the main thread.
 */
package com.galtadex.huanghk.service2;

import com.galtadex.huanghk.http.ApiService;
import com.galtadex.huanghk.http.RetrofitClient;
import com.galtadex.huanghk.http.response.BaseRsp;
import com.galtadex.huanghk.ui.mine.myinfo.SystemMessageBean;

import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * 系统消息相关
 */
public class SystemMessageApi {
    /**
     * 获取系统消息列表
     */
    public Observable<BaseRsp<List<SystemMessageBean>>> getSystemMessages(Map param){
        // The param map goes straight to ApiService; results and errors are delivered on the main
        // thread so subscribers can update the UI.
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .getSystemMessages(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }
}
