/*
 * Lists scenic spots in two modes on one paged list: all spots, or spots matching a search key.
 * allScenic picks which presenter call loadData makes, while page, pageSize, isRefresh and
 * hasMoreData are shared by both modes. A search key arriving through onNewIntent switches to
 * search mode and reloads from page 1, and pull-down refresh repeats whichever mode the key
 * implies. Results come back through showScenicSpots or showHomeSearch, which fill different
 * adapter lists, and the click handler reads the adapter's list type to choose which list supplies
 * the tapped id.
 */
package com.galtadex.huanghk.ui.Home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galtadex.huanghk.R;
import com.galtadex.huanghk.mvp.home.contract.HomeSearchContract;
import com.galtadex.huanghk.home.ScenicSpotPresenter;
import com.galtadex.huanghk.base.BaseActivity;
import com.galtadex.huanghk.http.bean.home.HomeSearchBean;
import com.galtadex.huanghk.http.bean.home.ScenicSpotBean;
import com.galtadex.huanghk.http.response.BaseRsp;
import com.galtadex.huanghk.ui.Home.adapter.HomeScenicRecyclerViewAdapter;
import com.galtadex.huanghk.utils.LogUtils;
import com.galtadex.huanghk.utils.ListUtils;
import com.galtadex.huanghk.utils.NetworkUtils;
import com.galtadex.huanghk.utils.ToastHelper;
import com.galtadex.huanghk.view.StateView;
import com.galtadex.huanghk.view.pullToRefresh.PullToRecyclerView;
import com.galtadex.huanghk.view.pullToRefresh.PullToRefreshBase;
import com.galtadex.huanghk.view.pullToRefresh.recyclerview.WrapRecyclerView;

public class HomeScenicSpotActivity extends BaseActivity<ScenicSpotPresenter, BaseRsp>
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, HomeSearchContract.HomeSearchView, PullToRefreshBase.OnPullListener {

    @Bind(R.id.btn_goUser)
    ImageView btnGoUser;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // searchKey is overwritten even when the extra is missing or empty; in that case mode and
        // list are left untouched.
        searchKey = intent.getStringExtra("searchContent");
        if (!TextUtils.isEmpty(searchKey)) {
            // Both adapter lists are emptied before the request, so old rows of either mode don't
            // stay visible while the search runs.
            allScenic = false;
            page = 1;
            isRefresh = true;
            if (adapter != null) {
                adapter.getSearchScenicSpots().clear();
                adapter.getScenicSpots().clear();
                adapter.notifyDataSetChanged();
            }
            loadData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_scenic_spot;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("全部景点");
        btnGoUser.setImageDrawable(getResources().getDrawable(R.mipmap.icon_seach));
        // The presenter is attached to the application context and must be non-null before
        // loadData below.
        if (createPresenter() != null)
            presenter = createPresenter();
        presenter.attachView(this, getApplicationContext());
        recyclerView = (WrapRecyclerView) pullToRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (adapter == null) {
            adapter = new HomeScenicRecyclerViewAdapter(this);
        }
        recyclerView.setAdapter(adapter);
        // stateView is created from the swipe container, and the show methods use it to switch
        // between the content and empty states.
        stateView = StateView.inject(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        pullToRecyclerView.setOnRefreshListener(this);
        pullToRecyclerView.setScrollLoadEnabled(true);
        btnGoUser.setOnClickListener(this);
        // The first load uses the initial state: all-spots mode, page 1, isRefresh false.
        loadData();
    }

    @Bind(R.id.pullToRecyclerView)
    PullToRecyclerView pullToRecyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private StateView stateView;
    private WrapRecyclerView recyclerView;
    private int page = 1;
    private int pageSize = 10;
    /**
     * True for a pull-down or a new search, which makes the next result replace both adapter
     * lists; onLoadMore clears it.
     */
    private boolean isRefresh;
    private boolean hasMoreData = true;
    private HomeScenicRecyclerViewAdapter adapter = null;

    @Override
    protected void onStart() {
        super.onStart();
        // Relies on adapter having already been created by initViews.
        adapter.setOnItemClickListener(new HomeScenicRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // List type 0 means the all-spots list is showing; any other value reads the
                // search list, matching the 0 and 1 passed by the two show methods.
                if (adapter.getListType() == 0) {
                    Intent intent = new Intent(HomeScenicSpotActivity.this, ScenicDetailsActivity.class);
                    intent.putExtra("id", adapter.getScenicSpots().get(position).getId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(HomeScenicSpotActivity.this, ScenicDetailsActivity.class);
                    intent.putExtra("id", adapter.getSearchScenicSpots().get(position).getId());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void showScenicSpots(ScenicSpotBean data) {
        swipeRefreshLayout.setRefreshing(false);
        LogUtils.logInfo(tag, "=========>>" + data.isSuccess());
        if (data.isSuccess()) {
            // A successful response with null data counts as empty; pull-down is switched off and
            // the empty state is shown.
            if (data.getData() != null) {
                if (isRefresh) {
                    adapter.getScenicSpots().clear();
                    adapter.getSearchScenicSpots().clear();
                }
                // Example: a 10-row page keeps hasMoreData true and moves page from 1 to 2; a
                // 6-row page then sets it false, so the list reports its end.
                if (data.getData().size() < pageSize) {
                    hasMoreData = false;
                }
                adapter.addScenicSpots(data.getData(), 0);
                page += 1;
                stateView.showContent();
                pullToRecyclerView.onPullDownRefreshComplete();
                pullToRecyclerView.onPullUpRefreshComplete();
                pullToRecyclerView.setHasMoreData(hasMoreData);
            } else {
                swipeRefreshLayout.setEnabled(false);
                stateView.showEmpty();
            }
        } else {
            // On an unsuccessful response the content state returns but page and the lists stay,
            // so the next pull retries the same page.
            stateView.showContent();
            pullToRecyclerView.onPullUpRefreshComplete();
        }
    }

    @Override
    public void showHomeSearch(HomeSearchBean data) {
        swipeRefreshLayout.setRefreshing(false);
        if (data.isSuccess()) {
            // Success requires getData to be non-null here; ListUtils.isEmpty decides between
            // adding rows and showing the no-results message.
            if (!ListUtils.isEmpty(data.getData().getScenic_spot_info())) {
                if (isRefresh) {
                    adapter.getSearchScenicSpots().clear();
                    adapter.getScenicSpots().clear();
                }
                if (data.getData().getScenic_spot_info().size() < pageSize) {
                    hasMoreData = false;
                }
                adapter.addSearchScenicSpots(data.getData().getScenic_spot_info(), 1);
                adapter.notifyDataSetChanged();
                page += 1;
                stateView.showContent();
                pullToRecyclerView.onPullDownRefreshComplete();
                pullToRecyclerView.onPullUpRefreshComplete();
                pullToRecyclerView.setHasMoreData(hasMoreData);
            } else {
                swipeRefreshLayout.setEnabled(false);
                stateView.showEmptyMessage("暂无搜索结果", "请换个关键词试一试");
            }
        } else {
            stateView.showContent();
            pullToRecyclerView.onPullUpRefreshComplete();
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        swipeRefreshLayout.setRefreshing(false);
        stateView.showContent();
        pullToRecyclerView.onPullUpRefreshComplete();
    }

    private void loadData() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // hasMoreData is reset before every request, and the show methods clear it again only
            // when the page comes back short.
            hasMoreData = true;
            if (allScenic)
                presenter.loadScenicSpots(page, pageSize);
            else
                presenter.searchScenicSpots(page, pageSize, searchKey);
        } else {
            swipeRefreshLayout.setRefreshing(false);
            stateView.showContent();
            pullToRecyclerView.onPullUpRefreshComplete();
            ToastHelper.showToast(this, getString(R.string.network_error_string));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh() {
        if (stateView != null)
            stateView.showLoading();
        // A remembered search key keeps refresh in search mode; only without one does refresh
        // switch to all spots.
        if (!TextUtils.isEmpty(searchKey)) {
            allScenic = false;
            isRefresh = true;
            page = 1;
            if (adapter != null) {
                adapter.getSearchScenicSpots().clear();
                adapter.getScenicSpots().clear();
                adapter.notifyDataSetChanged();
            }
            loadData();
        } else {
            // In all-spots mode the lists are not cleared up front; the isRefresh flag clears them
            // when the results arrive.
            page = 1;
            isRefresh = true;
            allScenic = true;
            loadData();
        }
    }

    @Override
    public void onLoadMore(PullToRefreshBase refreshView) {
        // Load-more keeps the current mode and fetches the page already advanced by the last
        // successful show call.
        isRefresh = false;
        loadData();
        LogUtils.logInfo(tag, "=========>>上拉加载");
    }

    /**
     * Last key received through onNewIntent; it stays set after the search, so later refreshes
     * keep searching with it.
     */
    private String searchKey;
    /*是否是全部景点*/
    private boolean allScenic = true;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_goUser:
                startActivity(new Intent(this, SearchScenicActivity.class));
                break;
            default:
                break;
        }
    }

}
