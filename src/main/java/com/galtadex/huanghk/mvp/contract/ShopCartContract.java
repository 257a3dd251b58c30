/*
 * Declares the cart view callbacks for the cart contents, delete results, messages and quantity
 * changes on a row.
 */
package com.galtadex.huanghk.mvp.contract;

import com.galtadex.huanghk.base.BaseView;
import com.galtadex.huanghk.http.bean.shop.ShopCartBean;
import com.galtadex.huanghk.http.response.BaseRsp;

import java.util.List;

public class ShopCartContract {
    public interface ShopCartView extends BaseView<BaseRsp> {
        /**
         * The cart list arrives inside two BaseRsp layers, so the view must unwrap twice to reach
         * the List.
         */
        void showCart(BaseRsp<BaseRsp<List<ShopCartBean>>> datas);
        void showDeleteResult(BaseRsp rsp);
        void showMsg(String msg);
        /**
         * number is the row's new quantity, passed as a String.
         */
        void showCartAction(BaseRsp rsp, String number);
    }
}
