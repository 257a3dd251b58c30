/*
 * Declares a minimal view that receives either a raw BaseRsp result or a message string.
 */
package com.galtadex.huanghk.mvp.contract;

import com.galtadex.huanghk.base.BaseView;
import com.galtadex.huanghk.http.response.BaseRsp;

/**
 * Describe:通用结果接口
 */

public class GenericContract {
    public interface ResultView extends BaseView<BaseRsp> {
        void showResult(BaseRsp rsp);
        void showMsg(String msg);
    }
}
