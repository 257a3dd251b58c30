/*
 * Shows the app version on an about screen and runs an update check on demand. Tapping the update
 * row calls onViewClicked, which calls checkForUpdate. That method resets the update library and
 * clears the stored time of the last check before checking again. The listener callbacks close the
 * loading dialog, show any message as a toast, or exit the app when the library asks.
 */
package com.galtadex.huanghk.ui.mine;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galtadex.autoupdate.listener.UpdateListener;
import com.galtadex.autoupdate.util.AutoUpdateUtils;
import com.galtadex.huanghk.R;
import com.galtadex.huanghk.base.BaseActivity;
import com.galtadex.huanghk.utils.ActivityStack;
import com.galtadex.huanghk.AppConfig;
import com.galtadex.huanghk.utils.PreferenceUtils;
import com.galtadex.huanghk.utils.ToastHelper;

public class AboutActivity extends BaseActivity {
    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.go_back)
    RelativeLayout mGoBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.ll_right)
    LinearLayout mLlRight;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.tv_version)
    TextView mTvVersion;
    @Bind(R.id.btn_goUser)
    ImageView mBtnGoUser;
    @Bind(R.id.rl_toolbar)
    RelativeLayout mRlToolbar;
    @Bind(R.id.ll_about_us)
    LinearLayout mLlAboutUs;
    @Bind(R.id.ll_update)
    LinearLayout llUpdate;
    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initViews() {
        // setToolbarTitle and hideLoadingDialog are inherited from BaseActivity.
        setToolbarTitle("关于我们");
        mTvVersion.setText(AppConfig.versionName);

    }

    @OnClick(R.id.ll_update)
    public void onViewClicked() {
        checkForUpdate();
    }
    public void checkForUpdate() {
        // Setting the last-check time to 0 means the next delayed check in MainActivity will not
        // be skipped by its one-day rule.
        AutoUpdateUtils.reset(this);
        PreferenceUtils.saveLastUpdateCheckTime(AboutActivity.this, 0);
        AutoUpdateUtils.getInstance(AboutActivity.this).checkUpdate(new UpdateListener() {
            @Override
            public void onComplete() {
                hideLoadingDialog();
            }

            @Override
            public void onMessage(final String message) {
                // The message is handled through runOnUiThread, so the dialog and toast are
                // touched on the main thread whichever thread calls onMessage.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoadingDialog();
                        // A null or empty message only closes the dialog and shows no toast.
                        if (!TextUtils.isEmpty(message)) {
                            ToastHelper.showToast(AboutActivity.this,
                                    message);
                        }
                    }
                });
            }

            @Override
            public void onExit() {
                hideLoadingDialog();
                // The dialog is closed first, then ActivityStack.exitApp shuts the app down as the
                // update library requested.
                ActivityStack.exitApp();
            }
        });
    }
}
