/*
 * Displays one category of articles as a paged list inside a pager tab, fetching 10 items per page
 * through RaidersPresenter. The category string from the arguments selects the JSON body that
 * buildRequestJson writes into requestJson, and requestData rebuilds that body from the current
 * page and hands it to the presenter. The first load waits until the tab is first shown, pull-down
 * refresh restarts at page 1, and scrolling to the bottom asks for the next page. showData appends
 * results to the adapter and moves page forward, and tapping a row opens RaidersDetailsActivity
 * with that row's id.
 */
package com.galtadex.huanghk.ui.Home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galtadex.huanghk.R;
import com.galtadex.huanghk.home.RaidersPresenter;
import com.galtadex.huanghk.base.BaseLazyFragment;
import com.galtadex.huanghk.http.bean.home.RaidersListBean;
import com.galtadex.huanghk.http.bean.shop.RaidersRequestBean;
import com.galtadex.huanghk.ui.Home.activity.RaidersDetailsActivity;
import com.galtadex.huanghk.ui.Home.adapter.RaidersFragmentAdapter;
import com.galtadex.huanghk.utils.LogUtils;
import com.galtadex.huanghk.utils.NetworkUtils;
import com.galtadex.huanghk.utils.ToastHelper;
import com.galtadex.huanghk.view.pullToRefresh.PullToRecyclerView;
import com.galtadex.huanghk.view.pullToRefresh.PullToRefreshBase;
import com.galtadex.huanghk.view.pullToRefresh.recyclerview.WrapRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 攻略界面
 * */
public class RaidersFragment extends BaseLazyFragment<RaidersPresenter, RaidersListBean>
        implements SwipeRefreshLayout.OnRefreshListener, PullToRefreshBase.OnPullListener {

    /**
     * Creates one tab page. The "type" argument picks the filter that buildRequestJson builds.
     * Any value other than "all", "is_recommend", "is_hot" or "is_buzz" leaves requestJson unset.
     */
    public static RaidersFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        RaidersFragment fragment = new RaidersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Category read from the arguments in onCreate; it is the only input that decides which
     * request body is built.
     */
    private String type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires arguments set as newInstance sets them. Reading the type here lets the request
        // body exist before the first visible load.
        type = getArguments().getString("type");
        Log.i("test", "===========>type " + type);

        buildRequestJson();
    }

    /**
     * Serialized request body; each call to buildRequestJson overwrites it with the current page
     * number baked in, so it goes stale once page changes.
     */
    private String requestJson;

    @Bind(R.id.pullToRecyclerView)
    PullToRecyclerView pullToRecyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private WrapRecyclerView recyclerView;
    private RaidersFragmentAdapter adapter;
    /**
     * Next page to request, starting at 1; onRefresh resets it and each successful showData adds
     * one, so after a load it names the page after the last one received.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Cleared when a page comes back shorter than pageSize and restored by onRefresh; it is passed
     * to setHasMoreData after each successful load.
     */
    private boolean hasMoreData = true;
    /**
     * Tells showData whether to empty the list before adding results: set by onRefresh, cleared by
     * onLoadMore, and false for the first load, which adds to an empty list.
     */
    private boolean refreshing;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated here directly from fragment_radiders rather than through
        // getLayoutId.
        View view = inflater.inflate(R.layout.fragment_radiders, container, false);
        ButterKnife.bind(this, view);
        if (createPresenter() != null) {
            presenter = createPresenter();
        }
        presenter.attachView(this, getActivity());
        recyclerView = (WrapRecyclerView) pullToRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefreshLayout.setOnRefreshListener(this);
        pullToRecyclerView.setOnRefreshListener(this);
        pullToRecyclerView.setScrollLoadEnabled(true);
        // The adapter is a field that outlives the view, so a recreated view gets the same adapter
        // and the rows loaded earlier.
        if (adapter == null) {
            adapter = new RaidersFragmentAdapter(getActivity(), R.layout.item_fragment_raiders);
        }
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void onStart() {
        super.onStart();
        if (adapter != null) {
            // Re-registered on each start; the click uses the adapter passed to the callback,
            // whose data list holds the DataBean rows.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    List<RaidersListBean.DataBean> data = adapter.getData();
                    if (data != null) {
                        Intent intent = new Intent(getActivity(), RaidersDetailsActivity.class);
                        intent.putExtra("id", data.get(position).getId());
                        startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    public void showData(RaidersListBean data) {
        super.showData(data);
        // The swipe spinner stops whatever the outcome; a failed response or one with a null body
        // leaves the list and page unchanged.
        swipeRefreshLayout.setRefreshing(false);
        if (data.isSuccess() && data.getData() != null) {
            // A pull-down refresh replaces the old rows instead of appending to them.
            if (refreshing) {
                adapter.getData().clear();
            }
            // With pageSize 10, a full page of 10 keeps hasMoreData true; a page of 4 sets it
            // false, so setHasMoreData below reports the end.
            if (data.getData().size() < pageSize) {
                hasMoreData = false;
            }
            adapter.addData(data.getData());
            adapter.notifyDataSetChanged();
            // page advances only here, so a failed request asks for the same page again on the
            // next pull.
            page += 1;
            pullToRecyclerView.onPullDownRefreshComplete();
            pullToRecyclerView.onPullUpRefreshComplete();
            pullToRecyclerView.setHasMoreData(hasMoreData);
        }
    }

    @Override
    public void showError(String msg) {
        // Stops the swipe spinner and the load-more indicator and shows a generic retry toast;
        // page and the list keep their values.
        super.showError(msg);
        swipeRefreshLayout.setRefreshing(false);
        pullToRecyclerView.onPullUpRefreshComplete();
        ToastHelper.showToast(getActivity(), "请稍后重试");
    }

    /**
     * When offline, the indicators stop and a toast is shown; page and refreshing keep their values.
     */
    private void requestData() {
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            // 用当前页码重新拼装请求参数
            buildRequestJson();
            presenter.loadRaiders(requestJson);
        } else {
            swipeRefreshLayout.setRefreshing(false);
            pullToRecyclerView.onPullUpRefreshComplete();
            ToastHelper.showToast(getActivity(), getString(R.string.network_error_string));
        }
    }

    /**
     * 根据类型拼装请求参数
     * */
    private void buildRequestJson() {
        // The "all" body carries only resource name, page and page size; no query filter is added.
        if ("all".equals(type)) {
            Map<String, Object> requestMap = new HashMap<>();
            requestMap.put("resource_name", "travel_info");
            requestMap.put("current_page", page);
            requestMap.put("page_size", pageSize);
            requestJson = new Gson().toJson(requestMap);
            LogUtils.logInfo(tag, "===========>>  " + requestJson);
        } else if ("is_recommend".equals(type)) {
            RaidersRequestBean.Term termFilter = new RaidersRequestBean.Term();
            termFilter.is_recommend = "Y";
            RaidersRequestBean.TermClause termClause = new RaidersRequestBean.TermClause();
            termClause.term = termFilter;
            List<RaidersRequestBean.TermClause> list = new ArrayList<>();
            list.add(termClause);
            RaidersRequestBean.BoolQuery boolQuery = new RaidersRequestBean.BoolQuery();
            boolQuery.must = list;
            // 请求
            Map<String, Object> requestMap = new HashMap<>();
            requestMap.put("resource_name", "travel_info");
            requestMap.put("current_page", page);
            requestMap.put("page_size", pageSize);
            // The query is serialized to its own JSON string before it goes into the map, so the
            // outer body holds it as an escaped string value, not as a nested object.
            requestMap.put("query", new Gson().toJson(boolQuery));
            requestJson = new Gson().toJson(requestMap);
            LogUtils.logInfo(tag, "===========>>  " + requestJson);
        } else if ("is_hot".equals(type)) {
            RaidersRequestBean.Term termFilter = new RaidersRequestBean.Term();
            termFilter.is_hot = "Y";
            RaidersRequestBean.TermClause termClause = new RaidersRequestBean.TermClause();
            termClause.term = termFilter;
            List<RaidersRequestBean.TermClause> list = new ArrayList<>();
            list.add(termClause);
            RaidersRequestBean.BoolQuery boolQuery = new RaidersRequestBean.BoolQuery();
            boolQuery.must = list;
            // 请求
            Map<String, Object> requestMap = new HashMap<>();
            requestMap.put("resource_name", "travel_info");
            requestMap.put("current_page", page);
            requestMap.put("page_size", pageSize);
            requestMap.put("query", new Gson().toJson(boolQuery));
            requestJson = new Gson().toJson(requestMap);
            LogUtils.logInfo(tag, "===========>>  " + requestJson);
        } else if ("is_buzz".equals(type)) {
            RaidersRequestBean.Term termFilter = new RaidersRequestBean.Term();
            termFilter.is_buzz = "Y";
            RaidersRequestBean.TermClause termClause = new RaidersRequestBean.TermClause();
            termClause.term = termFilter;
            List<RaidersRequestBean.TermClause> list = new ArrayList<>();
            list.add(termClause);
            RaidersRequestBean.BoolQuery boolQuery = new RaidersRequestBean.BoolQuery();
            boolQuery.must = list;
            // 请求
            Map<String, Object> requestMap = new HashMap<>();
            requestMap.put("resource_name", "travel_info");
            requestMap.put("current_page", page);
            requestMap.put("page_size", pageSize);
            requestMap.put("query", new Gson().toJson(boolQuery));
            requestJson = new Gson().toJson(requestMap);
            LogUtils.logInfo(tag, "===========>>  " + requestJson);
        }
    }

    @Override
    protected void onFirstUserVisible() {
        // Defers the first request until the tab is first shown; with page still at 1, the first
        // page is fetched.
        requestData();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the two bound view fields; adapter, page and flags stay, so a later view creation
        // reuses them.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Resets paging and sets refreshing so the results replace the list; for example, after
        // three pages have loaded, page goes from 4 back to 1.
        page = 1;
        hasMoreData = true;
        refreshing = true;
        requestData();
    }

    @Override
    public void onLoadMore(PullToRefreshBase refreshView) {
        // Load-more fetches the current value of page, already advanced by the last showData, and
        // appends the results.
        refreshing = false;
        requestData();
    }

}
