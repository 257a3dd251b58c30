/*
 * Builds the request for one page of system messages, sends it through SystemMessageApi and routes
 * the answer to the attached view. The filter is a flat String map turned into JSON and wrapped
 * under the single key "service". The subscription joins the base class's set, so detachView ends
 * it. A null or unsuccessful answer and a stream error all end in the same showMessageError text.
 */
package com.galtadex.huanghk.mvp.presenter;

import com.galtadex.huanghk.base.BasePresenter;
import com.galtadex.huanghk.http.response.BaseRsp;
import com.galtadex.huanghk.mvp.contract.SystemMessageContract;
import com.galtadex.huanghk.service2.SystemMessageApi;
import com.galtadex.huanghk.ui.mine.myinfo.SystemMessageBean;
import com.galtadex.huanghk.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * Presenter for the paged system_message_info list, reporting to SystemMessageView.
 */
public class MessageListPresenter extends BasePresenter<SystemMessageContract.SystemMessageView> {
    /**
     * One api instance per presenter, made when the presenter is created.
     */
    private SystemMessageApi api = new SystemMessageApi();

    /**
     * Page 1 replaces the list through showMessages, a later page is appended through
     * showMoreMessages. Pages hold 10 entries.
     */
    public void getMessageList(final int page) {
        Map<String, String> params = new HashMap<>();
        params.put("resource_name", "system_message_info");
        // The page goes in as text, e.g. 3 becomes "3".
        params.put("current_page", page + "");
        params.put("page_size", "10");
        Map<String, Object> sparams = new HashMap<>();
        // The whole filter travels as one JSON string under "service", not as separate parameters.
        sparams.put("service", JsonUtils.mapToJson(params));
        // Added through addSubscription, so detachView's clear unsubscribes it and no callback
        // reaches the view after that.
        addSubscription(api.getSystemMessages(sparams).subscribe(new Subscriber<BaseRsp<List<SystemMessageBean>>>() {
            @Override
            public void onNext(BaseRsp<List<SystemMessageBean>> rsp) {
                if (rsp != null && rsp.isSuccess()) {
                    // Only pages above 1 append: page 2 goes to showMoreMessages, while 1, 0 or a
                    // negative page replace the list.
                    if (page > 1) {
                        view.showMoreMessages(rsp);
                    } else {
                        view.showMessages(rsp);
                    }
                } else {
                    view.showMessageError("获取消息列表失败");
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Network and parsing failures show the same text as an unsuccessful answer, so
                // the view cannot tell them apart.
                view.showMessageError("获取消息列表失败");
            }
        }));
    }
}
