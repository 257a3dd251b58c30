/*
 * Shows a paged shop list of either tickets or goods (souvenirs or specialties), chosen once in
 * initViews from the "type" intent extra; initViews builds only the matching adapter and leaves
 * the other null. Page 1 is fetched by onRefresh, which runs on every onResume and on retry, and
 * further pages come from onLoadMoreRequested as the list nears its end. The ShopListView
 * callbacks apply the results: showGoodsPage and showTicketPage replace the list and record the
 * page count, showMoreGoods and showMoreTickets append rows, and showMsg switches to the error
 * view. currentPage and totalPage are shared by refresh and load-more to bound paging.
 */
package com.galtadex.huanghk.ui.shop;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galtadex.huanghk.R;
import com.galtadex.huanghk.mvp.contract.ShopListContract;
import com.galtadex.huanghk.shop.ShopPresenter;
import com.galtadex.huanghk.base.BaseActivity;
import com.galtadex.huanghk.http.bean.shop.ShopGoodsInfo;
import com.galtadex.huanghk.http.bean.shop.ShopTicketInfo;
import com.galtadex.huanghk.http.response.BaseRsp;
import com.galtadex.huanghk.ui.shop.adapter.SpecialListAdapter;
import com.galtadex.huanghk.ui.shop.adapter.TicketListAdapter;
import com.galtadex.huanghk.utils.NetworkUtils;
import com.galtadex.huanghk.view.StateView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 特产与门票列表
 */
public class SpecialListActivity extends BaseActivity<ShopPresenter,BaseRsp> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, ShopListContract.ShopListView {

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private StateView stateView;
    private String productType;//取值('ticket'门票, 'souvenir'纪念品, 其他为特产)
    private SpecialListAdapter specialAdapter;
    private TicketListAdapter ticketAdapter;


    /**
     * currentPage is the last page requested, and onRefresh resets it to 1; totalPage comes from
     * the first page's total_page and stays 0 until one arrives, so a load-more before then ends
     * the list at once.
     */
    private int currentPage,totalPage;
    private List<ShopTicketInfo> ticketList = new ArrayList<>();
    private List<ShopGoodsInfo> goodsList = new ArrayList<>();
    private LinearLayoutManager layoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_special_list;
    }

    @Override
    protected void initViews() {
        setBackClickListener();
        productType = getIntent().getStringExtra("type");//类型
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Only the exact string "ticket" selects the ticket adapter. Any other value, including a
        // missing extra (null), takes the goods branch, and the unused adapter stays null, which
        // the show callbacks check for.
        if ("ticket".equals(productType)){
            setToolbarTitle("门票列表");
            ticketAdapter = new TicketListAdapter(R.layout.special_list_item,this,ticketList);
            mRecyclerView.setAdapter(ticketAdapter);
            //设置上拉加载事件
            ticketAdapter.setOnLoadMoreListener(this,mRecyclerView);
            //添加点击事件
            ticketAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent=new Intent(getApplicationContext(),GoodsInfoActivity.class);
                    // Details are read from the adapter's current data at the clicked position;
                    // tickets send original_price, while the goods listener sends specifications
                    // instead.
                    intent.putExtra("id",ticketAdapter.getData().get(position).id);
                    intent.putExtra("type","ticket");
                    intent.putExtra("name",ticketAdapter.getData().get(position).name);
                    intent.putExtra("price",ticketAdapter.getData().get(position).price);
                    intent.putExtra("original_price",ticketAdapter.getData().get(position).original_price);
                     startActivity(intent);
                }
            });
        }else {
            if ("souvenir".equals(productType)){
                setToolbarTitle("纪念品列表");
            }else {
                setToolbarTitle("特产列表");//"souvenir"纪念品,其他为特产
            }
            specialAdapter = new SpecialListAdapter(R.layout.special_list_item,this,goodsList);
            mRecyclerView.setAdapter(specialAdapter);
            //设置上拉加载事件
            specialAdapter.setOnLoadMoreListener(this,mRecyclerView);
            //添加点击事件
            specialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent=new Intent(getApplicationContext(),GoodsInfoActivity.class);
                    intent.putExtra("id",specialAdapter.getData().get(position).id);
                    intent.putExtra("type","special");
                    intent.putExtra("name",specialAdapter.getData().get(position).name);
                    intent.putExtra("specifications",specialAdapter.getData().get(position).specifications);
                    intent.putExtra("price",specialAdapter.getData().get(position).price);
                    startActivity(intent);
                }
            });
        }
        swipeRefreshLayout.setOnRefreshListener(this);
        // StateView is injected over the refresh layout to switch between loading, content, empty,
        // error and retry views; retry reloads page 1 and tapping the empty view closes the
        // activity.
        stateView = StateView.inject(swipeRefreshLayout);
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                onRefresh();
            }
        });
        stateView.setOnEmptyClickListener(new StateView.EmptyClickListener() {
            @Override
            public void onEmptyClick() {
                finish();
            }
        });

        // presenter is replaced only when createPresenter returns non-null; attachView then
        // registers this activity, as a ShopListView, together with the application context.
        if (createPresenter() != null) {
            presenter = createPresenter();
        }
        //链接presenter 与view
        presenter.attachView(this, getApplicationContext());
    }

    /**
     * 显示商品列表第一页，无数据时显示空页面
     */
    @Override
    public void showGoodsPage(BaseRsp<List<ShopGoodsInfo>> data) {
        // A goods page is ignored while the ticket adapter is in use, since specialAdapter is then
        // null.
        if (specialAdapter != null){
            if (swipeRefreshLayout.isRefreshing()){
                swipeRefreshLayout.setRefreshing(false);
            }
            // A null response, null list or empty list counts as no goods: the empty view is shown
            // and load-more is marked failed, leaving totalPage and the adapter's previous rows
            // unchanged.
            if ((data == null || data.data ==null || data.data.size() <= 0)){
                stateView.showEmpty("暂无上线商品","点击屏幕返回");
                specialAdapter.loadMoreFail();
                return;
            }
            totalPage = data.total_page;
            // setNewData replaces all rows, so a refresh drops any pages appended by load-more.
            specialAdapter.setNewData(data.data);
            stateView.showContent();
        }
    }

    /**
     * 加载更多商品
     */
    @Override
    public void showMoreGoods(BaseRsp<List<ShopGoodsInfo>> data) {
        if(specialAdapter != null){
            // A null or empty further page ends load-more; otherwise the rows are appended and the
            // footer is reset for the next request.
            if(data == null || data.data == null || data.data.size() == 0){
                specialAdapter.loadMoreEnd(false);
            }else {
                specialAdapter.addData(data.data);
                specialAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * 显示门票列表第一页，无数据时显示空页面
     */
    @Override
    public void showTicketPage(BaseRsp<List<ShopTicketInfo>> data) {
        if (ticketAdapter != null) {
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            if ((data == null || data.data ==null || data.data.size() <= 0)){
                stateView.showEmpty("暂无售卖票券","点击屏幕返回");
                ticketAdapter.loadMoreFail();
                return;
            }
            totalPage = data.total_page;
            ticketAdapter.setNewData(data.data);
            stateView.showContent();
        }
    }

    /**
     * Ticket counterpart of showMoreGoods: appends a further page, or ends load-more when the page
     * is null or empty.
     */
    @Override
    public void showMoreTickets(BaseRsp<List<ShopTicketInfo>> data) {
        if(ticketAdapter != null){
            if(data == null || data.data == null || data.data.size() == 0){
                ticketAdapter.loadMoreEnd(false);
            }else {
                ticketAdapter.addData(data.data);
                ticketAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground, such as coming back from the detail screen, shows the
        // loading view and reloads page 1, replacing whatever had been scrolled in.
        stateView.showLoading();
        onRefresh();
    }

    @Override
    public void showMsg(String msg) {
        // Errors replace the list with the error view and mark any pending load-more as failed, so
        // its footer can be retried.
        stateView.showError(msg);
        if ("ticket".equals(productType)){
            if (ticketAdapter != null){
                ticketAdapter.loadMoreFail();
            }
        }else {
            if (specialAdapter != null) {
                specialAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void onRefresh() {
        // currentPage resets before the network check, so even offline the next load-more asks for
        // page 2.
        currentPage = 1;
        if (NetworkUtils.isNetworkAvailable(this)){
            // The pull indicator is cleared as soon as the request is sent rather than when the
            // page callback arrives, and load-more is switched back on for the new first page.
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.setEnabled(true);
            if ("ticket".equals(productType)){
                presenter.loadTicketPage(currentPage);
                ticketAdapter.setEnableLoadMore(true);
            }else {
                presenter.loadSpecialPage(productType,currentPage);
                specialAdapter.setEnableLoadMore(true);
            }
        }else {
            stateView.showRetry();
            // Offline, pull-to-refresh is turned off and the retry view calls onRefresh again,
            // whose online branch turns it back on.
            swipeRefreshLayout.setEnabled(false);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page advances here and steps back when no request can be sent, so a retry asks
        // for the same page.
        currentPage++;
        // Pull-to-refresh is off only while this method runs; every path reaches the line at its
        // end that switches it back on.
        swipeRefreshLayout.setEnabled(false);
        if (NetworkUtils.isNetworkAvailable(this)){
            // Worked example: with totalPage 3, load-more requests pages 2 and 3; currentPage then
            // becomes 4, exceeds 3 and the list is ended. It is not stepped back in that branch,
            // so later calls keep ending the list until onRefresh resets the page.
            if (currentPage <= totalPage){
                if ("ticket".equals(productType)){
                    presenter.loadTicketPage(currentPage);
                }else {
                    presenter.loadSpecialPage(productType,currentPage);
                }
            }else {
                if ("ticket".equals(productType)){
                    ticketAdapter.loadMoreEnd(false);
                }else {
                    specialAdapter.loadMoreEnd(false);
                }
            }
        }else {
            currentPage--;
            if ("ticket".equals(productType)){
                ticketAdapter.loadMoreFail();
            }else {
                specialAdapter.loadMoreFail();
            }
        }
        swipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
