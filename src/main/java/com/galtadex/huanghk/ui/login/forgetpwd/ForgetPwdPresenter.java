/*
 * Issues the verify-code and reset-password calls through UserApi and registers each subscription
 * with addSubscription. On success it answers the attached view: a toast for a sent code,
 * onResetSuccess for a reset. The failure callbacks are empty, so this class tells the view
 * nothing when a call fails.
 */
package com.galtadex.huanghk.ui.login.forgetpwd;

import com.galtadex.huanghk.base.BasePresenter;
import com.galtadex.huanghk.http.MySubscriber;
import com.galtadex.huanghk.http.response.BaseRsp;
import com.galtadex.huanghk.service2.UserApi;
import com.galtadex.huanghk.ui.login.LoginViews;

import java.util.Map;

/**
 * 忘记密码 presenter
 */

public class ForgetPwdPresenter extends BasePresenter<LoginViews.ForgetPwdView> {
    private String tag = ForgetPwdPresenter.class.getSimpleName();
    private UserApi api = new UserApi();


    /**
     * 发送验证码
     */
    public void sendVerifyCode(String tel) {
        // The code request goes through checkTelephoneAlt with only the phone number. context and
        // view come from BasePresenter after attachView.
        addSubscription(api.checkTelephoneAlt(tel).subscribe(new MySubscriber<Object>(context) {
            @Override
            public void onSuccess(BaseRsp<Object> rsp) {
                view.showToast("已发送");
            }

            @Override
            public void onFailure(BaseRsp<Object> rsp) {

            }
        }));
    }

    public void resetPassword(Map<String, String> map) {
        addSubscription(api.forgetPassword(map).subscribe(new MySubscriber<Object>(context) {
            @Override
            public void onSuccess(BaseRsp<Object> rsp) {
                view.onResetSuccess();
            }

            @Override
            public void onFailure(BaseRsp<Object> rsp) {

            }
        }));
    }
}
