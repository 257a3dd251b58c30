/*
 * Loads one page of the user's point records through IntegralApi and tells the view whether the
 * page is the first one or a later one. The query map is JSON-encoded into a single "service"
 * entry before the request. The reply then decides between showIntegralList, showMoreIntegral and
 * showIntegralError.
 */
package com.galtadex.huanghk.shop;

import com.galtadex.huanghk.base.BasePresenter;
import com.galtadex.huanghk.http.response.BaseRsp;
import com.galtadex.huanghk.service2.IntegralApi;
import com.galtadex.huanghk.mvp.contract.IntegralContract;
import com.galtadex.huanghk.ui.mine.myinfo.IntegralBean;
import com.galtadex.huanghk.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class IntegralPresenter extends BasePresenter<IntegralContract.IntegralView> {
    private String tag = IntegralPresenter.class.getSimpleName();
    private IntegralApi api;

    public IntegralPresenter() {
        this.api = new IntegralApi();
    }

    /**
     * page is final because the anonymous subscriber reads it later to pick the callback. With
     * page 3, the query sends current_page "3" and page_size "10", and a success goes to
     * showMoreIntegral. Page 1, and also page 0 or a negative page, goes to showIntegralList.
     */
    public void getIntegralList(final int page) {
        Map<String, String> params = new HashMap<>();
        params.put("resource_name", "member_point_info");
        params.put("current_page", page + "");
        params.put("page_size", "10");

        // the query itself is sent JSON-encoded in the "service" field
        Map<String, Object> sparams = new HashMap<>();
        sparams.put("service", JsonUtils.mapToJson(params));
        addSubscription(api.getIntegralList(sparams).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((BaseRsp<List<IntegralBean>>) o);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Transport errors and refused replies show the same fixed message, and the
                // exception text is not passed on.
                view.showIntegralError("获取积分信息失败");
            }

            public void handleResponse(BaseRsp<List<IntegralBean>> rsp) {
                if (rsp!=null && rsp.isSuccess()) {
                    if (page > 1) {
                        view.showMoreIntegral(rsp);
                    } else {
                        view.showIntegralList(rsp);
                    }
                } else {
                    view.showIntegralError("获取积分信息失败");
                }
            }
        }));
    }
}
