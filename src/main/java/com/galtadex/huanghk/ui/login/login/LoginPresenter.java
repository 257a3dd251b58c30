/*
 * Sends a phone-and-password login through UserApi and, once the response succeeds, writes the
 * credentials, profile fields and login flags to SpUtils before telling the attached view. The
 * view and context it uses are not declared here but inherited from BasePresenter, so the view
 * must be attached before login is called.
 */
package com.galtadex.huanghk.ui.login.login;

import com.galtadex.huanghk.base.BasePresenter;
import com.galtadex.huanghk.http.MySubscriber;
import com.galtadex.huanghk.http.response.BaseRsp;
import com.galtadex.huanghk.http.response.LoginRsp;
import com.galtadex.huanghk.service2.UserApi;
import com.galtadex.huanghk.ui.login.LoginViews;
import com.galtadex.huanghk.utils.SpUtils;

public class LoginPresenter extends BasePresenter<LoginViews.LoginView> {
    private String tag = LoginPresenter.class.getSimpleName();
    private UserApi api = new UserApi();

    public void login(final String phone, final String password) {

        /** 网络请求入口 */
        addSubscription(api.login(phone, password).subscribe(new MySubscriber<LoginRsp>(context) {
            @Override
            public void onSuccess(BaseRsp<LoginRsp> rsp) {
                // A null body or a false success flag ends the callback silently: nothing is
                // stored, and the view is neither notified nor shown the failure toast.
                if (rsp == null || !rsp.success) return;
                SpUtils.put("USER_PWD", password);
                SpUtils.put("USER_PHONE", phone);
                // Profile values are written only when data is present; without it, earlier stored
                // values stay while the login flags below are still set.
                if (rsp.data!=null){
                    SpUtils.put("USER_NICK_NAME",rsp.data.getNickname());
                    SpUtils.put("USER_HEADER_URL",rsp.data.getHeadimgurl());
                    SpUtils.put("USER_POINT",rsp.data.getPoint());
                }
                SpUtils.put("IS_KEEP_LOGIN", true);
                SpUtils.put("IS_LOGIN_SUCCESS", true);
                SpUtils.put("IS_LOGIN_BY_WX", false);
                SpUtils.put("IS_BIND_GETUI", false);
                // Called after every preference is written, so the view can read them at once.
                view.onLoginSuccess();
            }

            @Override
            public void onFailure(BaseRsp<LoginRsp> rsp) {
                view.showToast("登录失败!");
            }
        }));
    }
}
