package com.galtadex.huanghk.mvp.contract;

import com.galtadex.huanghk.base.BaseView;
import com.galtadex.huanghk.http.bean.shop.LogisticsBean;
import com.galtadex.huanghk.http.bean.shop.MyOrderBean;
import com.galtadex.huanghk.http.bean.shop.ResponseAlipayInfo;
import com.galtadex.huanghk.http.bean.shop.WxPayOrderInfo;
import com.galtadex.huanghk.http.response.BaseRsp;

/**
 * Describe:订单详情
 */

public class OrderDetailContract {
    /**
     * Alipay and WeChat payment each have a typed result callback and share showPayError.
     * Receiving has its own result and error pair.
     */
    public interface OrderDetailView extends BaseView<BaseRsp> {
        void showOrder(MyOrderBean order);
        void showMsg(String msg);
        void showActionResult(BaseRsp rsp);
        void showLogistics(BaseRsp<LogisticsBean> result);
        void showRefundResult(BaseRsp rsp);
        void showAlipayInfo(BaseRsp<ResponseAlipayInfo> result);
        void showWxPayInfo(BaseRsp<WxPayOrderInfo> result);
        void showPayError(String msg);
        void showReceiveResult(BaseRsp rsp);
        void showReceiveError(String msg);
        void showWxPayError(String msg);
    }
}
