/*
 * Declares the callbacks an address screen implements: the address list as plain AddressBean
 * items, the results of save, delete and set-default actions as raw BaseRsp, and message and
 * failure text as strings.
 */
package com.galtadex.huanghk.mvp.contract;

import com.galtadex.huanghk.base.BaseView;
import com.galtadex.huanghk.http.bean.shop.AddressBean;
import com.galtadex.huanghk.http.response.BaseRsp;

import java.util.List;

/**
 * Describe:地址
 */

public class AddressContract {
    public interface AddressView extends BaseView<BaseRsp> {
        void showResult(BaseRsp rsp);
        void showMsg(String msg);
        void showAddresses(List<AddressBean> datas);
        void showDeleteResult(BaseRsp rsp);
        void showSaveResult(BaseRsp rsp);
        void showDefaultResult(BaseRsp rsp);
        void showFailure(String msg);
    }
}
