/*
 * Declares the integral-detail view callbacks: a first page and later pages of IntegralBean lists
 * wrapped in BaseRsp, each with its own method, plus an error message.
 */
package com.galtadex.huanghk.mvp.contract;

import com.galtadex.huanghk.base.BaseView;
import com.galtadex.huanghk.http.response.BaseRsp;
import com.galtadex.huanghk.ui.mine.myinfo.IntegralBean;

import java.util.List;

/**
 * Describe:积分明细
 */

public class IntegralContract {
    public interface IntegralView extends BaseView<BaseRsp> {
        void showIntegralList(BaseRsp<List<IntegralBean>> datas);
        void showIntegralError(String msg);
        void showMoreIntegral(BaseRsp<List<IntegralBean>> datas);

    }
}
