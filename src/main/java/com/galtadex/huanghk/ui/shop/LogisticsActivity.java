/*
 * Shows the delivery status and tracking history of one order. initViews reads the order number
 * and product image from the intent, sets up a vertical list backed by traceList, loads the image,
 * wires the state view's retry and empty actions, then starts the first load. loadLogistics checks
 * the order number and the network and requests the logistics data. On success it fills the header
 * fields, appends the trace entries to traceList, reverses them and refreshes the adapter. Errors
 * and unusable responses show an error state whose retry runs loadLogistics again.
 */
package com.galtadex.huanghk.ui.shop;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.galtadex.huanghk.R;
import com.galtadex.huanghk.api.OrderPayApi;
import com.galtadex.huanghk.base.BaseActivity;
import com.galtadex.huanghk.http.bean.shop.LogisticsBean;
import com.galtadex.huanghk.http.response.BaseRsp;
import com.galtadex.huanghk.ui.shop.adapter.LogisticsAdapter;
import com.galtadex.huanghk.utils.NetworkUtils;
import com.galtadex.huanghk.view.StateView;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class LogisticsActivity extends BaseActivity {

    @Bind(R.id.iv_img)
    ImageView ivImg;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_wlgs)
    TextView tvWlgs;
    @Bind(R.id.tv_logistics_no)
    TextView tvLogisticsNo;
    @Bind(R.id.tv_gs_tel)
    TextView tvGsTel;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    private LinearLayoutManager layoutManager;
    /**
     * The adapter is given this list object, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<LogisticsBean.LogisticsInfo> traceList = new ArrayList<>();
    private LogisticsAdapter adapter;
    private String orderNo;
    private StateView stateView;
    private String imageUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void initViews() {
        orderNo = getIntent().getStringExtra("id");
        imageUrl = getIntent().getStringExtra("img");
        setToolbarTitle("物流信息");
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new LogisticsAdapter(this, traceList);
        recyclerView.setAdapter(adapter);
        stateView = StateView.create(llContent);
        // Glide shows icon_defult when loading imageUrl fails.
        Glide.with(this).load(imageUrl).error(R.mipmap.icon_defult).centerCrop().into(ivImg);
        // Retry calls loadLogistics directly, not reloadData, so the loading view is not shown
        // again first.
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                loadLogistics();
            }
        });
        // In this class the empty state only appears for a missing order number, so tapping it
        // closes the screen.
        stateView.setOnEmptyClickListener(new StateView.EmptyClickListener() {
            @Override
            public void onEmptyClick() {
                finish();
            }
        });
        reloadData();
    }


    public void reloadData() {
        stateView.showLoading();
        loadLogistics();
    }

    public void loadLogistics() {
        // A missing or empty order number makes no request.
        if (orderNo == null || "".equals(orderNo)) {
            stateView.showEmpty("id为空", "点击屏幕返回");
        } else {
            if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                Map<String, String> map = new HashMap<>();
                map.put("orderNo", orderNo);
                new OrderPayApi().getLogistics(map).subscribe(new Subscriber<BaseRsp<LogisticsBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Timeouts get their own message; null and every other error share the
                        // generic failure message.
                        if (e == null) {
                            stateView.showError("获取物流信息失败!");
                        } else if (e instanceof SocketTimeoutException) {
                            stateView.showError("获取物流信息超时!");
                        } else {
                            stateView.showError("获取物流信息失败!");
                        }
                    }

                    @Override
                    public void onNext(BaseRsp<LogisticsBean> baseRsp) {
                        bindLogistics(baseRsp);
                    }

                    public void bindLogistics(BaseRsp<LogisticsBean> data) {
                        // A null response, a response whose isSuccess is false, or a response
                        // without data all count as failure.
                        if (data == null || !data.isSuccess() || data.getData() == null) {
                            stateView.showError("获取物流信息失败!");
                        } else {
                            tvState.setText(data.getData().logistics_status);
                            tvWlgs.setText(data.getData().express_name);
                            tvGsTel.setText(data.getData().EBusinessID);
                            tvLogisticsNo.setText(data.getData().LogisticCode);
                            // Traces are appended and the whole list is then reversed, so a
                            // response with traces [A, B, C] is shown as C, B, A.
                            traceList.addAll(data.getData().Traces);
                            Collections.reverse(traceList);
                            adapter.notifyDataSetChanged();
                            stateView.showContent();
                        }
                    }
                });
            } else {
                // Without a network only StateView's no-network view is shown and nothing is
                // requested.
                stateView.showNoNetwork();
            }
        }
    }
}
