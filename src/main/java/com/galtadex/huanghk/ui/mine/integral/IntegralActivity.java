/*
 * Shows a paged list of point records with pull-to-refresh, load-more and a state view for the
 * loading, empty and error screens. initViews attaches the presenter, wires the RecyclerView and
 * adapter, and registers the load-more and retry handlers. It then starts the first load through
 * onRefresh. loadFirstPage and the load-more listener ask the presenter for a page number, and
 * results come back through showIntegralList, showMoreIntegral or showIntegralError. These paths
 * share currentPage and totalPages: the listener and the error handler move currentPage, and only
 * a non-empty first-page result sets totalPages.
 */
package com.galtadex.huanghk.ui.mine.integral;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galtadex.huanghk.R;
import com.galtadex.huanghk.mvp.contract.IntegralContract;
import com.galtadex.huanghk.shop.IntegralPresenter;
import com.galtadex.huanghk.base.BaseActivity;
import com.galtadex.huanghk.http.response.BaseRsp;
import com.galtadex.huanghk.ui.mine.message.IntegralAdapter;
import com.galtadex.huanghk.ui.mine.myinfo.IntegralBean;
import com.galtadex.huanghk.utils.NetworkUtils;
import com.galtadex.huanghk.view.StateView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的积分明细
 *
 */

public class IntegralActivity extends BaseActivity<IntegralPresenter,BaseRsp> implements SwipeRefreshLayout.OnRefreshListener,IntegralContract.IntegralView {

    @Bind(R.id.btn_goUser)
    ImageView btnGoUser;
    @Bind(R.id.go_back)
    RelativeLayout goBack;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.ll_right)
    LinearLayout llRight;
    @Bind(R.id.rv_message)
    RecyclerView mRvMessage;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    /**
     * Page count taken from the last non-empty first-page result. It stays 0 until one arrives, so
     * a load-more before then ends the list at once, since page 2 is greater than 0.
     */
    private int totalPages;
    // 当前是第几页
    private int currentPage;
    private LinearLayoutManager layoutManager;
    private IntegralAdapter adapter;
    /**
     * Handed to the adapter at construction and refilled with each page this view receives.
     */
    private ArrayList<IntegralBean> integralList = new ArrayList<>();
    private StateView stateView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_message_list;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("我的积分");
        if (createPresenter()!=null){
            presenter = createPresenter();
        }
        // The presenter must be attached to this view before the onRefresh call at the end of this
        // method triggers the first request.
        presenter.attachView(this,getApplicationContext());
        layoutManager = new LinearLayoutManager(this);
        // 纵向排列
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvMessage.setLayoutManager(layoutManager);
        adapter = new IntegralAdapter(R.layout.item_integral_list, this, integralList);
        mRvMessage.setAdapter(adapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // 加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number advances before the network and page checks. A page that is not
                // fetched steps it back, so the footer's retry asks for the same page again.
                currentPage++;
                mSwipeRefreshLayout.setEnabled(false);
                if (presenter.checkNetwork(IntegralActivity.this)) {
                    // Example: with totalPages 3 and currentPage 3, reaching the end makes it 4,
                    // which exceeds 3. The footer then ends without a request and currentPage
                    // stays at 4.
                    if (currentPage <= totalPages) {
                        presenter.getIntegralList(currentPage);
                    } else {
                        adapter.loadMoreEnd(false);
                    }
                } else {
                    currentPage--;
                    adapter.loadMoreFail();
                }
                mSwipeRefreshLayout.setEnabled(true);
            }
        }, mRvMessage);
        // Created before the first onRefresh, so that call can show the loading state and the
        // no-network branch can show its error.
        stateView = StateView.inject(mSwipeRefreshLayout);
        // Both a retry tap and an empty-view tap restart from page 1 through onRefresh.
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
               onRefresh();
            }
        });
        stateView.setOnEmptyClickListener(new StateView.EmptyClickListener() {
            @Override
            public void onEmptyClick() {
               onRefresh();
            }
        });
        onRefresh();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh() {
        if (stateView !=null){
            stateView.showLoading();
        }
        loadFirstPage();
    }

    /**
     * Resets to page 1. With a network it stops the spinner, requests page 1 and turns
     * pull-to-refresh and load-more back on. Without one it shows the network error and disables
     * pull-to-refresh.
     */
    public void loadFirstPage() {
        currentPage = 1;
        if (NetworkUtils.isNetworkAvailable(this)) {
            // The spinner is stopped before the request goes out, and the list callback also stops
            // it if it is still running.
            mSwipeRefreshLayout.setRefreshing(false);
            mSwipeRefreshLayout.setEnabled(true);
            presenter.getIntegralList(currentPage);
            // Turns load-more back on, so a list that earlier reached its end can page again.
            adapter.setEnableLoadMore(true);
        }else {
            // 没有网络显示无网络提示
            stateView.showNetworkError();
            // Pull-to-refresh stays off until a retry or empty tap reaches loadFirstPage while a
            // network is present.
            mSwipeRefreshLayout.setEnabled(false);
        }
    }

    // 展示积分列表
    @Override
    public void showIntegralList(BaseRsp<List<IntegralBean>> integrals) {
        if (adapter != null) {
            // 若正在刷新
            if (mSwipeRefreshLayout.isRefreshing()) {
                // 停止刷新
                mSwipeRefreshLayout.setRefreshing(false);
            }
            // The backing list is emptied for every first-page result, including an empty one.
            integralList.clear();
            if (integrals != null && integrals.getData() != null && integrals.getData().size()>0) {
                // 这才是实际上的总页数, 由后台返回
                totalPages = integrals.total_page;
                // 设置新数据.
                adapter.setNewData(integrals.data);
                integralList.addAll(integrals.data);
                stateView.showContent();
            } else {
                stateView.showEmpty("暂无积分记录", "点击可刷新");
                // 展示 加载更多失败
                adapter.loadMoreFail();
            }
        }
    }

    // 展示更多积分列表
    @Override
    public void showMoreIntegral(BaseRsp<List<IntegralBean>> integrals) {
        if (adapter != null) {
            if (integrals != null && integrals.getData() != null && integrals.getData().size() > 0) {
                // Appends the page both to what the adapter shows and to integralList, then lets
                // the footer accept the next load-more.
                adapter.addData(integrals.getData());
                integralList.addAll(integrals.getData());
                adapter.loadMoreComplete();
            } else {
                // An empty later page is taken as the end of the list. Passing false keeps the end
                // footer visible instead of hiding it.
                adapter.loadMoreEnd(false);
            }
        }
    }

    @Override
    public void showIntegralError(String errorMsg) {
        // A failed first page shows the error view. A failed later page fails only the load-more
        // footer and steps the page back, so the footer's retry asks for the same page again.
        if (currentPage > 1) {
            currentPage--;
        } else {
            stateView.showError("获取积分列表失败");
        }
        // Called in both branches, so the footer also shows a failure after a failed first page.
        adapter.loadMoreFail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
