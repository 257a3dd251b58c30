/*
 * Defines the calls a presenter makes on its view: showing self info or an error message, a city,
 * a header image URL, and hiding the loading dialog.
 */
package com.galtadex.huanghk.ui.mine;

import com.galtadex.huanghk.base.BaseView;
import com.galtadex.huanghk.http.response.BaseRsp;
import com.galtadex.huanghk.http.response.SelfInfoRsp;

public interface MineContract {

    interface MinePresenter extends BaseView<BaseRsp> {
    }

    interface MineView extends BaseView<BaseRsp> {
        void showSelfInfo(BaseRsp<SelfInfoRsp> selfInfoBaseRsp);
        void showSelfInfoError(String errorMsg);
        void showCity(String city);
        void hideLoadingDialog();
        void showHeaderImage(String headImgUrl);
    }
}
