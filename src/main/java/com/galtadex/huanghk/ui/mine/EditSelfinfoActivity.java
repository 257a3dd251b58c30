/*
 * Edits one profile value, chosen by the "entry" intent extra: "nickname" or "phone" selects the
 * toolbar title, the request key and the preference key. On submit the trimmed text is checked,
 * sent to the user-info update call, and on success stored locally before the activity returns
 * RESULT_OK and finishes.
 */
package com.galtadex.huanghk.ui.mine;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galtadex.huanghk.R;
import com.galtadex.huanghk.base.BaseActivity;
import com.galtadex.huanghk.http.MySubscriber;
import com.galtadex.huanghk.http.response.BaseRsp;
import com.galtadex.huanghk.service2.UserApi;
import com.galtadex.huanghk.utils.FormValidator;
import com.galtadex.huanghk.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改个人信息
 */
public class EditSelfinfoActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.go_back)
    RelativeLayout mGoBack;
    @Bind(R.id.ll_right)
    LinearLayout mLlRight;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.btn_goUser)
    ImageView mBtnGoUser;
    @Bind(R.id.rl_toolbar)
    RelativeLayout mRlToolbar;
    @Bind(R.id.et_info)
    EditText mEtInfo;
    @Bind(R.id.activity_info)
    LinearLayout mActivityInfo;

    /**
     * Read once in initViews and again on submit and in the success callback, so all three agree
     * on which value is edited.
     */
    private String entryType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_selfinfo;
    }

    @Override
    protected void initViews() {
        // Any other value leaves the default title and, on submit, sends an empty map.
        entryType = getIntent().getStringExtra("entry");
        if (entryType.equals("nickname")) {
            setToolbarTitle("\u4fee\u6539\u6635\u79f0");
        } else if (entryType.equals("phone")) {
            setToolbarTitle("\u4fee\u6539\u624b\u673a\u53f7");
        }
        setRightText("\u5b8c\u6210");
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        final String info = mEtInfo.getText().toString().trim();
        // Trimmed empty input is rejected before any check specific to the entry type.
        if (info.equals("")) {
            showToast("\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            Map<String, String> map = new HashMap<>();
            if (entryType.equals("nickname")) {
                map.put("nickname", info);
            }
            if (entryType.equals("phone")) {
                // Changing the phone needs the stored login-by-WeChat flag set and a number that
                // passes FormValidator; each failure shows a toast and returns before a request is
                // made.
                if (!SpUtils.getBoolean("IS_LOGIN_BY_WX")) {
                    showToast("\u53ea\u6709\u5fae\u4fe1\u7528\u6237\u624d\u80fd\u66f4\u6539\u7ed1\u5b9a\u7684\u624b\u673a\u53f7\u7801");
                    return;
                } else if (!FormValidator.isPhoneNumber(info)) {
                    showToast("\u624b\u673a\u53f7\u683c\u5f0f\u4e0d\u6b63\u786e");
                    return;
                }
                map.put("tel", info);
            }
            new UserApi().updateUserInfo(map).subscribe(new MySubscriber<Object>(activity) {
                // Failure does nothing here, so the screen stays open with the typed value.
                @Override
                public void onFailure(BaseRsp<Object> baseRsp) {

                }

                @Override
                public void onSuccess(BaseRsp<Object> objectBaseRsp) {
                    showToast("\u4fee\u6539\u6210\u529f");
                    // The local copy is written only after the server accepts the change, under
                    // the key matching the entry type, and the empty result intent just signals
                    // the caller that an update happened.
                    if (entryType.equals("nickname")) {
                        SpUtils.putString("USER_NICK_NAME", info);
                    } else if (entryType.equals("phone")) {
                        SpUtils.putString("USER_PHONE", info);
                    }
                    setResult(RESULT_OK, new Intent());
                    finish();
                }
            });

        }

    }
}
