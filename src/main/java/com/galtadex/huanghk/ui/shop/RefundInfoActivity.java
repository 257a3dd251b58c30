/*
 * Shows the refund details screen by supplying the activity_refund_info layout and setting the
 * toolbar title in initViews.
 */
package com.galtadex.huanghk.ui.shop;

import com.galtadex.huanghk.R;
import com.galtadex.huanghk.base.BaseActivity;

public class RefundInfoActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_info;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("退款详情");
    }
}
