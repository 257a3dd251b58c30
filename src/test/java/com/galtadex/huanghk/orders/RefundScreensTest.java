package com.galtadex.huanghk.orders;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.galtadex.huanghk.R;
import com.galtadex.huanghk.ui.shop.ApplyRefundActivity;
import com.galtadex.huanghk.ui.shop.RefundInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * ApplyRefundActivity and RefundInfoActivity: declared, started by nothing in the app (the refund
 * request runs through the order detail's dialog), so they are opened here directly.
 */
public class RefundScreensTest extends OrdersTestBase {

    @Test
    public void bothOpenWithTheirLayouts() {
        ApplyRefundActivity apply = Robolectric.buildActivity(ApplyRefundActivity.class, new Intent().putExtra("id", "1")).setup().get();
        assertEquals("申请退款", text(apply, R.id.tv_title));
        assertEquals("0/60", text(apply, R.id.tv_size));
        assertEquals("提交申请", text(apply, R.id.bt_cancel_apply));
        RefundInfoActivity info = Robolectric.buildActivity(RefundInfoActivity.class).setup().get();
        assertEquals("退款详情", text(info, R.id.tv_title));
    }
}
