/*
 * Declares the system message view callbacks: a first page and further pages of SystemMessageBean
 * lists in BaseRsp, each with its own method, plus an error message.
 */
package com.galtadex.huanghk.mvp.contract;

import com.galtadex.huanghk.base.BaseView;
import com.galtadex.huanghk.http.response.BaseRsp;
import com.galtadex.huanghk.ui.mine.myinfo.SystemMessageBean;

import java.util.List;

/**
 * Describe:系统消息
 */

public class SystemMessageContract {
    public interface SystemMessageView extends BaseView<BaseRsp> {
        void showMessages(BaseRsp<List<SystemMessageBean>> datas);
        void showMessageError(String msg);
        void showMoreMessages(BaseRsp<List<SystemMessageBean>> datas);
    }
}
