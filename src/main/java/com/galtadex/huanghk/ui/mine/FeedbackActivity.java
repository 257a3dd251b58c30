/*
 * Shows a complaint form whose text is posted to the server when it is not blank, and closes the
 * screen once the post succeeds. The generated binder fills the view fields before any click
 * arrives. onViewClicked tells the submit button and the text field apart by id, and only submit
 * does any work.
 */
package com.galtadex.huanghk.ui.mine;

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
import com.galtadex.huanghk.http.MySubscriber;
import com.galtadex.huanghk.http.response.BaseRsp;
import com.galtadex.huanghk.service2.UserApi;

import java.util.HashMap;
import java.util.Map;

public class FeedbackActivity extends BaseActivity {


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
    @Bind(R.id.tv_feedback)
    EditText mTvFeedback;
    @Bind(R.id.tv_submit)
    Button mTvSubmit;
    @Bind(R.id.activity_info)
    LinearLayout mActivityInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("服务投诉");
    }

    @OnClick({R.id.tv_submit, R.id.tv_feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Trimming means input made only of spaces counts as empty and shows the warning
                // toast instead of sending a request.
                String feedbackContent = mTvFeedback.getText().toString().trim();
                if (feedbackContent.equals("")) {
                    showToast("反馈信息不能为空!");
                } else {
                    // The request body holds one key, content, with the trimmed text. For example,
                    // "  slow delivery " is sent as "slow delivery".
                    Map<String, String> map = new HashMap<>();
                    map.put("content", feedbackContent);
                    new UserApi()
                            .submitSuggestion(map)
                            .subscribe(new MySubscriber<Object>(activity) {
                                @Override
                                public void onSuccess(BaseRsp<Object> t) {
                                    showToast("提交成功！");
                                    // finish runs only on success, so the form and its text stay
                                    // in place otherwise.
                                    finish();
                                }

                                // No action is taken here. The screen stays open with the typed
                                // text, ready for another try.
                                @Override
                                public void onFailure(BaseRsp<Object> t) {
                                }
                            });
                }
                break;
        }
    }
}
