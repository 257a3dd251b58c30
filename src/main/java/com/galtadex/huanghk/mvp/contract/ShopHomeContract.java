/*
 * Declares the shop home view, which gets an unwrapped ShopHomeBean as its data and a string for
 * messages.
 */
package com.galtadex.huanghk.mvp.contract;

import com.galtadex.huanghk.base.BaseView;
import com.galtadex.huanghk.http.bean.shop.ShopHomeBean;
import com.galtadex.huanghk.http.response.BaseRsp;

/**
 * Describe:商城首页
 */

public class ShopHomeContract {
    public interface ShopHomeView extends BaseView<BaseRsp> {
        void showShopHome(ShopHomeBean result);
        void showMsg(String msg);
    }
}
