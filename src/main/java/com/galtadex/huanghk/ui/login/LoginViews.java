/*
 * Groups the callbacks that each login-area screen offers its presenter; each one extends BaseView
 * over BaseRsp and adds a single success hook.
 */
package com.galtadex.huanghk.ui.login;

import com.galtadex.huanghk.base.BaseView;
import com.galtadex.huanghk.http.response.BaseRsp;

/**
 * 登录接口
 */

public interface LoginViews {

    interface LoginView extends BaseView<BaseRsp> {
        void onLoginSuccess();
    }

    interface RegisterView extends BaseView<BaseRsp> {
        void onRegisterSuccess();
    }

    interface ForgetPwdView extends BaseView<BaseRsp> {
        void onResetSuccess();
    }

}
