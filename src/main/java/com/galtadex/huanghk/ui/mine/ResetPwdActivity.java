/*
 * Screen for changing the account password, with boxes for the old password, the new one and a
 * repeat of it. On submit the inputs are trimmed and checked in turn, then the saved phone number
 * and both passwords go to UserApi.changePassword. On success the saved login values are reset,
 * the header image file is deleted and the cookie set is emptied. The login screen then opens, a
 * LOGIN_STATE_CHANGED event is posted and this screen closes.
 */
package com.galtadex.huanghk.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galtadex.huanghk.R;
import com.galtadex.huanghk.service2.UserApi;
import com.galtadex.huanghk.application.MyApplication;
import com.galtadex.huanghk.base.BaseActivity;
import com.galtadex.huanghk.http.MySubscriber;
import com.galtadex.huanghk.http.response.BaseRsp;
import com.galtadex.huanghk.ui.login.login.LoginActivity;
import com.galtadex.huanghk.utils.FileUtils;
import com.galtadex.huanghk.utils.SpUtils;
import com.galtadex.huanghk.utils.event.LoginStateEvent;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ResetPwdActivity extends BaseActivity {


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
    @Bind(R.id.tv_pwd_old)
    TextView mTvPwdOld;
    @Bind(R.id.ev_pwd_old)
    EditText mEvPwdOld;
    @Bind(R.id.tv_pwd_new)
    TextView mTvPwdNew;
    @Bind(R.id.ev_pwd_new)
    EditText mEvPwdNew;
    @Bind(R.id.tv_pwd_new2)
    TextView mTvPwdNew2;
    @Bind(R.id.ev_pwd_new2)
    EditText mEvPwdNew2;
    @Bind(R.id.bt_submit)
    Button mBtSubmit;
    @Bind(R.id.activity_info)
    LinearLayout mActivityInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("更换密码");
    }

    @OnClick(R.id.bt_submit)
    public void onViewClicked() {
        // Inputs are trimmed, so a box holding only spaces counts as empty, and leading or
        // trailing spaces never become part of the password sent.
        String oldPwd = mEvPwdOld.getText().toString().trim();
        String newPwd = mEvPwdNew.getText().toString().trim();
        String confirmPwd = mEvPwdNew2.getText().toString().trim();

        // Checks run in screen order and stop at the first failure with a toast, so only one
        // message shows per tap.
        if (TextUtils.isEmpty(oldPwd)) {
            showToast("请输入旧密码");
            return;
        }

        if (TextUtils.isEmpty(newPwd)) {
            showToast("请输入新密码");
            return;
        }

        if (TextUtils.isEmpty(confirmPwd)) {
            showToast("请再次输入新密码");
            return;
        }
        if (!confirmPwd.equals(newPwd)) {
            showToast("两次输入的新密码不一致");
            return;
        }
        // The old password must equal the value saved under USER_PWD before any request is made,
        // so a mismatch is caught without a network call.
        if (!oldPwd.equals(SpUtils.getString("USER_PWD"))) {
            showToast("旧密码输入错误");
            return;
        }
        // Request body: the phone number read from USER_PHONE goes in as tel, together with the
        // old and new passwords.
        Map<String, String> data = new HashMap<>();
        data.put("tel", SpUtils.getString("USER_PHONE"));
        data.put("password", oldPwd);
        data.put("newPassword", newPwd);

        new UserApi().changePassword(data).subscribe(
                new MySubscriber<Object>(activity) {
                    @Override
                    public void onSuccess(BaseRsp<Object> objectBaseRsp) {
                        ResetPwdActivity.this.showToast("修改成功");


                        // Resets the saved values that mark the user as logged in. The same steps
                        // run on logout in SettingActivity, so a change to one list should be made
                        // in the other too.
                        SpUtils.putBoolean("IS_KEEP_LOGIN", false);
                        SpUtils.putBoolean("IS_LOGIN_SUCCESS", false);
                        SpUtils.putBoolean("IS_LOGIN_BY_WX", false);
                        SpUtils.putString("USER_PWD", "");
                        SpUtils.putString("USER_NICK_NAME", "");
                        SpUtils.putInt("USER_POINT", 0);



                        File file = FileUtils.getExistingFile(activity, activity.getString(R.string.header_image_name));
                        if (file != null) {
                            // If the first delete fails it is tried once more, and the result of
                            // the second attempt is not checked.
                            if (!file.delete()) {
                                file.delete();
                            }
                        }

                        //清除cookie即退出登录
                        HashSet<String> cookie = new HashSet<>();
                        Context context = MyApplication.getAppContext();
                        SharedPreferences sharedPreferences =
                                context.getSharedPreferences("cookie", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        // Replaces the saved cookie set with an empty one. apply updates the
                        // in-memory preferences at once and writes to disk in the background.
                        editor.putStringSet("cookie", cookie).apply();

                        Intent intent = new Intent(activity, LoginActivity.class);
                        startActivity(intent);

                        // Tells other subscribers that the login state changed. finish then
                        // removes this screen, so pressing Back on the login screen does not
                        // return here.
                        EventBus.getDefault().post(new LoginStateEvent("LOGIN_STATE_CHANGED"));
                        finish();


                    }

                    @Override
                    public void onFailure(BaseRsp<Object> baseRsp) {

                    }
                }
        );

    }
}
