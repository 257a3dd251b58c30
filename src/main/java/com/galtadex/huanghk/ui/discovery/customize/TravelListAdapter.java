/*
 * Shows a list of message entries, each row giving a title, creation time and intro, and lets the
 * user delete a row through a confirmation dialog. convert passes every row to bindItem, whose
 * delete area opens showDeleteDialog for that row's bean. Confirming sends a delete request with
 * the bean's id. Only when that request reports success is the bean removed from the adapter's
 * data and the list redrawn.
 */
package com.galtadex.huanghk.ui.discovery.customize;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtadex.huanghk.R;
import com.galtadex.huanghk.http.MySubscriber;
import com.galtadex.huanghk.http.response.BaseRsp;
import com.galtadex.huanghk.http.response.MessageListRsp;
import com.galtadex.huanghk.service2.UserApi;
import com.galtadex.huanghk.utils.ScreenUtils;

public class TravelListAdapter extends BaseQuickAdapter<MessageListRsp.DataBean, BaseViewHolder> {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_message)
    TextView mTvMessage;
    @Bind(R.id.ll_delete)
    LinearLayout mLlDelete;
    /**
     * Used to inflate the dialog layout, size the dialog from the screen width, create the request
     * subscriber and show the toast.
     */
    Context context;

    @Override
    protected void convert(BaseViewHolder viewHolder, MessageListRsp.DataBean item) {
        bindItem(viewHolder, item);

    }

    public TravelListAdapter(Context context) {
        // Every row is inflated from this single item layout.
        super(R.layout.item_message_list);
        this.context = context;
    }

    /**
     * The click listener captures this row's bean, so the dialog always deletes the entry the
     * tapped row was bound to.
     */
    protected void bindItem(BaseViewHolder viewHolder, final MessageListRsp.DataBean bean) {
        viewHolder.setText(R.id.tv_title, bean.getTitle());
        viewHolder.setText(R.id.tv_time, bean.getCreate_time());
        viewHolder.setText(R.id.tv_message, bean.getIntro());
        viewHolder.getView(R.id.ll_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog(bean);
            }
        });

    }

    /**
     * Builds a fresh dialog on each call, so tapping delete again opens another dialog.
     */
    public void showDeleteDialog(final MessageListRsp.DataBean bean) {
        //加载dialog弹框中显示的布局文件
        View deleteViews = LayoutInflater.from(context).inflate(R.layout.delete_dialog_layout, null);
        //创建dialog对象，并将第一步布局填充到dialog中
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(deleteViews);
        //去掉dialog边框
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        //获取当前dialog对象的布局参数
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The dialog width is 70% of the screen width, truncated to int; for a 1080-pixel-wide
        // screen that is 756 pixels.
        params.width = (int) (ScreenUtils.getScreenWidth(context) * 0.7);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Only the cancel or confirm buttons close the dialog, not a tap outside it.
        dialog.setCanceledOnTouchOutside(false);
        // Writes the edited width and height back to the already shown window so the new size
        // takes effect.
        dialog.getWindow().setAttributes(params);
        TextView tvCancle = deleteViews.findViewById(R.id.tv_cancle);
        TextView titleTV = deleteViews.findViewById(R.id.tv_toast_title);
        TextView contentTV = deleteViews.findViewById(R.id.tv_toast_content);
        TextView tvConfirm = deleteViews.findViewById(R.id.tv_commit);
        titleTV.setText("温馨提示");
        contentTV.setText("确定要删除吗?");
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new UserApi().deleteMessage(bean.getId()).subscribe(new MySubscriber<Object>(context) {
                    @Override
                    public void onSuccess(BaseRsp<Object> baseRsp) {
                        // The bean is removed by equality from the adapter's list, and
                        // notifyDataSetChanged then rebinds every visible row.
                        getData().remove(bean);
                        notifyDataSetChanged();
                        Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(BaseRsp<Object> baseRsp) {

                    }
                });
                // The dialog closes as soon as the request is subscribed, without waiting for the
                // response.
                dialog.dismiss();
            }
        });
    }

}
