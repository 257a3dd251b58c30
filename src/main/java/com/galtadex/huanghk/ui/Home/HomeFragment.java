/*
 * Shows the app's home screen: a rotating banner, one featured travel-guide card, a horizontal row
 * of scenic spots and a horizontal row of products. The first time the fragment becomes visible it
 * calls onRefresh, which asks the presenter for home data when the network is available, and the
 * outcome arrives in showData or showError. showData fills the banner lists, the card and both
 * adapters from the response and hides sections that have no data. The adapters are created in
 * initEvents, and onStart and showData dereference them, so both assume initEvents has already
 * run. Clicks open listing or detail activities, passing the item's id and other fields as intent
 * extras.
 */
package com.galtadex.huanghk.ui.Home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galtadex.huanghk.R;
import com.galtadex.huanghk.base.BaseLazyFragment;
import com.galtadex.huanghk.home.HomePresenter;
import com.galtadex.huanghk.http.response.HomeRsp;
import com.galtadex.huanghk.ui.Home.activity.HomeRaidersActivity;
import com.galtadex.huanghk.ui.Home.activity.HomeScenicSpotActivity;
import com.galtadex.huanghk.ui.Home.activity.RaidersDetailsActivity;
import com.galtadex.huanghk.ui.Home.activity.ScenicDetailsActivity;
import com.galtadex.huanghk.ui.Home.adapter.HomeArrivalsRecyclerAdapter;
import com.galtadex.huanghk.ui.Home.adapter.HomeRecommendedRecyclerAdapter;
import com.galtadex.huanghk.ui.discovery.WebActivity;
import com.galtadex.huanghk.ui.shop.GoodsInfoActivity;
import com.galtadex.huanghk.ui.shop.SpecialListActivity;
import com.galtadex.huanghk.utils.ListUtils;
import com.galtadex.huanghk.utils.NetworkUtils;
import com.galtadex.huanghk.utils.ToastHelper;
import com.galtadex.huanghk.view.BannerImageHolder;
import com.galtadex.huanghk.view.VpSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends BaseLazyFragment<HomePresenter, HomeRsp>
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {


    /**
     * These fields are package-private rather than private because the binder assigns them
     * directly from this package.
     */
    @Bind(R.id.home_banner)
    ConvenientBanner homeBanner;
    @Bind(R.id.to_more_scenic_spot)
    TextView toMoreScenicSpot;
    @Bind(R.id.recommended_recycle)
    RecyclerView recommendedRecycle;
    @Bind(R.id.to_more_boutique)
    TextView toMoreBoutique;
    @Bind(R.id.to_more_new_commodity)
    TextView toMoreNewCommodity;
    @Bind(R.id.new_arrivals_recycler)
    RecyclerView newArrivalsRecycler;

    /**
     * Created once in initEvents and kept across view recreation, so a rebuilt RecyclerView is
     * given the same adapter and its data.
     */
    private HomeRecommendedRecyclerAdapter recommendedAdapter;

    private HomeArrivalsRecyclerAdapter newArrivalsAdapter;

    @Bind(R.id.li_scenic_spot)
    LinearLayout liScenicSpot;

    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_description)
    TextView tvDescription;

    @Bind(R.id.li_boutique)
    LinearLayout liBoutique;
    @Bind(R.id.li_commodity)
    LinearLayout liCommodity;
    @Bind(R.id.img_boutique)
    ImageView imgBoutique;
    @Bind(R.id.btn_goUser)
    ImageView btnGoUser;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.swipeRefreshLayout)
    VpSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.img_back)
    ImageView imgBack;

    /**
     * Kept parallel to indexPlayList: entry i here is the image of indexPlayList.get(i), and the
     * banner click handler relies on this to map a clicked page to its link.
     */
    private List<String> bannerImages = new ArrayList<String>();
    private List<HomeRsp.DataBean.SpecialInfoBean> specialInfoList;
    private List<HomeRsp.DataBean.SpecialInfoBean> tourismInfoList;

    /**
     * Concatenation of the latest tourism_info and special_info lists, in that order, fed to the
     * new-arrivals adapter; the same list object is cleared and refilled on each response.
     */
    private List<HomeRsp.DataBean.SpecialInfoBean> productList = new ArrayList<>();
    private List<HomeRsp.DataBean.IndexPlayBean> indexPlayList = new ArrayList<HomeRsp.DataBean.IndexPlayBean>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the layout params declared on frag_home's root are
        // not applied.
        View view = inflater.inflate(R.layout.frag_home, null);
        ButterKnife.bind(this, view);
        // The presenter is replaced only when createPresenter returns non-null; otherwise the
        // presenter already held is the one attached below.
        if (createPresenter() != null) {
            presenter = createPresenter();
        }
        presenter.attachView(this, getActivity());
        return view;
    }

    @Override
    public void onClick(View v) {
        // Only the three "more" labels are registered with this listener in initEvents; any other
        // id falls through with no action.
        switch (v.getId()) {
            case R.id.to_more_scenic_spot:
                startActivity(new Intent(getActivity(), HomeScenicSpotActivity.class));
                break;
            case R.id.to_more_boutique:
                startActivity(new Intent(getActivity(), HomeRaidersActivity.class));
                break;
            case R.id.to_more_new_commodity:
                startActivity(new Intent(getActivity(), SpecialListActivity.class));
                break;
        }
    }

    @Override
    public void showData(final HomeRsp rsp) {
        super.showData(rsp);
        // The spinner is stopped before the success check so it also ends on an unsuccessful
        // response.
        swipeRefreshLayout.setRefreshing(false);
        if (!rsp.isSuccess()) {
            ToastHelper.showToast(context, "请求失败，请稍后重试");
            return;
        }
        if (rsp.getData() != null) {
            if (rsp.getData().getIndex_play() != null) {
                // Rebuilding the two banner lists and restarting the banner happen under this
                // fragment's monitor, so they do not interleave with another block synchronized on
                // the same fragment.
                synchronized (HomeFragment.this) {
                    // Both lists are cleared together so they stay the same length; with 3 old
                    // pages and 2 new ones, each list holds 2 entries after the loop.
                    if (bannerImages.size() > 0) {
                        bannerImages.clear();
                        indexPlayList.clear();
                    }
                    for (int i = 0; i < rsp.getData().getIndex_play().size(); i++) {
                        bannerImages.add(rsp.getData().getIndex_play().get(i).getImg());
                        indexPlayList.add(rsp.getData().getIndex_play().get(i));
                    }
                    showBanner();
                }
            }
            if (rsp.getData().getTravel_info() != null) {
                 // Only the first travel_info entry is shown; an empty or absent list hides the
                 // card.
                 if(rsp.getData().getTravel_info().size()>0){
                     liBoutique.setVisibility(View.VISIBLE);
                     // If the logo image fails to load, the default icon is shown instead.
                     Glide.with(context).load(rsp.getData().getTravel_info().get(0).getLogo_image())
                             .error(R.mipmap.icon_defult)
                             .into(imgBoutique);
                     tvName.setText(rsp.getData().getTravel_info().get(0).getName() != null ? rsp.getData().getTravel_info().get(0).getName() : "");
                     tvDescription.setText(rsp.getData().getTravel_info().get(0).getDescription() != null ? rsp.getData().getTravel_info().get(0).getDescription() : "");
                     // The listener reads the id from the captured rsp, so it opens the entry that
                     // built this card; the next successful response sets a new listener.
                     liBoutique.setOnClickListener(new View.OnClickListener() {
                         @Override
                         public void onClick(View v) {
                             Intent intent = new Intent(getActivity(), RaidersDetailsActivity.class);
                             intent.putExtra("id", rsp.getData().getTravel_info().get(0).getId());
                             startActivity(intent);
                         }
                     });
                 }else {
                     liBoutique.setVisibility(View.GONE);
                 }
            } else {
                liBoutique.setVisibility(View.GONE);
            }
        }
        // When data is null, the scenic and product sections below are not touched and keep
        // whatever visibility and contents they had before.
        if (rsp.getData() == null) {
            return;
        }
        // A non-null but empty list still shows the section, with no items.
        if (rsp.getData().getScenic_spot_info() != null) {
            liScenicSpot.setVisibility(View.VISIBLE);
            recommendedAdapter.setNewData(rsp.getData().getScenic_spot_info());
            recommendedAdapter.notifyDataSetChanged();
        } else {
            liScenicSpot.setVisibility(View.GONE);
        }
        // The section appears when special_info is non-null, even if empty, or when tourism_info
        // has items. With 2 tourism and 3 special items, productList holds 5, and positions 0 and
        // 1 are the tourism items.
        if (rsp.getData().getSpecial_info() != null || !ListUtils.isEmpty(rsp.getData().getTourism_info())) {
            productList.clear();
            specialInfoList = rsp.getData().getSpecial_info();
            tourismInfoList = rsp.getData().getTourism_info();
            if (!ListUtils.isEmpty(rsp.getData().getTourism_info())) {
                productList.addAll(tourismInfoList);
            }
            if (!ListUtils.isEmpty(rsp.getData().getSpecial_info())) {
                productList.addAll(specialInfoList);
            }
            liCommodity.setVisibility(View.VISIBLE);
            newArrivalsAdapter.setNewData(productList);
            newArrivalsAdapter.notifyDataSetChanged();
        } else {
            liCommodity.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listeners are set again on every onStart, each replacing the previous one. The cast
        // assumes the adapter's data are scenic-spot beans.
        recommendedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ScenicDetailsActivity.class);
                intent.putExtra("id", ((HomeRsp.DataBean.ScenicSpotInfoBean) adapter.getData().get(position)).getId());
                startActivity(intent);
            }
        });
        newArrivalsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's current data, so the position maps to what the list is
                // showing.
                List<HomeRsp.DataBean.SpecialInfoBean> data = newArrivalsAdapter.getData();
                if (!ListUtils.isEmpty(data)) {
                    Intent intent = new Intent(getActivity(), GoodsInfoActivity.class);
                    // Every product type except "ticket" and "steamerTicket" also carries a
                    // specifications extra. product_type, price and original_price are converted
                    // with toString, so a clicked item must have them non-null.
                    if (!"ticket".equals(data.get(position).product_type.toString()) &&
                            !"steamerTicket".equals(data.get(position).product_type.toString())) {
                        intent.putExtra("specifications", data.get(position).specifications.toString());
                    }
                    intent.putExtra("id", data.get(position).id);
                    intent.putExtra("type", data.get(position).product_type.toString());
                    intent.putExtra("name", data.get(position).name);
                    intent.putExtra("price", data.get(position).price.toString());
                    intent.putExtra("original_price",data.get(position).original_price.toString());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // The layout comes from the explicit inflate of frag_home in onCreateView, not from this
        // id.
        return 0;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void onFirstUserVisible() {
        // Loading starts the first time the user sees the fragment; later loads come from
        // pull-to-refresh.
        onRefresh();
    }

    /**
     * Each banner page is drawn by a BannerImageHolder from bannerImages. A click on page i opens
     * that entry's link_url in WebActivity, and entries without a link ignore clicks.
     * startTurning(5000L) advances the pages every 5 seconds.
     */
    public void showBanner() {
        homeBanner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
            @Override
            public BannerImageHolder createHolder() {
                return new BannerImageHolder();
            }
        }, bannerImages).setPageIndicator(new int[]{R.mipmap.page_indicator, R.mipmap.page_indicator_focused})
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int i) {
                        if (indexPlayList.get(i).link_url != null) {
                            Intent intent = new Intent();
                            intent.putExtra("title", "详情");
                            intent.putExtra("url", indexPlayList.get(i).link_url);
                            intent.setClass(context, WebActivity.class);
                            startActivity(intent);
                        }
                    }
                });
        homeBanner.startTurning(5000L);
    }

    @Override
    protected void initEvents() {
        // Sets up the header, the pull-to-refresh listener and both horizontal lists.
        tvTitle.setText("首页");
        imgBack.setVisibility(View.GONE);
        swipeRefreshLayout.setOnRefreshListener(this);
        LinearLayoutManager recommendedLinearLayoutManager = new LinearLayoutManager(getActivity());
        recommendedLinearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);//横向
        recommendedRecycle.setLayoutManager(recommendedLinearLayoutManager);
        // The null check keeps one adapter across view recreation, so the listeners attached in
        // onStart and the loaded data carry over to the new RecyclerView.
        if (recommendedAdapter == null) {
            recommendedAdapter = new HomeRecommendedRecyclerAdapter(R.layout.home_recycler_item, getActivity());
        }
        recommendedRecycle.setAdapter(recommendedAdapter);

        LinearLayoutManager newArrivalsLinearLayoutManager = new LinearLayoutManager(getActivity());
        newArrivalsLinearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);//横向
        newArrivalsRecycler.setLayoutManager(newArrivalsLinearLayoutManager);
        if (newArrivalsAdapter == null) {
            newArrivalsAdapter = new HomeArrivalsRecyclerAdapter(R.layout.shop_home_goods_item, getActivity());
        }
        newArrivalsRecycler.setAdapter(newArrivalsAdapter);

        // These three labels are routed to onClick, which opens the matching "see more" screen.
        toMoreScenicSpot.setOnClickListener(this);
        toMoreBoutique.setOnClickListener(this);
        toMoreNewCommodity.setOnClickListener(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields after the view hierarchy is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Without network no request is made; the spinner stops and a toast is shown.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            // Starts the request; showData and showError both stop the spinner when the result
            // comes back.
            presenter.loadHomeData();
        } else {
            swipeRefreshLayout.setRefreshing(false);
            ToastHelper.showToast(getActivity(), getString(R.string.network_error_string));
        }
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        // A failed request resets the spinner and shows the same toast as an unsuccessful response
        // in showData.
        swipeRefreshLayout.setRefreshing(false);
        ToastHelper.showToast(context, "请求失败，请稍后重试");
    }
}
