/*
 * Declares the shop list view with separate goods and ticket callbacks, each split into a
 * first-page method and a more method. ShopPresenter calls the more method for any page above 1.
 */
package com.galtadex.huanghk.mvp.contract;

import com.galtadex.huanghk.base.BaseView;
import com.galtadex.huanghk.http.bean.shop.ShopGoodsInfo;
import com.galtadex.huanghk.http.bean.shop.ShopTicketInfo;
import com.galtadex.huanghk.http.response.BaseRsp;

import java.util.List;

/**
 * Describe:商城 列表相关
 */

public class ShopListContract {
    public interface ShopListView extends BaseView<BaseRsp> {
        void showGoodsPage(BaseRsp<List<ShopGoodsInfo>> result);
        void showMsg(String msg);
        void showMoreGoods(BaseRsp<List<ShopGoodsInfo>> datas);
        void showTicketPage(BaseRsp<List<ShopTicketInfo>> result);
        void showMoreTickets(BaseRsp<List<ShopTicketInfo>> datas);
    }
}
