/*
 * Fetches a page of special goods or scenic tickets through ShopGoodsApi for the shop list view.
 * Both load methods build a RequestBean with one must term filter, an ascending sort on the sort
 * column, a page size of 10, a resource name and the page number. The bool query is serialised to
 * JSON first, and the bean holding that string is serialised again under the service key of a map.
 * A successful response goes to a first-page callback for page 1 or below and to a more callback
 * otherwise; other outcomes become a message.
 */
package com.galtadex.huanghk.shop;

import com.galtadex.huanghk.base.BasePresenter;
import com.galtadex.huanghk.http.bean.shop.RequestBean;
import com.galtadex.huanghk.http.bean.shop.ShopGoodsInfo;
import com.galtadex.huanghk.http.bean.shop.ShopTicketInfo;
import com.galtadex.huanghk.http.response.BaseRsp;
import com.galtadex.huanghk.mvp.contract.ShopListContract;
import com.galtadex.huanghk.api.ShopGoodsApi;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * Describe:商城 presenter
 */

public class ShopPresenter extends BasePresenter<ShopListContract.ShopListView> {
    private String tag = ShopPresenter.class.getSimpleName();

    private ShopGoodsApi api = new ShopGoodsApi();
    /**
     * 加载后台返回的一页数据
     */
    public void loadSpecialPage(String productType, final int currentPage) {
        //要过滤的条件查询的值
        RequestBean.Term term = new RequestBean.Term();
        // Only product_type is set here. The default Gson omits null fields, so a null productType
        // leaves the term without a filter value.
        term.product_type = productType;
        RequestBean.TermClause termClause = new RequestBean.TermClause();
        termClause.term = term;
        List<RequestBean.TermClause> must = new ArrayList<>();
        must.add(termClause);
        //根据查询的条件封装
        RequestBean.BoolQuery boolQuery = new RequestBean.BoolQuery();
        boolQuery.must = must;
        RequestBean.SortRule sortRule = new RequestBean.SortRule();
        sortRule.column = "sort";
        sortRule.rule = "asc";
        List<RequestBean.SortRule> sort = new ArrayList<>();
        sort.add(sortRule);
        //发送请求的实体类
        RequestBean bean = new RequestBean();
        bean.page_size = 10;
        bean.resource_name = "special_info";
        Gson gson = new Gson();
        // query holds a JSON string, so the outer toJson below escapes it as a string inside the
        // service JSON rather than nesting it as an object.
        bean.query = gson.toJson(boolQuery);
        bean.sort = sort;
        bean.current_page = currentPage;
        Map<String, String> map = new HashMap<>();
        // The entire request travels as one JSON string under the single service key.
        map.put("service", gson.toJson(bean));
        addSubscription(api.getGoodsList(map).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors reach the view only as message text, with a prefix that tells this path
                // apart from the ticket path.
                view.showMsg("getOnePageSpecialList faild" + e.toString());
            }

            @Override
            public void onNext(Object listBaseRsp) {
                // The untyped item is cast to raw BaseRsp and passed to the typed parameter
                // through an unchecked conversion; the list element type is not checked here.
                handleSpecialRsp((BaseRsp) listBaseRsp);
            }

            public void handleSpecialRsp(BaseRsp<List<ShopGoodsInfo>> rsp) {
                // A null response and one whose isSuccess is false both end in the same failure
                // message.
                if (rsp != null && rsp.isSuccess()) {
                    // currentPage is final so this anonymous class can read it. Page 1 or 0 calls
                    // showGoodsPage, and page 2 or higher calls showMoreGoods.
                    if (currentPage > 1) {
                        view.showMoreGoods(rsp);
                    } else {
                        view.showGoodsPage(rsp);
                    }
                }else{
                    view.showMsg("getOnePageSpecialList is faild");
                }
            }
        }));
    }

    /**
     * 加载后台返回的一页数据（景点门票）
     */
    public void loadTicketPage(final int currentPage) {
        //要过滤的条件查询的值
        RequestBean.Term term = new RequestBean.Term();
        // Filters on upper_down equal to Y rather than on a product type; sorting and paging match
        // loadSpecialPage.
        term.upper_down = "Y";
        RequestBean.TermClause termClause = new RequestBean.TermClause();
        termClause.term = term;
        List<RequestBean.TermClause> must = new ArrayList<>();
        must.add(termClause);
        //根据查询的条件封装
        RequestBean.BoolQuery boolQuery = new RequestBean.BoolQuery();
        boolQuery.must = must;
        RequestBean.SortRule sortRule = new RequestBean.SortRule();
        sortRule.column = "sort";
        sortRule.rule = "asc";
        List<RequestBean.SortRule> sort = new ArrayList<>();
        sort.add(sortRule);
        //发送请求的实体类
        RequestBean bean = new RequestBean();
        bean.page_size = 10;
        // Targets tourism_product, where loadSpecialPage targets special_info.
        bean.resource_name = "tourism_product";
        Gson gson = new Gson();
        bean.query = gson.toJson(boolQuery);
        bean.sort = sort;
        bean.current_page = currentPage;
        Map<String, String> map = new HashMap<>();
        map.put("service", gson.toJson(bean));
        // Sent through getTicketList instead of getGoodsList, with the same single service entry.
        addSubscription(api.getTicketList(map).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.showMsg("getOnePageTicketList faild" + e.toString());
            }

            @Override
            public void onNext(Object listBaseRsp) {
                handleTicketRsp((BaseRsp) listBaseRsp);
            }

            public void handleTicketRsp(BaseRsp<List<ShopTicketInfo>> rsp) {
                if (rsp != null && rsp.isSuccess()) {
                    // Follows the same page rule as the goods path: page 1 or below shows a first
                    // page, and later pages go to showMoreTickets.
                    if (currentPage > 1) {
                        view.showMoreTickets(rsp);
                    } else {
                        view.showTicketPage(rsp);
                    }
                }else{
                    view.showMsg("getOnePageTicketList is faild");
                }
            }
        }));
    }
}
