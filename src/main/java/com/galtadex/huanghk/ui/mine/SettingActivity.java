/*
 * Settings screen that hides the logout button unless IS_LOGIN_SUCCESS is set, and routes every
 * row through one click handler by view ID. About always opens, while complaint, feedback and
 * password change open only when LoginUtils.checkLogin() returns true. Clear cache asks for
 * confirmation in a dialog first. Logout clears the saved login values, the header image file and
 * the cookie set, then sets RESULT_OK with RESULT_TYPE "logout" and finishes.
 */
package com.galtadex.huanghk.ui.mine;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galtadex.huanghk.R;
import com.galtadex.huanghk.application.MyApplication;
import com.galtadex.huanghk.base.BaseActivity;
import com.galtadex.huanghk.utils.CacheUtils;
import com.galtadex.huanghk.utils.FileUtils;
import com.galtadex.huanghk.utils.LoginUtils;
import com.galtadex.huanghk.utils.ScreenUtils;
import com.galtadex.huanghk.utils.SpUtils;

import java.io.File;
import java.util.HashSet;

/**
 * @desctpiton 设置类
 */
public class SettingActivity extends BaseActivity {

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
    @Bind(R.id.ll_about_us)
    LinearLayout mLlAboutUs;
    @Bind(R.id.ll_complaint)
    LinearLayout mLlComplaint;
    @Bind(R.id.ll_feedback)
    LinearLayout mLlFeedback;
    @Bind(R.id.ll_reset_pwd)
    LinearLayout mLlResetPwd;
    @Bind(R.id.ll_clear_cache)
    LinearLayout mLlClearCache;
    @Bind(R.id.bt_logout)
    Button mBtLogout;


    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }


    @Override
    protected void initViews() {
        setToolbarTitle("设置");

        // The button is shown only when IS_LOGIN_SUCCESS reads true, so a logged-out user has no
        // logout action here.
        if (!SpUtils.getBoolean("IS_LOGIN_SUCCESS")) {
            mBtLogout.setVisibility(View.GONE);
        } else {
            mBtLogout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.ll_about_us, R.id.ll_complaint, R.id.ll_feedback, R.id.ll_reset_pwd,
            R.id.ll_clear_cache, R.id.bt_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_about_us:

                Intent intent = new Intent(activity, AboutActivity.class);
                startActivity(intent);

                break;
            case R.id.ll_complaint:
                // Complaint, feedback and password change each start only when checkLogin returns
                // true; otherwise the click starts nothing from here.
                if (LoginUtils.checkLogin()) {
                    Intent complaintIntent = new Intent(activity, ComplaintActivity.class);
                    startActivity(complaintIntent);
                }
                break;
            case R.id.ll_feedback:
                if (LoginUtils.checkLogin()) {
                    Intent feedbackIntent = new Intent(activity, FeedbackActivity.class);
                    startActivity(feedbackIntent);
                }
                break;
            case R.id.ll_reset_pwd:
                if (LoginUtils.checkLogin()) {
                    Intent resetPwdIntent = new Intent(activity, ResetPwdActivity.class);
                    // Started for a result with request code 1037, so any result comes back to
                    // this activity's onActivityResult under that code.
                    startActivityForResult(resetPwdIntent, 1037);
                }
                break;
            case R.id.ll_clear_cache:
                showClearCacheDialog();
                break;
            case R.id.bt_logout:

                // This is the same reset of saved login values that ResetPwdActivity runs after a
                // successful password change, so keep the two lists in step.
                SpUtils.putBoolean("IS_KEEP_LOGIN", false);
                SpUtils.putBoolean("IS_LOGIN_SUCCESS", false);
                SpUtils.putBoolean("IS_LOGIN_BY_WX", false);
                SpUtils.putString("USER_PWD", "");
                SpUtils.putString("USER_NICK_NAME", "");
                SpUtils.putInt("USER_POINT", 0);

                File file = FileUtils.getExistingFile(activity, activity.getString(R.string.header_image_name));
                if (file != null) {
                    // A failed delete is tried once more, and the second result is not checked.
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
                // apply stores the empty cookie set in memory at once and writes it to disk in the
                // background.
                editor.putStringSet("cookie", cookie).apply();


                // The caller receives RESULT_OK with RESULT_TYPE set to logout. finish follows, so
                // the result is delivered as this screen closes.
                Intent resultIntent = new Intent();
                resultIntent.putExtra("RESULT_TYPE", "logout");
                setResult(RESULT_OK, resultIntent);
                finish();

                break;
        }
    }


    /**
     * 清除缓存
     */
    public void showClearCacheDialog() {
        // Builds a confirmation dialog from delete_dialog_layout and reuses its title and content
        // views for the cache prompt. Nothing is cleared until the confirm text is tapped.
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.delete_dialog_layout, null);
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(dialogView);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        // Window attributes are read after show and written back with setAttributes. The width is
        // 70 percent of the screen width cut to an int (for example, 1080 px gives 756 px), and
        // the height fits the content.
        WindowManager.LayoutParams params =  dialog.getWindow().getAttributes();
        params.width = (int)(ScreenUtils.getScreenWidth(activity)*0.7);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Touching outside does not close the dialog, so only cancel, confirm or Back dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setAttributes(params);
        TextView tv_cancel = dialogView.findViewById(R.id.tv_cancle);
        TextView tv_toast_title = dialogView.findViewById(R.id.tv_toast_title);
        TextView tv_toast_content = dialogView.findViewById(R.id.tv_toast_content);
        TextView tv_commit = dialogView.findViewById(R.id.tv_commit);
        tv_toast_title.setText("温馨提示");
        tv_toast_content.setText("确定要清除缓存吗?");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs clearAllCache from the click, then shows the toast and closes the dialog.
                CacheUtils.clearAllCache(SettingActivity.this);
                showToast("清理成功");
                dialog.dismiss();
            }
        });
    }



}
