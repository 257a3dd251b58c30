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
     * Alipay and WeChat payment each have a typed result callback and an error callback of their
     * own. The other actions report failures through showOrderError.
     */
    public interface OrderDetailView extends BaseView<BaseRsp> {
        void showOrder(MyOrderBean order);
        void showMsg(String msg);
        void showActionResult(BaseRsp rsp);
        void showLogistics(BaseRsp<LogisticsBean> result);
        void showReceiveResult(BaseRsp rsp);
        void showAlipayInfo(BaseRsp<ResponseAlipayInfo> result);
        void showWxPayInfo(BaseRsp<WxPayOrderInfo> result);
        void showOrderError(String msg);
        void showCancelResult(BaseRsp rsp);
        void showAlipayError(String msg);
        void showWxPayError(String msg);
    }
}
