/*
 * Shows the login screen, prefilled with a saved phone number and avatar, and signs in either with
 * phone and password through LoginPresenter or through WeChat. A WeChat sign-in first fetches the
 * user's profile through UMShareAPI and then posts it to wxLogin. On a successful reply it writes
 * the login state into SpUtils. onLoginSuccess is called after that reply and is also exposed to
 * the presenter through LoginView. It broadcasts a LoginStateEvent, returns RESULT_OK and closes
 * the screen. The WeChat loading dialog is hidden on each failure, cancel or reply, and again in
 * onResume.
 */
package com.galtadex.huanghk.ui.login.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.galtadex.huanghk.R;
import com.galtadex.huanghk.base.BaseActivity;
import com.galtadex.huanghk.http.ApiService;
import com.galtadex.huanghk.http.RetrofitClient;
import com.galtadex.huanghk.http.response.BaseRsp;
import com.galtadex.huanghk.http.response.LoginRsp;
import com.galtadex.huanghk.ui.login.LoginViews;
import com.galtadex.huanghk.ui.login.forgetpwd.ForgetPwdActivity;
import com.galtadex.huanghk.ui.login.register.RegisterActivity;
import com.galtadex.huanghk.utils.FileUtils;
import com.galtadex.huanghk.utils.SpUtils;
import com.galtadex.huanghk.utils.event.LoginStateEvent;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import rx.schedulers.Schedulers;
import rx.Subscriber;

/**
 * 登录
 */

public class LoginActivity extends BaseActivity<LoginPresenter, BaseRsp> implements LoginViews.LoginView {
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
    @Bind(R.id.iv_wx_login)
    ImageView mIvWxLogin;
    @Bind(R.id.tv_forget_pwd)
    TextView mTvForgetPwd;
    @Bind(R.id.tv_login)
    TextView mTvLogin;
    @Bind(R.id.tv_to_register)
    TextView mTvToRegister;
    @Bind(R.id.iv_header)
    CircularImageView mIvHeader;

    /**
     * These are filled from the WeChat profile in onComplete and read again in handleLoginResult
     * to save the WeChat name, id and icon.
     */
    private String wxUserName;
    private String wxUserId;
    private String wxUserIcon;
    private String wxProvince;
    private String wxCity;

    /**
     * Hides any loading dialog left up by WeChat sign-in when the user returns to this screen,
     * e.g. coming back from the WeChat app.
     */
    @Override
    protected void onResume() {
        super.onResume();
        hideLoadingDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        Log.d("xxx", "initView");
        if (createPresenter() != null) {
            presenter = createPresenter();
            presenter.attachView(this, getApplicationContext());
        }

        // A caller sets the SHOW_LOGIN_TOAST extra to true to get a please-log-in toast; an absent
        // extra defaults to false.
        if (getIntent().getBooleanExtra("SHOW_LOGIN_TOAST", false)) {
            showToast("请先登录!");
        }

        // 从sp中读取用户名
        String savedPhone = SpUtils.getString("USER_PHONE");
        // The literal "null" is skipped along with empty text, so a phone saved from a null value
        // is not shown as text.
        if (!TextUtils.isEmpty(savedPhone) && !"null".equals(savedPhone)) {
            mEtUsername.setText(savedPhone);
        }

        // 获取头像
        if (SpUtils.getBoolean("IS_LOGIN_SUCCESS")) {
            // The stored avatar is shown only after a successful login. The path check requires
            // the file name to end with header_image_name, and if the file is missing the view
            // keeps its layout image.
            File file = FileUtils.getExistingFile(activity, activity.getString(R.string.header_image_name));
            if (file != null && file.exists() && file.getPath().trim().endsWith(getString(R.string.header_image_name))) {
                Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                mIvHeader.setImageBitmap(bitmap);
            }
        } else{
            // 用户未登录时显示默认图标
            mIvHeader.setImageResource(R.mipmap.icon_head_unlogin);
        }



    }


    @OnClick({R.id.tv_forget_pwd, R.id.tv_login, R.id.tv_to_register, R.id.iv_wx_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_pwd:
                startActivity(new Intent(activity, ForgetPwdActivity.class));
                break;
            case R.id.tv_login:
                // Both values are trimmed, so input made only of spaces fails the emptiness checks
                // below.
                String username = mEtUsername.getText().toString().trim();
                String password = mEtPassword.getText().toString().trim();

                if (TextUtils.isEmpty(username)) {
                    showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    showToast("请输入登入密码");
                    return;
                }
                presenter.login(username, password);

                break;
            case R.id.tv_to_register:
                startActivity(new Intent(activity, RegisterActivity.class));
                break;
            case R.id.iv_wx_login:
                // The dialog is shown here before authorization and again in onComplete; the
                // callbacks in wxAuthListener hide it.
                showLoadingDialog();
                // wxAuthListener is an instance field, so it is already initialized at
                // construction, before any click can reach here.
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, wxAuthListener);
                break;
        }
    }

    @Override
    public void onLoginSuccess() {
        // Screens listening on the default EventBus learn that the login state changed. RESULT_OK
        // lets a caller that started this screen for a result continue.
        org.greenrobot.eventbus.EventBus.getDefault().post(new LoginStateEvent("LOGIN_STATE_CHANGED"));
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d("xxx", "initView");
    }

    // 用户点击“使用微信登录”按钮后，取得微信用户信息监听
    UMAuthListener wxAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // Reads name, uid, iconurl, city and province from the profile map. A missing key
            // yields null, which is sent as is.
            showLoadingDialog();
            wxUserName = map.get("name");
            wxUserId = map.get("uid");
            wxUserIcon = map.get("iconurl");
            wxCity = map.get("city");
            wxProvince = map.get("province");

            Map<String, String> params = new HashMap<>();
            params.put("userName", wxUserName);
            params.put("userId", wxUserId);
            params.put("userIcon", wxUserIcon);
            params.put("city", wxCity);
            params.put("province", wxProvince);

            // The request runs on the io scheduler and its callbacks run on the main thread, so
            // the toasts, the dialog calls and finish all run on the UI thread.
            RetrofitClient.getInstance().createWapService(ApiService.class).wxLogin(params)
                    .subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseRsp<LoginRsp>>() {
                        @Override
                        public void onNext(BaseRsp<LoginRsp> baseRsp) {
                            handleLoginResult(baseRsp);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A SocketTimeoutException gets its own timeout toast; null and every
                            // other error show the generic failure toast.
                            hideLoadingDialog();
                            if (e == null) {
                                Toast.makeText(activity, "登录失败", Toast.LENGTH_SHORT).show();
                            } else if (e instanceof SocketTimeoutException) {
                                Toast.makeText(activity, "连接超时", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(activity, "登录失败", Toast.LENGTH_SHORT).show();
                            }
                        }

                        public void handleLoginResult(BaseRsp<LoginRsp> baseRsp) {
                            hideLoadingDialog();
                            // A reply that is missing or not a success leaves the user logged out.
                            if (baseRsp == null || !baseRsp.isSuccess()) {
                                Toast.makeText(activity, "登录失败", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Clears the saved phone and password, so after a WeChat login
                            // initViews leaves the phone field empty the next time.
                            SpUtils.put("USER_PWD", "");
                            SpUtils.put("USER_PHONE", "");

                            if (baseRsp != null && baseRsp.data != null) {
                                SpUtils.put("USER_NICK_NAME", baseRsp.data.getNickname());
                                SpUtils.put("USER_HEADER_URL", baseRsp.data.getHeadimgurl());
                                SpUtils.put("USER_POINT", baseRsp.data.getPoint());
                            }
                            // IS_LOGIN_SUCCESS set to true makes initViews load the saved avatar
                            // next time. IS_LOGIN_BY_WX marks this as a WeChat session, and
                            // IS_BIND_GETUI is reset to false.
                            SpUtils.put("IS_KEEP_LOGIN", true);
                            SpUtils.put("IS_LOGIN_SUCCESS", true);
                            SpUtils.put("IS_LOGIN_BY_WX", true);
                            SpUtils.put("IS_BIND_GETUI", false);
                            SpUtils.put("WX_USER_NAME", wxUserName);
                            SpUtils.put("WX_USER_ID", wxUserId);
                            SpUtils.put("WX_USER_ICON", wxUserIcon);
                            onLoginSuccess();
                        }
                    });
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            hideLoadingDialog();
            // Shows the SDK error's message after a fixed prefix.
            Toast.makeText(LoginActivity.this, "错误" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            // Cancelling authorization only hides the dialog; the user stays on this screen.
            hideLoadingDialog();
        }
    };

}
