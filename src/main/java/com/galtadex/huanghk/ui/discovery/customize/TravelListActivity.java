/*
 * Shows the trip lines returned by a custom search and opens a line's detail screen when its row
 * is tapped. The response arrives whole in the starting Intent under "data", put there by
 * CustomizeTravelActivity. initViews reads it, hands the inner line list to a TravelCustomAdapter
 * and passes the tapped line's id to TravelDetailActivity under "id".
 */
package com.galtadex.huanghk.ui.discovery.customize;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galtadex.huanghk.R;
import com.galtadex.huanghk.base.BaseActivity;
import com.galtadex.huanghk.http.response.TravelLineCustomRsp;
import com.galtadex.huanghk.ui.discovery.travel.TravelCustomAdapter;
import com.galtadex.huanghk.ui.discovery.travel.TravelDetailActivity;

import java.util.List;

/**
 * 定制行程的查询结果列表
 */
public class TravelListActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.btn_goUser)
    ImageView mBtnGoUser;
    @Bind(R.id.ll_right)
    LinearLayout mLlRight;
    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.go_back)
    RelativeLayout mGoBack;
    @Bind(R.id.rl_toolbar)
    RelativeLayout mRlToolbar;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private TravelCustomAdapter travelAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customize_travel_list;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("行程列表");
        Intent intent = getIntent();
        // getSerializableExtra gives null when the extra is absent, and then rsp.getData() below
        // throws.
        TravelLineCustomRsp rsp = (TravelLineCustomRsp) intent.getSerializableExtra("data");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        travelAdapter = new TravelCustomAdapter(activity, R.layout.item_fragment_travel_line);
        travelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data is the line list added below, so position indexes straight
                // into the search results; only the line's id is passed to the detail screen.
                List<TravelLineCustomRsp.DataBean.LineBean> data = adapter.getData();
                if (data != null) {
                    Intent intent = new Intent(activity, TravelDetailActivity.class);
                    intent.putExtra("id", data.get(position).getId());
                    startActivity(intent);
                }
            }
        });
        mRecyclerView.setAdapter(travelAdapter);
        // addData appends the search's lines, and notifyDataSetChanged then redraws every row.
        travelAdapter.addData(rsp.getData().getData());
        travelAdapter.notifyDataSetChanged();

    }
}
