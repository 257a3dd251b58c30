/*
 * Lets the user start a scenic-spot search by typing a query or by tapping one of three fixed
 * hot-search labels. The labels sit in a three-column grid, spaced by SpacesItemDecoration and
 * rendered by SearchScenicAdapter. Both paths pass the text to HomeScenicSpotActivity under the
 * "searchContent" extra and then finish this screen, so Back from the results does not return
 * here. The bound views can only be used after ButterKnife.bind in onCreate.
 */
package com.galtadex.huanghk.ui.Home.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galtadex.huanghk.R;
import com.galtadex.huanghk.base.BaseActivity;
import com.galtadex.huanghk.http.bean.home.SearchScenicBean;
import com.galtadex.huanghk.ui.Home.adapter.SearchScenicAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchScenicActivity extends BaseActivity {

    @Bind(R.id.img_search)
    ImageView imgSearch;
    @Bind(R.id.ed_search)
    EditText edSearch;
    @Bind(R.id.btn_finish)
    TextView btnFinish;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.activity_search_scenic)
    LinearLayout activitySearchScenic;

    private SearchScenicAdapter adapter;
    private List<SearchScenicBean> scenicList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_scenic;
    }

    @Override
    protected void initViews() {

        // Uses three columns; SearchScenicAdapter sizes each label to a third of the width left
        // after the 30-pixel gaps added by the decoration below.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.addItemDecoration(new SpacesItemDecoration(30)); //item之间的间隔
        recyclerView.setVerticalScrollBarEnabled(false);
        // The adapter is created once and reused if initViews runs again.
        if (adapter == null) {
            adapter = new SearchScenicAdapter(R.layout.item_hot_search, this);
        }
        recyclerView.setAdapter(adapter);

        loadHotSearches();

        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled, and returning true marks it
                // consumed. Any other action returns false and keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    // The text is trimmed, so a query of only spaces counts as empty and shows the
                    // toast instead of opening the results.
                    String content = edSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(content)) {
                        Intent intent = new Intent(SearchScenicActivity.this, HomeScenicSpotActivity.class);
                        intent.putExtra("searchContent", content);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), "搜索内容不能为空", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
                return false;
            }
        });
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * 热门搜索景点标签
     */
    private void loadHotSearches() {

        // Clearing first keeps the three labels from being added twice if this method runs more
        // than once.
        if (scenicList.size() > 0) {
            scenicList.clear();
        }
        SearchScenicBean bean = new SearchScenicBean();
        bean.name = "海河交汇";
        SearchScenicBean bean2 = new SearchScenicBean();
        bean2.name = "芦苇沼泽";
        SearchScenicBean bean3 = new SearchScenicBean();
        bean3.name = "湿地飞羽";
        scenicList.add(bean);
        scenicList.add(bean2);
        scenicList.add(bean3);

        // The adapter receives this same list, so click positions below index straight into
        // scenicList.
        adapter.setNewData(scenicList);
        adapter.notifyDataSetChanged();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(SearchScenicActivity.this, HomeScenicSpotActivity.class);
                // The tapped label's name becomes the search text; for example, position 1 sends
                // the second label.
                intent.putExtra("searchContent", scenicList.get(position).name);
                startActivity(intent);
                finish();
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, and the view fields stay null until this call.
        ButterKnife.bind(this);
    }


    /**
     * Adds the same fixed pixel gap on all four sides of every item. Two neighbouring items
     * therefore end up 2 × space apart, which is 60 pixels with the 30 used here.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;
            outRect.top = space;
        }
    }

}
