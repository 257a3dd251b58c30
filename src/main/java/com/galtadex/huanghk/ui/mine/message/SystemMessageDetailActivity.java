/*
 * Displays one system message that arrives in the launching Intent, and can raise a confirmation
 * dialog that deletes a message by id. initViews reads the serialized SystemMessageBean stored
 * under the key "message" and copies its name, creation time and intro into the bound text views.
 * showDeleteDialog inflates a custom layout into a Dialog and sizes it after showing it. The
 * dialog's confirm button sends the id to UserApi.deleteMessage and closes the dialog; a toast
 * appears later if the request succeeds.
 */
package com.galtadex.huanghk.ui.mine.message;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.galtadex.huanghk.R;
import com.galtadex.huanghk.service2.UserApi;
import com.galtadex.huanghk.base.BaseActivity;
import com.galtadex.huanghk.http.MySubscriber;
import com.galtadex.huanghk.http.response.BaseRsp;
import com.galtadex.huanghk.ui.mine.myinfo.SystemMessageBean;
import com.galtadex.huanghk.utils.ScreenUtils;

/**
 * 系统消息详情
 */
public class SystemMessageDetailActivity extends BaseActivity {


    /**
     * These fields are filled by the matching ViewBinder's bind and nulled by its unbind, so they
     * are usable only between those calls.
     */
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
    @Bind(R.id.tv_message_title)
    TextView mTvMessageTitle;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.ll_delete)
    LinearLayout mLlDelete;
    @Bind(R.id.ll_nickname)
    RelativeLayout mLlNickname;
    @Bind(R.id.tv_message)
    TextView mTvMessage;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    /**
     * The message on screen, set once in initViews from the Intent extra.
     */
    private SystemMessageBean message;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void initViews() {
        // The toolbar title is a fixed string; the message's own name goes into mTvMessageTitle
        // below.
        setToolbarTitle("\u7cfb\u7edf\u901a\u77e5");

        // GONE hides the delete row and also removes it from layout, so it leaves no blank space
        // under the message.
        mLlDelete.setVisibility(View.GONE);

        // getSerializableExtra returns null when the extra is missing, and getName below would
        // then throw, so every caller must put a SystemMessageBean under "message".
        message = (SystemMessageBean) getIntent().getSerializableExtra("message");
        mTvMessageTitle.setText(message.getName());
        // The creation time is shown as the raw string from the bean, with no date formatting.
        mTvTime.setText(message.getCreate_time());
        mTvMessage.setText(message.getIntro());
    }


    @OnClick(R.id.ll_delete)
    public void onViewClicked() {
    }

    /**
     * Shows a dialog that asks to confirm deletion of the message with the given id; the dialog's
     * own two buttons handle cancel and confirm.
     */
    public void showDeleteDialog(final String id) {
        //1.拿到要显示的View:现获取自定义的dialog布局
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflating with a null parent drops the root's layout params, so the width and height are
        // set on the dialog window further down instead.
        View customView = inflater.inflate(R.layout.delete_dialog_layout, null);
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(customView);
        // A transparent window background lets the custom layout's own shape show in place of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        //2.显示Dialog
        dialog.show();//3.得到加载view的布局参数
        // The window attributes are changed after show() and applied by setAttributes. Example: on
        // a screen 1080 pixels wide, the width is (int)(1080 * 0.7) = 756 pixels, and the height
        // wraps the content.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();//4.改变内容的宽高
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(activity) * 0.7);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // A touch outside the dialog does not close it, so the two buttons are the on-screen ways
        // to dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setAttributes(layoutParams);
        TextView mTvCancle = customView.findViewById(R.id.tv_cancle);
        TextView mTvToastTitle = customView.findViewById(R.id.tv_toast_title);
        TextView mTvToastContent = customView.findViewById(R.id.tv_toast_content);
        TextView mTvCommit = customView.findViewById(R.id.tv_commit);
        // The title and the question are fixed strings written into the inflated layout's views.
        mTvToastTitle.setText("\u6e29\u99a8\u63d0\u793a");
        mTvToastContent.setText("\u786e\u5b9a\u8981\u5220\u9664\u5417?");
        mTvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }

        });
        mTvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete request runs asynchronously, and the dialog is dismissed at once
                // below without waiting for it; the toast appears only when MySubscriber reports
                // success.
                new UserApi().deleteMessage(id).subscribe(new MySubscriber<Object>(activity) {
                    @Override
                    public void onSuccess(BaseRsp<Object> result) {
                        Toast.makeText(activity, "\u5220\u9664\u6210\u529f", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(BaseRsp<Object> result) {
                    }
                });
                dialog.dismiss();
            }
        });
    }
}
