/*
 * Wraps the tour endpoints of the wap API service as RxJava Observables that do network work on
 * the IO pool and deliver on the main thread. The list calls send a single "service" field holding
 * a JSON request. loadScenicSpots builds that JSON itself with Gson, while loadRaiders and
 * loadTravelLines expect the caller to pass it ready-made. The custom-route and search calls send
 * plain fields instead.
 */
package com.galtadex.huanghk.service2;

import android.util.Log;

import com.galtadex.huanghk.http.ApiService;
import com.galtadex.huanghk.http.RetrofitClient;
import com.galtadex.huanghk.http.bean.home.HomeSearchBean;
import com.galtadex.huanghk.http.bean.home.RaidersListBean;
import com.galtadex.huanghk.http.bean.home.ScenicSpotBean;
import com.galtadex.huanghk.http.bean.shop.RequestBean;
import com.galtadex.huanghk.http.response.HomeRsp;
import com.galtadex.huanghk.http.response.TravelLineCustomRsp;
import com.galtadex.huanghk.http.response.TravelLineRsp;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * 旅游服务
 */
public class TourApi {
    /**
     * 首页导览
     */
    public Observable<HomeRsp> loadHome(){
        // Takes no arguments; the home data comes back as a HomeRsp rather than wrapped in
        // BaseRsp.
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .getHomeIndex()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    /**
     * 风景区列表
     */
    public Observable<ScenicSpotBean> loadScenicSpots(int currentPage,int pageSize){
        // Filters to records with language Chinese and is_recommend Y; the term is wrapped in a
        // clause so it can sit in the bool query's must list.
        RequestBean.Term termFilter = new RequestBean.Term();
        termFilter.language = "Chinese";
        termFilter.is_recommend = "Y";
        RequestBean.TermClause termClause = new RequestBean.TermClause();
        termClause.term = termFilter;



        List<RequestBean.TermClause> boolClauseList = new ArrayList<>();
        boolClauseList.add(termClause);
        RequestBean.BoolQuery boolQuery = new RequestBean.BoolQuery();
        boolQuery.must = boolClauseList;


        // Orders results by the no column ascending.
        RequestBean.SortRule sortRule = new RequestBean.SortRule();
        sortRule.column = "no";
        sortRule.rule = "asc";
        List<RequestBean.SortRule> sortRuleList = new ArrayList<>();
        sortRuleList.add(sortRule);


        RequestBean requestBean = new RequestBean();
        requestBean.page_size = pageSize;
        requestBean.resource_name = "scenic_spot_info";
        // The query is serialised separately, so it travels as a JSON string nested inside the
        // outer JSON rather than as an object.
        requestBean.query = new Gson().toJson(boolQuery);
        requestBean.sort = sortRuleList;
        requestBean.current_page = currentPage;

        Map<String, Object> param = new HashMap<>();
        // Example: loadScenicSpots(1, 10) sends service as JSON with page_size 10, current_page 1,
        // resource_name scenic_spot_info, the escaped query string and the sort list.
        param.put("service",new Gson().toJson(requestBean));
        Log.d("xxx",new Gson().toJson(requestBean));
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .getScenicSpots(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                ;

    }

    /**
     * 攻略列表
     */
    public Observable<RaidersListBean> loadRaiders(String service){

        // The caller supplies the complete service JSON; it is forwarded unchanged under the same
        // key loadScenicSpots uses.
        Map<String, Object> param = new HashMap<>();
        param.put("service",service);
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .getRaidersList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    /**
     * 旅游线路列表
     */
    public Observable<TravelLineRsp> loadTravelLines(String service){

        Map<String, Object> param = new HashMap<>();
        param.put("service",service);
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .getTravelLines(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    /**
     * 自定义旅游
     */
    public Observable<TravelLineCustomRsp> loadCustomTravelLines(String playStrength,String trafficType,String hotelType,int go_days,int go_numbers){

        // The two ints are autoboxed to Integer in the map; a null string argument is stored as a
        // null value, since HashMap permits it.
        Map<String, Object> param = new HashMap<>();
        param.put("play_strength",playStrength);
        param.put("traffic_type",trafficType);
        param.put("hotel_type",hotelType);
        param.put("go_days",go_days);
        param.put("go_numbers",go_numbers);
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .customizeLine(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    /**
     * 首页搜索
     */
    public Observable<HomeSearchBean> searchHome(int currentPage,int pageSize,String query){
        // Paging and the query text go to ApiService as separate arguments rather than inside a
        // service JSON.
        return RetrofitClient.getInstance()
                .createWapService(ApiService.class)
                .searchHome(currentPage,pageSize, query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }
}
