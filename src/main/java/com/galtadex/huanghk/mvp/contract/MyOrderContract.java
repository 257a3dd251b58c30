package com.galtadex.huanghk.mvp.contract;

import com.galtadex.huanghk.base.BaseView;
import com.galtadex.huanghk.http.bean.shop.MyOrderBean;
import com.galtadex.huanghk.http.response.BaseRsp;

import java.util.List;

/**
 * Describe:我的订单
 */

public class MyOrderContract {
    /**
     * Listing has a first and a more callback. Delete and cancel each get the raw BaseRsp.
     */
    public interface MyOrderView extends BaseView<BaseRsp> {
        void showOrders(BaseRsp<List<MyOrderBean>> datas);
        void showMsg(String msg);
        void showMoreOrders(BaseRsp<List<MyOrderBean>> datas);
        void showDeleteResult(BaseRsp rsp);
        void showCancelResult(BaseRsp rsp);
    }
}
