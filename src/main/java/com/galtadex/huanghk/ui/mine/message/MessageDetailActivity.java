/*
 * Shows one message passed in by its launcher and lets the user delete it after confirming in a
 * dialog. initViews reads the message from the intent and fills the title, time and body views.
 * The delete row's click, wired by the view binder, calls onViewClicked, which opens the dialog
 * with the message id. Confirming sends the delete request and closes the dialog without waiting
 * for the reply.
 */
package com.galtadex.huanghk.ui.mine.message;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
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
import com.galtadex.huanghk.http.response.MessageListRsp;
import com.galtadex.huanghk.utils.ScreenUtils;

public class MessageDetailActivity extends BaseActivity {

    @Bind(R.id.btn_goUser)
    ImageView mBtnGoUser;
    @Bind(R.id.go_back)
    RelativeLayout mGoBack;
    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.ll_delete)
    LinearLayout mLlDelete;
    @Bind(R.id.ll_nickname)
    RelativeLayout mLlNickname;
    @Bind(R.id.ll_right)
    LinearLayout mLlRight;
    @Bind(R.id.rl_toolbar)
    RelativeLayout mRlToolbar;
    @Bind(R.id.tv_message)
    TextView mTvMessage;
    @Bind(R.id.tv_message_title)
    TextView mTvMessageTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Set once in initViews and read again for its id when the delete row is clicked.
     */
    private MessageListRsp.DataBean message;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("我的消息");

       // Requires the launching intent to carry a serializable MessageListRsp.DataBean under the
       // "message" key. The next lines dereference it without a null check.
       message = (MessageListRsp.DataBean) getIntent().getSerializableExtra("message");
        mTvMessageTitle.setText(message.getTitle());
        mTvTime.setText(message.getCreate_time());
        mTvMessage.setText(message.getIntro());
    }

    @OnClick(R.id.ll_delete)
    public void onViewClicked() {
        showDeleteDialog(message.getId());
    }



    public void showDeleteDialog(String id) {
        final Dialog dialog;
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.delete_dialog_layout, null);
        dialog = new Dialog(activity);
        dialog.setContentView(dialogView);
        // A transparent window background leaves only the inflated layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        dialog.show();

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The width is 70% of the screen width, truncated to an int. On a 1080 px screen the
        // dialog is 756 px wide, and its height follows the content.
        params.width = (int) (ScreenUtils.getScreenWidth(activity) * 0.7); //设置宽度
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Touching outside does not dismiss the dialog, so it closes through its buttons or the
        // back key.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setAttributes(params);
        TextView tv_cancle = dialogView.findViewById(R.id.tv_cancle);
        TextView tvTitle = dialogView.findViewById(R.id.tv_toast_title);
        TextView tvContent = dialogView.findViewById(R.id.tv_toast_content);
        TextView tv_ok = dialogView.findViewById(R.id.tv_commit);
        tvTitle.setText("温馨提示");
        tvContent.setText("确定要删除吗?");
        //取消按钮
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //确认按钮
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Success only shows a toast, and the failure override is empty.
                new UserApi().deleteMessage(id).subscribe(new MySubscriber<Object>(activity) {
                    @Override
                    public void onSuccess(BaseRsp<Object> response) {
                        Toast.makeText(activity,"删除成功",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(BaseRsp<Object> response) {

                    }
                });
                // The dialog closes right after the request is subscribed, before any reply
                // arrives.
                dialog.dismiss();
            }
        });
    }
}
