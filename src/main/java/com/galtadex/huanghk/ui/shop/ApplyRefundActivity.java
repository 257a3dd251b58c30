/*
 * Lets the user type a refund reason for an order, confirm it in a dialog and send it to the
 * server. initViews reads the order number from the "id" extra and attaches a watcher that shows
 * the running length against a limit of 60 and trims input beyond it. Pressing the submit button
 * checks that both the reason and the order number are non-empty, then showCancelDialog asks for
 * confirmation. Its confirm button calls submitRefund, which posts orderNo and reason and closes
 * the activity once a response arrives.
 */
package com.galtadex.huanghk.ui.shop;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galtadex.huanghk.R;
import com.galtadex.huanghk.api.OrderPayApi;
import com.galtadex.huanghk.base.BaseActivity;
import com.galtadex.huanghk.http.response.BaseRsp;
import com.galtadex.huanghk.utils.ScreenUtils;
import com.galtadex.huanghk.utils.ToastHelper;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class ApplyRefundActivity extends BaseActivity {

    @Bind(R.id.et_cancel_why)
    EditText etCancelWhy;
    @Bind(R.id.bt_cancel_apply)
    Button btCancelApply;
    @Bind(R.id.Refund_Instructions)
    TextView RefundInstructions;
    @Bind(R.id.tv_size)
    TextView tvSize;
    /**
     * Captured from the edit text in onViewClicked and read by submitRefund, so the request sends
     * the text as it was when the button was pressed; null until then.
     */
    private String reason;
    /**
     * May be null when the intent has no "id" extra, which onViewClicked checks before any dialog
     * is shown.
     */
    private String orderNo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_refund;
    }

    @Override
    protected void initViews() {
        orderNo = getIntent().getStringExtra("id");
        setToolbarTitle("申请退款");
        etCancelWhy.addTextChangedListener(new TextWatcher() {
            private CharSequence lastText;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Keeps a reference to s; afterTextChanged uses its length for both the counter
                // and the limit check.
                lastText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = etCancelWhy.getSelectionStart();
                selectionEnd = etCancelWhy.getSelectionEnd();
                // Counter text such as 45/60.
                tvSize.setText(lastText.length() + "/" + 60);

                if (lastText.length() > 60) {
                    ToastHelper.showToast(getApplicationContext(), "你输入的字数已经超过了限制！");
                    // With a collapsed caret at 61 in a 61-character text, delete(60, 61) removes
                    // the one character just before the caret.
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    // setText runs this watcher again with the shortened content.
                    etCancelWhy.setText(s);
                    etCancelWhy.setSelection(tempSelection);
                }
            }
        });
    }

    @OnClick(R.id.bt_cancel_apply)
    public void onViewClicked() {
        reason = etCancelWhy.getText().toString();
        if ("".equals(reason)) {
            ToastHelper.showToast(this, "请填写退款原因");
            return;
        }
        if (orderNo == null || "".equals(orderNo)) {
            ToastHelper.showToast(this, "id为空");
        } else {
            showCancelDialog();
        }

    }

    /**
     * The dialog is 70% of the screen width, e.g. 756 px on a 1080 px wide screen, with content
     * height. Touches outside do not close it; cancel only closes it, and confirm submits and then
     * closes.
     */
    public void showCancelDialog() {
        final View dialogView = LayoutInflater.from(this).inflate(
                R.layout.delete_dialog_layout, null);
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(dialogView);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        // The attributes are changed after show() and written back with setAttributes so the new
        // width takes effect.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (ScreenUtils.getScreenWidth(this) * 0.7);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setAttributes(params);
        TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_cancle);
        TextView tvToastTitle = (TextView) dialogView.findViewById(R.id.tv_toast_title);
        TextView tvToastContent = (TextView) dialogView.findViewById(R.id.tv_toast_content);
        TextView tvCommit = (TextView) dialogView.findViewById(R.id.tv_commit);
        tvToastTitle.setText("温馨提示");
        tvToastContent.setText("确定申请取消吗?");

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is started before the dismiss; its result arrives later in the
                // subscriber, independent of the dialog.
                submitRefund();
                dialog.dismiss();
            }
        });
    }

    /**
     * Sends orderNo and reason as a map to submitOrderSuggestion. Any error shows the failure
     * toast; any emitted response, whatever its content, shows the success toast and finishes the
     * activity.
     */
    public void submitRefund() {
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("reason", reason);
        new OrderPayApi().submitOrderSuggestion(map).subscribe(new Subscriber<BaseRsp<Object>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                showToast("申请提交失败");
            }

            @Override
            public void onNext(BaseRsp<Object> baseRsp) {
                handleResponse(baseRsp);
            }

            public void handleResponse(BaseRsp<Object> data) {
                showToast("申请提交成功");
                finish();
            }
        });
    }
}
