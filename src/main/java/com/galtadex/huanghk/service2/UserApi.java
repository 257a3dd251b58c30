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

import okhttp3.aa;

import rx.a.b.a;
import rx.c_2;
import rx.g.c;

/**
 * 用户相关
 */
public class UserApi {
    /**
     * Every method here builds its chain the same way; only the service call and its arguments
     * differ. Username and password are passed as given, and nothing here trims them or rejects
     * null.
     */
    public c_2<BaseRsp<LoginRsp>> login(String username, String password){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .login(username, password)
                .d(c.e())
                .a(a.a())
                ;
    }

    public c_2<BaseRsp<SelfInfoRsp>> getSelfInfo(){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .getSelfInfo()
                .d(c.e())
                .a(a.a())
                ;
    }

    /**
     * Values are Strings, so callers convert numbers before putting them in the map.
     */
    public c_2<BaseRsp<Object>> updateUserInfo(Map<String, String> param){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .updateSelfInfo(param)
                .d(c.e())
                .a(a.a())
                ;
    }
    /**
     * Sends one argument, yet the result is typed as a list.
     */
    public c_2<BaseRsp<List<UploadFileRsp>>> uploadFile(aa requestBody){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .uploadHeader(requestBody)
                .d(c.e())
                .a(a.a())
                ;
    }

    /**
     * The service name and the map of parts travel as separate arguments.
     */
    public c_2<BaseRsp<List<UploadFileRsp>>> uploadFiles(String service, Map<String, aa> params){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .uploadFile(service, params)
                .d(c.e())
                .a(a.a())
                ;
    }

    /**
     * The map is forwarded as is; the result carries no typed payload, only BaseRsp<Object>.
     */
    public c_2<BaseRsp<Object>> updateSettings(Map<String, String> param){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .submitComplaint(param)
                .d(c.e())
                .a(a.a())
                ;
    }

    public c_2<BaseRsp<Object>> changePassword(Map<String, String> param){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .submitSuggestion(param)
                .d(c.e())
                .a(a.a())
                ;
    }

    public c_2<BaseRsp<Object>> submitFeedback(Map<String, String> param){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .changePassword(param)
                .d(c.e())
                .a(a.a())
                ;
    }

    /**
     * This is the only chain here with a further call, given 1 and TimeUnit.SECONDS, placed after
     * the rest.
     */
    public c_2<BaseRsp<MessageListRsp>> getMessages(Map<String, String> param){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .getMessages(param)
                .d(c.e())
                .a(a.a())
                .f(1L, TimeUnit.SECONDS)
                ;
    }

    /**
     * The single String goes to the service unchanged, and null is not checked here.
     */
    public c_2<BaseRsp<Object>> getDetailById(String param){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .deleteMessage(param)
                .d(c.e())
                .a(a.a())
                ;
    }

    /**
     * As above, one String passed through unchanged.
     */
    public c_2<BaseRsp<Object>> getDetailByCode(String param){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .checkTelephone(param)
                .d(c.e())
                .a(a.a())
                ;
    }

    /**
     * As above, one String passed through unchanged.
     */
    public c_2<BaseRsp<Object>> getDetailByName(String param){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .checkTelephoneAlt(param)
                .d(c.e())
                .a(a.a())
                ;
    }

    public c_2<BaseRsp<Object>> bindAccount(Map<String, String> param){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .registerByTel(param)
                .d(c.e())
                .a(a.a())
                ;
    }

    public c_2<BaseRsp<Object>> unbindAccount(Map<String, String> param){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .forgetPassword(param)
                .d(c.e())
                .a(a.a())
                ;
    }

    public c_2<BaseRsp<Object>> verifyCode(Map<String, String> param){
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .bindAlias(param)
                .d(c.e())
                .a(a.a())
                ;
    }
}
