/*
 * Shows system notifications in a paged list through an MVP presenter. The activity asks
 * MessageListPresenter for a page number, and results come back through the contract's view
 * methods: showMessages replaces the list and records the total page count, showMoreMessages
 * appends to it, and showMessageError reports failure. currentPage and totalPages are the paging
 * state that is checked before each load-more request. A StateView attached to the refresh layout
 * shows the loading, empty, error and no-network states, and its retry and empty taps run
 * onRefresh again.
 */
package com.galtadex.huanghk.ui.mine.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galtadex.huanghk.R;
import com.galtadex.huanghk.mvp.contract.SystemMessageContract;
import com.galtadex.huanghk.mvp.presenter.MessageListPresenter;
import com.galtadex.huanghk.base.BaseActivity;
import com.galtadex.huanghk.http.response.BaseRsp;
import com.galtadex.huanghk.ui.mine.myinfo.SystemMessageBean;
import com.galtadex.huanghk.utils.NetworkUtils;
import com.galtadex.huanghk.view.StateView;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageActivity extends BaseActivity<MessageListPresenter, BaseRsp> implements SwipeRefreshLayout.OnRefreshListener, SystemMessageContract.SystemMessageView {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.btn_goUser)
    ImageView btnGoUser;
    @Bind(R.id.ll_right)
    LinearLayout llRight;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.go_back)
    RelativeLayout goBack;
    @Bind(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @Bind(R.id.rv_message)
    RecyclerView mRvMessage;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private SystemMessageAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * 1-based. loadFirstPage resets it to 1, and it grows by one on every load-more request that
     * finds a network.
     */
    private int currentPage;
    /**
     * Taken from total_page of a non-empty response in showMessages. Load-more sends a request
     * only while currentPage is at most this value.
     */
    private int totalPages;
    private StateView stateView;

    /**
     * Kept in step with the shown items: showMessages clears and refills it, and showMoreMessages
     * appends to it. It is also the adapter's starting data.
     */
    private ArrayList<SystemMessageBean> messages = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_system_message_list;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("系统通知");
        if (createPresenter() != null) {
            this.presenter = createPresenter();

        }
        // The presenter must be attached before onRefresh, at the end of this method, asks it for
        // page 1.
        presenter.attachView(this, getApplicationContext());

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvMessage.setLayoutManager(layoutManager);
        // Reuses the message-list row layout; SystemMessageAdapter hides that layout's delete
        // area.
        adapter = new SystemMessageAdapter(R.layout.item_message_list, this, messages);
        mRvMessage.setAdapter(adapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented even when no request follows past the end. For example, with
                // totalPages 3, the next scroll after page 3 makes it 4 and ends load-more. Offline,
                // it steps back, so the footer's retry asks for the same page again.
                currentPage++;
                mSwipeRefreshLayout.setEnabled(false);
                if (presenter.checkNetwork(SystemMessageActivity.this)) {
                    if (currentPage <= totalPages) {
                        presenter.getMessageList(currentPage);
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
        // The state view's loading, empty, error and no-network states are driven from onRefresh,
        // loadFirstPage and the show methods below.
        stateView = StateView.inject(mSwipeRefreshLayout);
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
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the listener's own adapter parameter. The row is rebound with
                // notifyItemChanged before the detail screen opens.
                SystemMessageBean bean = (SystemMessageBean) adapter.getData().get(position);
                adapter.notifyItemChanged(position);
                Intent intent = new Intent(getApplicationContext(), SystemMessageDetailActivity.class);
                // The bean goes into the intent whole, so SystemMessageBean must be Serializable
                // or Parcelable for this putExtra call to compile.
                intent.putExtra("message",bean);
                startActivity(intent);
            }
        });
        // Page 1 is loaded only once the adapter, listeners and state view above are in place.
        onRefresh();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh() {
        // Called from pull-to-refresh, from the state view's retry and empty taps, and from
        // initViews. The null check covers a refresh that arrives before the state view is
        // injected.
        if (stateView != null) {
            stateView.showLoading();
        }
        loadFirstPage();
    }

    public void loadFirstPage() {
        currentPage = 1;
        // Offline shows the no-network view and switches off pull-to-refresh, leaving the state
        // view's retry as the way back; a load with a network switches it on again.
        if (NetworkUtils.isNetworkAvailable(this)) {
            // The pull spinner stops at once. When the call comes from onRefresh, the state view's
            // loading view shows the progress instead.
            mSwipeRefreshLayout.setRefreshing(false);
            mSwipeRefreshLayout.setEnabled(true);
            presenter.getMessageList(currentPage);
            // Load-more is switched on here, before the reply arrives.
            adapter.setEnableLoadMore(true);
        } else {
            stateView.showNoNetwork();
            mSwipeRefreshLayout.setEnabled(false);
        }
    }

    @Override
    public void showMessages(BaseRsp<List<SystemMessageBean>> messageBeans) {
        if (adapter != null) {
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            messages.clear();
            if (messageBeans != null && messageBeans.getData() != null && messageBeans.getData().size() > 0) {
                totalPages = messageBeans.total_page;
                adapter.setNewData(messageBeans.data);
                messages.addAll(messageBeans.data);
                stateView.showContent();
            } else {
                stateView.showEmpty("暂无消息记录", "点击可刷新");
                adapter.loadMoreFail();
            }

        }
    }

    @Override
    public void showMoreMessages(BaseRsp<List<SystemMessageBean>> messageBeans) {
        if (adapter != null) {
            if (messageBeans != null && messageBeans.getData() != null && messageBeans.getData().size() > 0) {
                adapter.addData(messageBeans.getData());
                messages.addAll(messageBeans.getData());
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd(false);
            }

        }
    }

    /**
     * The passed message is not shown; the state view gets a fixed text, and the footer is set to
     * failed so that a load-more can be retried from it.
     */
    @Override
    public void showMessageError(String message) {
        stateView.showError("获取消息列表失败");
        adapter.loadMoreFail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
