/*
 * Collects a phone number, a new password and an SMS verify code, asks ForgetPwdPresenter to send
 * the code or reset the password, and closes the screen once the reset succeeds. On every click,
 * onViewClicked reads all three inputs, validates them for the button pressed, then calls the
 * presenter. The presenter answers through a toast or onResetSuccess. A 60-second countdown
 * disables the send-code view after each request and enables it again when it ends.
 */
package com.galtadex.huanghk.ui.login.forgetpwd;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galtadex.huanghk.R;
import com.galtadex.huanghk.base.BaseActivity;
import com.galtadex.huanghk.http.response.BaseRsp;
import com.galtadex.huanghk.ui.login.LoginViews;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码
 */

public class ForgetPwdActivity extends BaseActivity<ForgetPwdPresenter, BaseRsp> implements LoginViews.ForgetPwdView {
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.btn_goUser)
    ImageView mBtnGoUser;
    @Bind(R.id.ll_right)
    LinearLayout mLlRight;
    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.go_back)
    RelativeLayout mGoBack;
    @Bind(R.id.rl_toolbar)
    RelativeLayout mRlToolbar;
    @Bind(R.id.ev_tel)
    EditText mEvTel;
    @Bind(R.id.ev_pwd_new)
    EditText mEvPwdNew;
    @Bind(R.id.ev_verify_code)
    EditText mEvVerifyCode;
    @Bind(R.id.tv_get_verify_code)
    TextView mTvGetVerifyCode;
    @Bind(R.id.bt_submit)
    Button mBtSubmit;
    @Bind(R.id.activity_info)
    LinearLayout mActivityInfo;
    private String newPassword;
    private String tel;
    private String authCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    /**
     * Attaches the presenter with the application context so that onViewClicked's calls reach it
     * and its responses come back to this view.
     */
    @Override
    protected void initViews() {
        setToolbarTitle("忘记密码");
        if (createPresenter() != null) {
            presenter = createPresenter();
            presenter.attachView(this, getApplicationContext());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls that would touch mTvGetVerifyCode
        // after the screen is gone.
        verifyCodeTimer.cancel();
    }

    /**
     * 重置密码成功
     */
    @Override
    public void onResetSuccess() {
        showToast("修改成功");
        finish();
    }

    @OnClick({R.id.tv_get_verify_code, R.id.bt_submit})
    public void onViewClicked(View view) {
        // All three fields are read and trimmed on every click, so input made only of spaces
        // counts as empty in the checks below.
        newPassword = mEvPwdNew.getText().toString().trim();
        tel = mEvTel.getText().toString().trim();
        authCode = mEvVerifyCode.getText().toString().trim();

        switch (view.getId()) {
            case R.id.tv_get_verify_code:
                if (tel.isEmpty()) {
                    showToast("请输入手机号");
                    return;
                }
                // Sending a code also requires the new password, even though the request carries
                // only tel.
                if (newPassword.isEmpty()) {
                    showToast("请输入登入密码");
                    return;
                }
                // 发送验证码
                presenter.sendVerifyCode(tel);
                // The countdown starts as soon as the request is issued, not when the presenter
                // reports success, so the view stays locked for 60 seconds either way.
                verifyCodeTimer.start();
                mTvGetVerifyCode.setEnabled(false);
                break;
            case R.id.bt_submit:
                if (tel.isEmpty()) {
                    showToast("请输入手机号");
                    return;
                }
                if (newPassword.isEmpty()) {
                    showToast("请输入登入密码");
                    return;
                }
                if (authCode.isEmpty()) {
                    showToast("请输入验证码");
                    return;
                }
                // The keys tel, newPassword and auth_code form the request body, which the
                // presenter passes straight to forgetPassword.
                Map<String, String> map = new HashMap<>();
                map.put("tel", tel);
                map.put("newPassword", newPassword);
                map.put("auth_code", authCode);
                presenter.resetPassword(map);

                break;
        }
    }

    /**
     * 验证码倒计时
     */
    private CountDownTimer verifyCodeTimer = new CountDownTimer(60000, 1000) {

        // The timer runs 60000 ms and ticks every 1000 ms. Integer division shows whole seconds
        // left, e.g. 42700 ms displays "42".
        @Override
        public void onTick(long millisUntilFinished) {
            mTvGetVerifyCode.setText("" + millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            mTvGetVerifyCode.setEnabled(true);
            mTvGetVerifyCode.setText("重新发送");
        }

    };
}
