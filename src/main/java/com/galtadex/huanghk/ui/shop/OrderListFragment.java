/*
 * Shows one tab's order list, filtered by the orderType that onCreate picks from the "pos"
 * argument. initEvents builds the adapter, attaches the presenter and hooks up refresh, load-more
 * and the state view. After that, every onResume shows loading and reloads page 1 through
 * onRefresh. The presenter answers through showOrders, showMoreOrders, showDeleteResult,
 * showCancelResult and showError, and these share currentPage and totalPages with the load-more
 * logic. Delete and cancel go through showConfirmDialog, and a success reloads page 1.
 */
package com.galtadex.huanghk.ui.shop;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galtadex.huanghk.R;
import com.galtadex.huanghk.mvp.contract.MyOrderContract;
import com.galtadex.huanghk.shop.MyOrderListPresenter;
import com.galtadex.huanghk.base.BaseLazyFragment;
import com.galtadex.huanghk.http.bean.shop.MyOrderBean;
import com.galtadex.huanghk.http.response.BaseRsp;
import com.galtadex.huanghk.ui.shop.adapter.MyOrderListAdapter;
import com.galtadex.huanghk.utils.NetworkUtils;
import com.galtadex.huanghk.utils.ScreenUtils;
import com.galtadex.huanghk.utils.SpUtils;
import com.galtadex.huanghk.utils.ToastHelper;
import com.galtadex.huanghk.view.StateView;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BaseLazyFragment<MyOrderListPresenter, BaseRsp> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, MyOrderContract.MyOrderView {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayoutManager layoutManager;
    private MyOrderListAdapter adapter;
    private List<MyOrderBean> orderList = new ArrayList<>();
    /**
     * Sent with every list request. It stays "all" when pos is not one of 0 to 3.
     */
    public String orderType = "all";
    private int currentPage;
    /**
     * Stays 0 until a non-empty first page arrives. A load-more before that raises currentPage to
     * 2, which is above 0, so it ends load-more.
     */
    private int totalPages;
    private StateView stateView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must not be null here, so the fragment must be created with a Bundle. A
        // missing "pos" reads as 0, which gives "all".
        switch (getArguments().getInt("pos", 0)) {
            case 0:
                orderType = "all";
                break;
            case 1:
                orderType = "NoPay";
                break;
            case 2:
                orderType = "HasPay";
                break;
            case 3:
                orderType = "NoReceive";
                break;
        }
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void initEvents() {
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MyOrderListAdapter(R.layout.my_order_item, this, orderList);
        recyclerView.setAdapter(adapter);
        if (createPresenter() != null) {
            presenter = createPresenter();
        }
        // attachView needs a non-null presenter, so either createPresenter returns one or
        // presenter must already be set.
        presenter.attachView(this, getContext());
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        // stateView is first set here and is used by onResume and onRefresh, so initEvents must
        // run before the fragment first resumes.
        stateView = StateView.inject(swipeRefreshLayout);
        // Retry and empty clicks both call onResume, which shows loading and runs onRefresh again
        // from page 1.
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                onResume();
            }
        });
        stateView.setOnEmptyClickListener(new StateView.EmptyClickListener() {
            @Override
            public void onEmptyClick() {
                onResume();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void onRefresh() {
        // Each refresh starts over at page 1. If the saved login flag is false, the host activity
        // is closed. With no network, the retry view shows and pull-to-refresh is turned off.
        currentPage = 1;
        if (SpUtils.getBoolean("IS_LOGIN_SUCCESS")) {
            if (NetworkUtils.isNetworkAvailable(getContext())) {
                // The spinner is stopped before the request is made. Load-more is turned back on
                // afterwards, so a loadMoreEnd from an earlier list no longer blocks it.
                swipeRefreshLayout.setRefreshing(false);
                presenter.getMyOrderList(currentPage, orderType);
                adapter.setEnableLoadMore(true);
            } else {
                stateView.showRetry();
                swipeRefreshLayout.setEnabled(false);
            }
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter moves before the check: with totalPages 3, the request after page 3 has
        // currentPage 4 and ends load-more. A failed page moves it back, so a retry asks again.
        currentPage++;
        // Pull-to-refresh is turned off while the page is chosen and turned back on at the end,
        // whichever branch runs.
        swipeRefreshLayout.setEnabled(false);
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            if (currentPage <= totalPages) {
                presenter.getMyOrderList(currentPage, orderType);
            } else {
                adapter.loadMoreEnd(false);
            }
        } else {
            currentPage--;
            adapter.loadMoreFail();
        }
        swipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume shows loading and reloads page 1, so coming back to a tab reloads its list.
        stateView.showLoading();
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void showOrders(BaseRsp<List<MyOrderBean>> rsp) {
        if (null != adapter) {
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            if (rsp != null && rsp.getData() != null && rsp.getData().size() > 0) {
                // totalPages is read only from a non-empty first page, and load-more pages keep
                // that value. Example: total_page 3 lets pages 2 and 3 load, and the request for
                // page 4 ends load-more.
                totalPages = rsp.total_page;
                adapter.setNewData(rsp.data);
                stateView.showContent();
                hideLoadingDialog();
            } else {
                // A missing or empty first page shows the empty view, whose click reloads through
                // onResume, and marks load-more as failed.
                stateView.showEmpty("暂无此类订单记录", "点击可刷新");
                adapter.loadMoreFail();
            }
        }
    }

    @Override
    public void showMoreOrders(BaseRsp<List<MyOrderBean>> rsp) {
        if (null != adapter) {
            // An empty page, or one with no data, ends load-more instead of adding rows.
            if (rsp != null && rsp.getData() != null && rsp.getData().size() > 0) {
                adapter.addData(rsp.getData());
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd(false);
            }
        }
    }

    @Override
    public void showDeleteResult(BaseRsp rsp) {
        // Reloads from page 1 so the list shows the orders after the delete, then hides the dialog
        // that deleteOrder opened.
        onRefresh();
        ToastHelper.showToast(getContext(), "订单删除成功!");
        hideLoadingDialog();
    }

    @Override
    public void showCancelResult(BaseRsp rsp) {
        onRefresh();
        ToastHelper.showToast(getContext(), "取消订单成功!");
        hideLoadingDialog();
    }

    @Override
    public void showError(String error) {
        // The branch is chosen by a request name found inside the error text, so error must not be
        // null. A failed list request moves currentPage back by one. If page 3 fails during
        // load-more, it returns to 2 and the next scroll asks for page 3 again. A failed refresh
        // takes it from 1 to 0.
        if (error.contains("delOrder")) {
            ToastHelper.showToast(getContext(), "删除订单失败!");
        } else if (error.contains("cancelOrder")) {
            ToastHelper.showToast(getContext(), "取消订单失败!");
        } else if (error.contains("getMyOrderList")) {
            stateView.showErrorMessage(error);
            currentPage--;
            adapter.loadMoreFail();
        } else {
            ToastHelper.showToast(getContext(), error);
        }
        // Runs on every branch and closes the loading dialog that deleteOrder or cancelOrder
        // opened.
        hideLoadingDialog();
    }

    public void deleteOrder(String orderId) {
        // With no network, only a toast shows and no loading dialog opens. Otherwise the dialog
        // stays open until showDeleteResult or showError hides it.
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            showLoadingDialog();
            presenter.deleteOrder(orderId);
        } else {
            ToastHelper.showToast(getContext(), "请检查网络设置!");
        }
    }

    public void cancelOrder(String orderId) {
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            showLoadingDialog();
            presenter.cancelOrder(orderId);
        } else {
            ToastHelper.showToast(getContext(), "请检查网络设置!");
        }
    }

    /**
     * type 0 asks to delete, and any other value asks to cancel. The commit button runs the
     * matching call and then dismisses the dialog.
     */
    public void showConfirmDialog(final int type, final String orderId) {
        //初始化一个自定义的Dialog
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.delete_dialog_layout, null);
        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(dialogView);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

        // The size is set after show(). The width is 70% of the screen width, cut down to an int:
        // a 1080 px screen gives 756.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.7);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //设置点击外部能不关闭Dialog
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setAttributes(lp);
        TextView tvCancel, tvToastTitle, tvToastContent, tvCommit;
        tvCancel = (TextView) dialogView.findViewById(R.id.tv_cancle);

        tvToastTitle = (TextView) dialogView.findViewById(R.id.tv_toast_title);
        tvToastContent = (TextView) dialogView.findViewById(R.id.tv_toast_content);

        tvCommit = (TextView) dialogView.findViewById(R.id.tv_commit);

        tvToastTitle.setText("温馨提示");
        if (type == 0) {
            tvToastContent.setText("确定删除此订单吗?");
        } else {
            tvToastContent.setText("确认取消此订单吗?");
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 0) {
                    deleteOrder(orderId);
                } else {
                    cancelOrder(orderId);
                }
                dialog.dismiss();
            }
        });
    }
}
