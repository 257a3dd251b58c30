/*
 * Binds each message to a row showing its title, time and intro, and lets the user delete it
 * through a confirmation dialog. Tapping a row's delete area calls showDeleteDialog for that row's
 * item. Confirming sends UserApi.deleteMessage, and once the server reports success the item is
 * removed from the adapter's data and the list is redrawn. MessageListActivity works out its next
 * page and skip offset from this data's size, so a deletion changes what it asks for next.
 */
package com.galtadex.huanghk.ui.mine.message;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtadex.huanghk.R;
import com.galtadex.huanghk.service2.UserApi;
import com.galtadex.huanghk.http.MySubscriber;
import com.galtadex.huanghk.http.response.BaseRsp;
import com.galtadex.huanghk.http.response.MessageListRsp;
import com.galtadex.huanghk.utils.ScreenUtils;

public class MessageListAdapter extends BaseQuickAdapter<MessageListRsp.DataBean,BaseViewHolder> {

    /**
     * Used to inflate and build the dialog, to read the screen width, to create the request
     * subscriber and to show the toast.
     */
    Context context;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_message)
    TextView mTvMessage;
    @Bind(R.id.ll_delete)
    LinearLayout mLlDelete;

    /**
     * Every row uses item_message_list; no initial data is given here, and the activity fills the
     * list.
     */
    public MessageListAdapter(Context context) {
        super(R.layout.item_message_list);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, final MessageListRsp.DataBean bean) {
        holder.setText(R.id.tv_title, bean.getTitle());
        holder.setText(R.id.tv_time, bean.getCreate_time());
        holder.setText(R.id.tv_message,bean.getIntro());
        // The listener is set again on each bind, so a recycled row deletes the item it shows now
        // and not one it showed earlier.
        holder.getView(R.id.ll_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog(bean);
            }
        });

    }
    /**
     * A new dialog is built for each tap. It cannot be closed by touching outside it, so only
     * cancel, confirm or the back key close it.
     */
    public void showDeleteDialog(final MessageListRsp.DataBean bean) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.delete_dialog_layout, null);

        final Dialog toastDialog = new Dialog(context);
        toastDialog.setContentView(layout);
        //去掉默认背景色
        toastDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        toastDialog.show();
        //设置宽度为屏幕的70%

        WindowManager.LayoutParams params=toastDialog.getWindow().getAttributes();
        // Width is 70% of the screen: a 1000-pixel-wide screen gives (int)(1000 * 0.7) = 700
        // pixels, and the height wraps the content.
        params.width= (int) (ScreenUtils.getScreenWidth(context)*0.7);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        toastDialog.setCanceledOnTouchOutside(false);
        toastDialog.getWindow().setAttributes(params);
        TextView tv_cancle = layout.findViewById(R.id.tv_cancle);
        TextView tv_toast_title = layout.findViewById(R.id.tv_toast_title);
        TextView tv_toast_content = layout.findViewById(R.id.tv_toast_content);
        TextView tv_commit = layout.findViewById(R.id.tv_commit);
        tv_toast_title.setText("温馨提示");
        tv_toast_content.setText("确定要删除吗?");
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toastDialog.dismiss();
            }
        });
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new UserApi is made for each deletion, and the bean captured by this dialog
                // call names the message to delete.
                new UserApi().deleteMessage(bean.getId())
                        .subscribe(new MySubscriber<Object>(context) {
                            @Override
                            public void onSuccess(BaseRsp<Object> value) {
                                // remove(bean) matches by equals against the adapter's list.
                                // notifyDataSetChanged redraws every row because no position is
                                // tracked here.
                                getData().remove(bean);
                                notifyDataSetChanged();
                                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                            }

                            // A failed deletion leaves the item in the list and shows nothing.
                            @Override
                            public void onFailure(BaseRsp<Object> value) {

                            }
                        });
                // Runs as soon as the request is sent, before any reply arrives.
                toastDialog.dismiss();
            }
        });
    }

}
