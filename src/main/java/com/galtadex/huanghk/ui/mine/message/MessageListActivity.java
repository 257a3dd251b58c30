/*
 * Shows the user's messages in a paged list with pull-to-refresh and scroll-triggered load-more,
 * fetching pages of pageSize items through UserApi.getMessages. loadFirstPage replaces the whole
 * list with page 1. The load-more listener works out the next page number and how many items to
 * skip from how many items the adapter already holds, so the adapter's data size is the shared
 * paging state. Pull-to-refresh is switched off while a load-more request is pending, and
 * load-more is switched off while page 1 loads, which keeps the two from running at once.
 */
package com.galtadex.huanghk.ui.mine.message;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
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
import com.galtadex.huanghk.service2.UserApi;
import com.galtadex.huanghk.base.BaseActivity;
import com.galtadex.huanghk.http.MySubscriber;
import com.galtadex.huanghk.http.response.BaseRsp;
import com.galtadex.huanghk.http.response.MessageListRsp;

import java.util.HashMap;
import java.util.Map;

public class MessageListActivity extends BaseActivity {
    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.ll_right)
    LinearLayout mLlRight;
    @Bind(R.id.go_back)
    RelativeLayout mGoBack;
    @Bind(R.id.rl_toolbar)
    RelativeLayout mRlToolbar;
    @Bind(R.id.rv_message_list)
    RecyclerView mRvMessageList;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.btn_goUser)
    ImageView mBtnGoUser;
    private MessageListAdapter adapter;
    private UserApi messageApi;

    /**
     * Sent as page_size and also used as the divisor that turns the adapter's item count into the
     * next page number and the skip offset, so all three stay consistent only while they use this
     * one value.
     */
    private int pageSize = 20;
    /**
     * Set to true when a page comes back shorter than pageSize or when a load-more request fails.
     * After that, load-more ends without sending a request until page 1 is loaded again.
     */
    private boolean isLastPage = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void initViews() {
        messageApi = new UserApi();
        setToolbarTitle("我的消息");
        // Pull-to-refresh reloads from page 1; the spinner is stopped in loadFirstPage's
        // callbacks.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFirstPage();
            }
        });
        mRvMessageList.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MessageListAdapter(activity);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Once isLastPage is set, load-more ends without a request; passing false to
                // loadMoreEnd leaves the end footer shown rather than hiding it.
                if (isLastPage) {
                    adapter.loadMoreEnd(false);
                } else {
                    // Pull-to-refresh is switched off so page 1 cannot replace the list while this
                    // page is pending; each callback below switches it back on.
                    mSwipeRefreshLayout.setEnabled(false);
                    adapter.isLoading();
                    Map<String, String> map = new HashMap<>();
                    // The next page is the number of full pages held plus one: 45 items with
                    // pageSize 20 gives 45 / 20 + 1 = page 3, and exactly 40 items also gives page
                    // 3.
                    map.put("current_page", "" + (adapter.getData().size() / pageSize + 1));
                    map.put("page_size", "" + pageSize);
                    messageApi.getMessages(map)
                            .subscribe(new MySubscriber<MessageListRsp>(activity) {
                                @Override
                                public void onSuccess(BaseRsp<MessageListRsp> value) {
                                    // A page shorter than pageSize marks the end, so an exactly
                                    // full last page costs one more request that comes back short.
                                    // For the offset, with 45 items held, page 3 starts at item
                                    // 40, so its first 45 % 20 = 5 items are already shown and are
                                    // dropped before appending.
                                    if (value.getData().getData().size() < pageSize)
                                        isLastPage = true;
                                    // skip the items of this page that are already in the list
                                    adapter.addData(value.getData().getData().subList(adapter.getData().size() % pageSize, value.getData().getData().size()));
                                    adapter.loadMoreComplete();
                                    mSwipeRefreshLayout.setEnabled(true);
                                }

                                @Override
                                public void onFailure(BaseRsp<MessageListRsp> value) {
                                    adapter.loadMoreComplete();
                                    mSwipeRefreshLayout.setEnabled(true);
                                    // Any failure stops paging until page 1 is loaded again, the
                                    // same as reaching a short page.
                                    isLastPage = true;
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    adapter.loadMoreComplete();
                                    mSwipeRefreshLayout.setEnabled(true);
                                    isLastPage = true;
                                }

                            });
                }
            }
        }, mRvMessageList);
        mRvMessageList.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The whole data item goes into the intent, so its type must be Serializable or
                // Parcelable for this putExtra call to compile.
                Intent intent = new Intent(activity, MessageDetailActivity.class);
                // The outer-class reference is needed because the listener's own adapter parameter
                // shadows the field.
                intent.putExtra("message", MessageListActivity.this.adapter.getData().get(position));
                startActivity(intent);
            }
        });
        // A fresh LinearLayoutManager is used only to read its default vertical orientation, which
        // matches the list's own layout manager.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(activity, new LinearLayoutManager(activity).getOrientation());
        mRvMessageList.addItemDecoration(itemDecoration);
        // The first load runs only after the adapter and its listeners exist, because its
        // callbacks use them.
        loadFirstPage();
    }

    /**
     * Serves both the first show and pull-to-refresh. Load-more stays off until a reply arrives,
     * so a scroll cannot ask for page 2 against a list that is about to be replaced.
     */
    private void loadFirstPage() {
        adapter.setEnableLoadMore(false);
        Map<String, String> map = new HashMap<>();
        map.put("current_page", "1");
        map.put("page_size", "" + pageSize);
        messageApi.getMessages(map)
                .subscribe(new MySubscriber<MessageListRsp>(activity) {
                    @Override
                    public void onSuccess(BaseRsp<MessageListRsp> value) {
                        // Page 1 replaces the list whole, and isLastPage is cleared even if the
                        // page is short. With 5 items, the next load-more asks for page 5 / 20 + 1
                        // = 1 again, appends nothing after skipping 5, and then sets isLastPage.
                        adapter.setNewData(value.getData().getData());
                        isLastPage = false;
                        mSwipeRefreshLayout.setRefreshing(false);
                        adapter.setEnableLoadMore(true);
                    }

                    // On failure, the spinner stops and load-more comes back for the list held.
                    @Override
                    public void onFailure(BaseRsp<MessageListRsp> value) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        adapter.setEnableLoadMore(true);
                    }
                });

    }
}
