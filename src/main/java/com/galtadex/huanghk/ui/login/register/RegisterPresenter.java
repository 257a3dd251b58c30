/*
 * Wraps two UserApi calls for the registration screen: checkTelephone to request a verification
 * code and registerByTel to create the account, each subscribed through MySubscriber and tracked
 * by addSubscription. Only success reaches the view, since both failure callbacks are empty.
 */
package com.galtadex.huanghk.ui.login.register;

import com.galtadex.huanghk.base.BasePresenter;
import com.galtadex.huanghk.http.MySubscriber;
import com.galtadex.huanghk.http.response.BaseRsp;
import com.galtadex.huanghk.service2.UserApi;
import com.galtadex.huanghk.ui.login.LoginViews;

import java.util.Map;

public class RegisterPresenter extends BasePresenter<LoginViews.RegisterView> {
    private String tag = RegisterPresenter.class.getSimpleName();
    private UserApi api = new UserApi();


    public void sendVerifyCode(String phone) {

        addSubscription(api.checkTelephone(phone).subscribe(new MySubscriber<Object>(context) {

            @Override
            public void onSuccess(BaseRsp<Object> rsp) {
                // Only a toast is shown; the activity started its countdown before this result
                // arrived.
                view.showToast("已发送");
            }

            @Override
            public void onFailure(BaseRsp<Object> rsp) {

            }
        }));
    }

    public void register(Map<String, String> map) {

        addSubscription(api.registerByTel(map).subscribe(new MySubscriber<Object>(context) {
            @Override
            public void onSuccess(BaseRsp<Object> rsp) {
                // The view then stores the credentials and closes itself.
                view.onRegisterSuccess();
            }

            @Override
            public void onFailure(BaseRsp<Object> rsp) {

            }
        }));
    }
}
