/*
 * Registration screen: it checks the phone, password and code inputs, then asks RegisterPresenter
 * either to send a verification code or to register, running a 60-second countdown on the code
 * button. initViews creates and attaches the presenter and, after an earlier successful login,
 * shows the saved header image. A successful registration stores phone, password and the
 * keep-login flag, then closes the screen; onDestroy cancels the timer so ticks stop touching
 * views.
 */
package com.galtadex.huanghk.ui.login.register;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.view.View;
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
import com.galtadex.huanghk.utils.FileUtils;
import com.galtadex.huanghk.utils.SpUtils;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * @describe: 注册页面
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter, BaseRsp> implements LoginViews.RegisterView {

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
    @Bind(R.id.et_username)
    EditText mEtUsername;
    @Bind(R.id.et_password)
    EditText mEtPassword;
    @Bind(R.id.et_verify_code)
    EditText mEtVerifyCode;
    @Bind(R.id.tv_get_verify_code)
    TextView mTvGetVerifyCode;
    @Bind(R.id.iv_wx_login)
    ImageView mIvWxLogin;
    @Bind(R.id.tv_register)
    TextView mTvRegister;
    @Bind(R.id.tv_to_login)
    LinearLayout mTvToLogin;
    @Bind(R.id.iv_header)
    CircularImageView mIvHeader;
    /**
     * Refreshed from the inputs on every click, so onRegisterSuccess stores whatever was entered
     * at the last click.
     */
    private String phone;
    private String password;
    private String verifyCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViews() {
        // createPresenter is called twice, once for the null test and once for the kept instance;
        // a null result leaves presenter unset.
        if (createPresenter() != null) {
            presenter = createPresenter();
            // Attaching before any click gives the presenter its view and context for the
            // callbacks.
            presenter.attachView(this, getApplicationContext());
        }

        /** 登录成功后,把头像赋值给头像区域 */
        if (SpUtils.getBoolean("IS_LOGIN_SUCCESS")) {
            File file = FileUtils.getExistingFile(activity, activity.getString(R.string.header_image_name));
            // The file is used only if it exists and its path ends with the header image name, so
            // any other returned file is ignored.
            if (file != null && file.exists() && file.getPath().trim().endsWith(getString(R.string.header_image_name))) {
                // decodeFile yields null for a file it cannot decode, which leaves the header
                // without an image.
                Bitmap bm = BitmapFactory.decodeFile(file.getPath());
                mIvHeader.setImageBitmap(bm);
            }
        }
    }


    /**
     * Counts 60 seconds in 1-second steps; onTick shows whole seconds left by integer division,
     * e.g. 42500 ms remaining displays 42.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mTvGetVerifyCode.setText("" + (millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // Re-enables the button that the click handler disabled when the countdown started.
            mTvGetVerifyCode.setEnabled(true);
            mTvGetVerifyCode.setText("重新发送");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }

    @OnClick({R.id.tv_get_verify_code, R.id.tv_register, R.id.tv_to_login})
    public void onViewClicked(View view) {
        // Trimming first means input of only spaces counts as empty in the checks below.
        phone = mEtUsername.getText().toString().trim();
        password = mEtPassword.getText().toString().trim();
        verifyCode = mEtVerifyCode.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_get_verify_code:
                if (phone.isEmpty()) {
                    showToast("请输入手机号");
                    return;
                }
                // A password is required even just to request a code.
                if (password.isEmpty()) {
                    showToast("请输入登入密码");
                    return;
                }
                // The countdown starts at once without waiting for the send result, so a failed
                // send still locks the button for 60 seconds.
                presenter.sendVerifyCode(phone);
                countDownTimer.start();
                mTvGetVerifyCode.setEnabled(false);
                break;
            case R.id.tv_register:
                if (phone.isEmpty()) {
                    showToast("请输入手机号");
                    return;
                }
                if (password.isEmpty()) {
                    showToast("请输入登入密码");
                    return;
                }
                if (verifyCode.isEmpty()) {
                    showToast("请输入验证码");
                    return;
                }
                // tel, password and auth_code are the request keys passed to registerByTel.
                Map<String, String> map = new HashMap<>();
                map.put("tel", phone);
                map.put("password", password);
                map.put("auth_code", verifyCode);
                presenter.register(map);
                break;
            case R.id.tv_to_login:
                finish();
                break;
        }
    }

    @Override
    public void onRegisterSuccess() {
        showToast("注册成功,请登陆");
        // IS_KEEP_LOGIN is set but IS_LOGIN_SUCCESS is not, unlike the login flow, so the header
        // image is not shown on that basis.
        SpUtils.put("USER_PHONE", phone);
        SpUtils.put("USER_PWD", password);
        SpUtils.put("IS_KEEP_LOGIN", true);
        finish();
    }


}
