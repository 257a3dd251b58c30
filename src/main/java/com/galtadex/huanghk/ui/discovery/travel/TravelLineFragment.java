/*
 * Shows one tab of travel lines as a paged, refreshable list. newInstance stores a filter type,
 * onCreate reads it back, onCreateView inflates the layout, binds the views and attaches the
 * presenter, and onFirstUserVisible starts the first load. Every load goes through loadData, which
 * rebuilds the JSON query for the current page and type and passes it to TravelLinePresenter.
 * Results come back in showData, which adds rows and advances the page, or in showError. A swipe
 * down restarts from page 1 and replaces the rows; a pull-up fetches the next page and appends it.
 */
package com.galtadex.huanghk.ui.discovery.travel;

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
import com.galtadex.huanghk.base.BaseLazyFragment;
import com.galtadex.huanghk.http.bean.shop.TravelLineRequestBean;
import com.galtadex.huanghk.http.response.TravelLineRsp;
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

public class TravelLineFragment extends BaseLazyFragment<TravelLinePresenter, TravelLineRsp>
        implements SwipeRefreshLayout.OnRefreshListener, PullToRefreshBase.OnPullListener {

    @Bind(R.id.pullToRecyclerView)
    PullToRecyclerView pullToRecyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private WrapRecyclerView recyclerView;

    /**
     * Filter key read from the arguments: all, is_family, is_expedition or is_arder. It selects
     * the branch taken in buildRequestBody.
     */
    private String type;
    private TravelFragmentAdapter adapter;

    /**
     * Holds the latest JSON body from buildRequestBody. It stays null when type matches none of
     * the four keys, because no branch assigns it then.
     */
    private String requestBody;
    /**
     * Next page to request, starting at 1. showData increments it after each successful page, and
     * onRefresh resets it to 1.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Becomes false once a page returns fewer than pageSize rows. It feeds setHasMoreData, and
     * onRefresh sets it back to true.
     */
    private boolean hasMore = true;
    /**
     * True for a swipe refresh and false for a pull-up load; showData checks it to decide whether
     * to clear the rows before adding the new page.
     */
    private boolean refreshing;

    /**
     * Stores type under the "type" argument key, which onCreate reads back. Because the value
     * lives in the arguments, it survives when the system re-creates the fragment.
     */
    public static TravelLineFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        TravelLineFragment fragment = new TravelLineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only when the fragment was created through newInstance.
        type = getArguments().getString("type");
        Log.i("test", "===========>type "+type);
        buildRequestBody();
    }

    /**
     * Returns 0 because this fragment overrides onCreateView and inflates fragment_radiders
     * itself.
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_radiders, container, false);
        ButterKnife.bind(this, view);
        // presenter is assigned only when createPresenter returns non-null. attachView then passes
        // this fragment and its activity to the presenter.
        if (createPresenter() != null) {
            presenter = createPresenter();
        }
        presenter.attachView(this, getActivity());

        recyclerView = (WrapRecyclerView) pullToRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefreshLayout.setOnRefreshListener(this);
        // The swipe layout reports a pull-down as onRefresh. The pull-to-refresh view reports
        // through OnPullListener, here onLoadMore, with scroll-triggered loading switched on
        // below.
        pullToRecyclerView.setOnRefreshListener(this);
        pullToRecyclerView.setScrollLoadEnabled(true);
        // The adapter is created once and outlives view re-creation, so rows that are already
        // loaded stay when the view is rebuilt.
        if (adapter == null) {
            adapter = new TravelFragmentAdapter(getActivity(), R.layout.item_fragment_travel_line);
        }
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (adapter != null) {
            // Tapping a row opens TravelDetailActivity with that row's id as the "id" extra, which
            // TravelDetailActivity uses to build its page address.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    List<TravelLineRsp.DataBean> data = adapter.getData();
                    if (data != null) {
                        Intent intent = new Intent(getActivity(), TravelDetailActivity.class);
                        intent.putExtra("id",data.get(position).getId());
                        startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    public void showData(TravelLineRsp rsp) {
        super.showData(rsp);
        swipeRefreshLayout.setRefreshing(false);
        // A failed response, or one with no data, leaves the rows, page and both pull indicators
        // unchanged; only the swipe spinner above stops.
        if (rsp.isSuccess() && rsp.getData() != null) {
            if (refreshing) {
                adapter.getData().clear();
            }
            // A short page ends paging. With pageSize 10, a page of 7 rows sets hasMore to false,
            // while a full page of 10 keeps it true even when it was the last page.
            if (rsp.getData().size() < pageSize) {
                hasMore = false;
            }
            adapter.addData(rsp.getData());
            adapter.notifyDataSetChanged();
            // The page advances only after a successful response, so a failed request asks for the
            // same page next time. For example, after page 1 loads, the next pull-up requests
            // current_page 2.
            page++;
            pullToRecyclerView.onPullDownRefreshComplete();
            pullToRecyclerView.onPullUpRefreshComplete();
            pullToRecyclerView.setHasMoreData(hasMore);
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        swipeRefreshLayout.setRefreshing(false);
        pullToRecyclerView.onPullUpRefreshComplete();
        ToastHelper.showToast(getActivity(),"请稍后重试");
    }

    /**
     * Builds requestBody as a JSON object holding resource_name line_info, current_page from page,
     * page_size from pageSize, and query. The query value is a BoolQuery serialized on its own, so
     * the outer body carries it as a quoted string rather than as a nested object.
     */
    private void buildRequestBody() {
        // The all key filters only on language Chinese. Each of the other three keys adds a must
        // clause requiring its flag to equal "Y", alongside the language clause.
        if ("all".equals(type)) {
            Map<Object, Object> searchMap = new HashMap<>();
            searchMap.put("resource_name","line_info");
            searchMap.put("current_page",page);
            searchMap.put("page_size",pageSize);
            List<TravelLineRequestBean.TermClause> termList=new ArrayList<>();
            TravelLineRequestBean.Term term = new TravelLineRequestBean.Term();
            term.language= "Chinese";
            TravelLineRequestBean.TermClause termClause=new TravelLineRequestBean.TermClause();
            termClause.term=term;
            termList.add(termClause);
            TravelLineRequestBean.BoolQuery query = new TravelLineRequestBean.BoolQuery();
            query.must=termList;
            searchMap.put("query",new Gson().toJson(query));
            requestBody = new Gson().toJson(searchMap);
            LogUtils.logInfo(tag,"===========>>  "+requestBody);
        } else if ("is_family".equals(type)) {
            TravelLineRequestBean.Term term = new TravelLineRequestBean.Term();
            term.is_family = "Y";
            TravelLineRequestBean.TermClause termClause = new TravelLineRequestBean.TermClause();
            termClause.term = term;
            List<TravelLineRequestBean.TermClause> termClauses = new ArrayList<>();
            termClauses.add(termClause);


            TravelLineRequestBean.Term languageTerm = new TravelLineRequestBean.Term();
            languageTerm.language = "Chinese";
            TravelLineRequestBean.TermClause languageClause = new TravelLineRequestBean.TermClause();
            languageClause.term = languageTerm;
            termClauses.add(languageClause);

            TravelLineRequestBean.BoolQuery query = new TravelLineRequestBean.BoolQuery();
            query.must=termClauses;

            Map<Object, Object> searchMap = new HashMap<>();
            searchMap.put("resource_name","line_info");
            searchMap.put("current_page",page);
            searchMap.put("page_size",pageSize);
            searchMap.put("query",new Gson().toJson(query));

            requestBody = new Gson().toJson(searchMap);
            LogUtils.logInfo(tag,"===========>>  "+requestBody);
        } else if ("is_expedition".equals(type)) {

            TravelLineRequestBean.Term term = new TravelLineRequestBean.Term();
            term.is_expedition = "Y";
            TravelLineRequestBean.TermClause termClause = new TravelLineRequestBean.TermClause();
            termClause.term = term;
            List<TravelLineRequestBean.TermClause> termClauses = new ArrayList<>();
            termClauses.add(termClause);


            TravelLineRequestBean.Term languageTerm = new TravelLineRequestBean.Term();
            languageTerm.language = "Chinese";
            TravelLineRequestBean.TermClause languageClause = new TravelLineRequestBean.TermClause();
            languageClause.term = languageTerm;
            termClauses.add(languageClause);

            TravelLineRequestBean.BoolQuery query = new TravelLineRequestBean.BoolQuery();
            query.must=termClauses;


            Map<Object, Object> searchMap = new HashMap<>();
            searchMap.put("resource_name","line_info");
            searchMap.put("current_page",page);
            searchMap.put("page_size",pageSize);
            searchMap.put("query",new Gson().toJson(query));
            requestBody = new Gson().toJson(searchMap);
            LogUtils.logInfo(tag,"===========>>  "+requestBody);

        } else if ("is_arder".equals(type)) {
            TravelLineRequestBean.Term term = new TravelLineRequestBean.Term();
            term.is_arder= "Y";
            TravelLineRequestBean.TermClause termClause = new TravelLineRequestBean.TermClause();
            termClause.term = term;
            List<TravelLineRequestBean.TermClause> termList = new ArrayList<>();
            termList.add(termClause);

            TravelLineRequestBean.Term languageTerm = new TravelLineRequestBean.Term();
            languageTerm.language = "Chinese";
            TravelLineRequestBean.TermClause languageClause = new TravelLineRequestBean.TermClause();
            languageClause.term = languageTerm;
            termList.add(languageClause);

            TravelLineRequestBean.BoolQuery query = new TravelLineRequestBean.BoolQuery();
            query.must=termList;

            Map<Object,Object> searchMap = new HashMap<>();
            searchMap.put("resource_name","line_info");
            searchMap.put("current_page",page);
            searchMap.put("page_size",pageSize);
            searchMap.put("query",new Gson().toJson(query));

            requestBody =new Gson().toJson(searchMap);
            LogUtils.logInfo(tag,"===========>>  "+requestBody);
        }
    }

    /**
     * Every fetch goes through here: the first load, a refresh, or a pull-up. The result arrives
     * later in showData or showError.
     */
    private void loadData() {
        // Offline, nothing is sent and page state is unchanged; the indicators stop and a toast shows.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            // rebuild the request so it carries the current page
            buildRequestBody();
            presenter.loadTravelLines(requestBody);
        } else {
            swipeRefreshLayout.setRefreshing(false);
            pullToRecyclerView.onPullUpRefreshComplete();
            ToastHelper.showToast(getActivity(), getString(R.string.network_error_string));
        }
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onFirstUserVisible() {
        loadData();
    }


    @Override
    protected void initEvents() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Resets paging before loading: page 1, hasMore true, and refreshing true so that showData
        // clears the old rows.
        page = 1;
        hasMore = true;
        refreshing = true;
        loadData();
    }

    @Override
    public void onLoadMore(PullToRefreshBase refreshView) {
        refreshing = false;
        loadData();
    }
}
