/*
 * Declares the order-info view callbacks: the order info wrapped in BaseRsp and a message string,
 * plus a list of AddressBean and a single AddressBean, the last two delivered unwrapped.
 */
package com.galtadex.huanghk.mvp.contract;

import com.galtadex.huanghk.base.BaseView;
import com.galtadex.huanghk.http.bean.shop.AddressBean;
import com.galtadex.huanghk.http.bean.shop.OrderInfoBean;
import com.galtadex.huanghk.http.response.BaseRsp;

import java.util.List;

/**
 * Describe:订单信息
 */

public class OrderInfoContract {
    public interface OrderInfoView extends BaseView<BaseRsp> {
        void showOrderInfo(BaseRsp<OrderInfoBean> result);
        void showMsg(String msg);
        void showAddresses(List<AddressBean> datas);
        void showAddress(AddressBean bean);
    }
}
