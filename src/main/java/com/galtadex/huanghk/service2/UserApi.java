/*
 * Wraps the account endpoints of the wap API service: login, profile read and update, header and
 * file upload, complaints, suggestions, password change and reset, messages, phone checks, phone
 * registration and alias binding. Each method builds a fresh call through RetrofitClient and
 * ApiService, subscribes it on the IO pool and observes it on the main thread. It returns the
 * Observable without subscribing, so nothing is sent until the caller subscribes. The class holds
 * no state, so any instance can be used, and responses come wrapped in BaseRsp.
 */
package com.galtadex.huanghk.service2;

import com.galtadex.huanghk.http.ApiService;
import com.galtadex.huanghk.http.RetrofitClient;
import com.galtadex.huanghk.http.response.BaseRsp;
import com.galtadex.huanghk.http.response.LoginRsp;
import com.galtadex.huanghk.http.response.MessageListRsp;
import com.galtadex.huanghk.http.response.SelfInfoRsp;
import com.galtadex.huanghk.http.response.UploadFileRsp;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * 用户相关
 */
public class UserApi {
    /**
     * Sends username and password as two separate arguments; the LoginRsp payload sits inside the
     * BaseRsp wrapper.
     */
    public Observable<BaseRsp<LoginRsp>> login(String username, String password){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .login(username, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    /**
     * Reads the profile with no parameters; the SelfInfoRsp payload is inside BaseRsp.
     */
    public Observable<BaseRsp<SelfInfoRsp>> getSelfInfo(){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .getSelfInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    /**
     * The field map is passed as given; the response carries an untyped payload, so callers read
     * only the BaseRsp wrapper.
     */
    public Observable<BaseRsp<Object>> updateUserInfo(Map<String, String> param){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .updateSelfInfo(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }
    /**
     * Takes a RequestBody the caller has already built, and the result is a list of UploadFileRsp.
     */
    public Observable<BaseRsp<List<UploadFileRsp>>> uploadHeader(RequestBody requestBody){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .uploadHeader(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    /**
     * Unlike uploadHeader, takes a service string plus a map of RequestBody parts keyed by name,
     * and likewise yields a list of UploadFileRsp.
     */
    public Observable<BaseRsp<List<UploadFileRsp>>> uploadFile(String service, Map<String, RequestBody> params){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .uploadFile(service, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    public Observable<BaseRsp<Object>> submitComplaint(Map<String, String> param){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .submitComplaint(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    public Observable<BaseRsp<Object>> submitSuggestion(Map<String, String> param){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .submitSuggestion(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    public Observable<BaseRsp<Object>> changePassword(Map<String, String> param){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .changePassword(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    /**
     * throttleFirst keeps the first item and drops any other arriving within one second on the
     * same subscription; each call builds a new chain, so repeated calls are not throttled against
     * each other.
     */
    public Observable<BaseRsp<MessageListRsp>> getMessages(Map<String, String> param){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .getMessages(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .throttleFirst(1L, TimeUnit.SECONDS)
                ;
    }

    /**
     * Takes the target as a single string rather than a map.
     */
    public Observable<BaseRsp<Object>> deleteMessage(String param){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .deleteMessage(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    /**
     * Shares its shape with checkTelephoneAlt; the two differ only in which ApiService method they
     * call.
     */
    public Observable<BaseRsp<Object>> checkTelephone(String param){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .checkTelephone(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    public Observable<BaseRsp<Object>> checkTelephoneAlt(String param){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .checkTelephoneAlt(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    /**
     * Registration fields go as a string map; the BaseRsp carries no typed payload.
     */
    public Observable<BaseRsp<Object>> registerByTel(Map<String, String> param){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .registerByTel(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    public Observable<BaseRsp<Object>> forgetPassword(Map<String, String> param){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .forgetPassword(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    /**
     * Alias binding takes a string map and, like the other writes here, returns only the BaseRsp
     * wrapper.
     */
    public Observable<BaseRsp<Object>> bindAlias(Map<String, String> param){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .bindAlias(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }
}
