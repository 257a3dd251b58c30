/*
 * Shows the shop home tab: a banner header above a list with one entry per product category.
 * initEvents builds the list, adds the banner as its header, attaches the presenter and calls
 * onRefresh, which requests home data when the network is up. showShopHome then refills the banner
 * and category lists, and showError swaps in an error view whose retry refreshes again. The
 * banner's auto-scrolling follows the fragment, resuming in onResume and stopping in onPause. The
 * cart button opens the cart, or the login screen when no stored login flag is set.
 */
package com.galtadex.huanghk.ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.galtadex.huanghk.R;
import com.galtadex.huanghk.mvp.contract.ShopHomeContract;
import com.galtadex.huanghk.shop.ShopHomePresenter;
import com.galtadex.huanghk.base.BaseLazyFragment;
import com.galtadex.huanghk.http.bean.shop.ShopGoodsInfo;
import com.galtadex.huanghk.http.bean.shop.ShopHomeBanner;
import com.galtadex.huanghk.http.bean.shop.ShopHomeBean;
import com.galtadex.huanghk.http.bean.shop.ShopHomeTopBean;
import com.galtadex.huanghk.http.response.BaseRsp;
import com.galtadex.huanghk.ui.discovery.WebActivity;
import com.galtadex.huanghk.ui.login.login.LoginActivity;
import com.galtadex.huanghk.ui.shop.adapter.ShopHomeTopListAdapter;
import com.galtadex.huanghk.utils.ToastHelper;
import com.galtadex.huanghk.utils.NetworkUtils;
import com.galtadex.huanghk.utils.SpUtils;
import com.galtadex.huanghk.view.BannerImageHolder;
import com.galtadex.huanghk.view.StateView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ShopFragment extends BaseLazyFragment<ShopHomePresenter,BaseRsp> implements SwipeRefreshLayout.OnRefreshListener,ShopHomeContract.ShopHomeView{
    @Bind(R.id.rv_goods_subtype)
    RecyclerView mRecyclerView;
    private LinearLayoutManager layoutManager;
    private ShopHomeTopListAdapter topAdapter;
    private StateView stateView;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.img_back)
    ImageView imgBack;
    /**
     * Filled in parallel by showShopHome, so index i in both refers to the same banner and a click
     * position can look up its link in bannerList.
     */
    private List<String> bannerUrls = new ArrayList<>();
    /**
     * One ShopHomeTopBean per non-empty category, passed to topAdapter in initEvents and refilled
     * in place.
     */
    private List<ShopHomeTopBean> topList = new ArrayList<>();
    private List<ShopHomeBanner> bannerList = new ArrayList<>();
    private View placeholderView;
    private ConvenientBanner banner;
    private View bannerLayout;
    @Bind(R.id.btn_goUser)
    ImageView btnGoUser;


    /**
     * Returns 0 because the layout is inflated directly in onCreateView.
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without a parent and bound here; the matching ButterKnife.unbind runs in
        // onDestroyView.
        View view = inflater.inflate(R.layout.frag_shop, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void initEvents() {
        tvTitle.setText("商城");
        imgBack.setVisibility(View.GONE);
        stateView = StateView.inject(swipeRefreshLayout);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        topAdapter = new ShopHomeTopListAdapter(R.layout.shop_home_type_item, getActivity(), topList);
        // The RecyclerView's parent only supplies layout parameters; false keeps the banner
        // detached until addHeaderView puts it at the top of the list.
        bannerLayout = getActivity().getLayoutInflater().inflate(R.layout.shopbannerlayout, (ViewGroup) mRecyclerView.getParent(), false);
        banner = (ConvenientBanner) bannerLayout.findViewById(R.id.banner);
        mRecyclerView.setAdapter(topAdapter);
        btnGoUser.setImageDrawable(getResources().getDrawable(R.mipmap.ico_gwc));
        if (createPresenter() != null) {
            presenter = createPresenter();
        }
        topAdapter.addHeaderView(bannerLayout);
        presenter.attachView(this,getContext());
        swipeRefreshLayout.setOnRefreshListener(this);
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                onRefresh();
            }
        });
        // The loading view shows until showShopHome, showError or onRefresh's offline branch
        // replaces it.
        stateView.showLoading();
        onRefresh();

    }

    @OnClick(R.id.btn_goUser)
    public void onViewClicked() {
        // Reads the stored login flag; without it the user is sent to login with a toast instead
        // of the cart.
        if (SpUtils.getBoolean("IS_LOGIN_SUCCESS")) {
            Intent intent = new Intent(getActivity(), ShopCartActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
            ToastHelper.showToast(getActivity(), "请先登录");
        }
    }

    @Override
    public void showShopHome(ShopHomeBean bean) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // All three lists are cleared first so a refresh does not append duplicates; banner setup
        // runs only when banner items arrived.
        topList.clear();
        bannerUrls.clear();
        bannerList.clear();
        if (bean.index_play != null && bean.index_play.size() > 0) {
            for (ShopHomeBanner bannerItem : bean.index_play) {
                bannerUrls.add(bannerItem.logo_image);
                bannerList.add(bannerItem);
            }
            initBanner();
        }

        if (bean.ticket != null && bean.ticket.size() > 0) {

            // Sorts the ticket list in place, ascending by sort, before it is wrapped: sort values
            // 3, 1, 2 become 1, 2, 3. A null element compares equal to anything, and elements must
            // be ShopGoodsInfo or the cast fails.
            Collections.sort(bean.ticket, new Comparator<Object>() {
                @Override
                public int compare(Object o1, Object o2) {
                    return compareGoods((ShopGoodsInfo) o1, (ShopGoodsInfo) o2);
                }

                public int compareGoods(ShopGoodsInfo o1, ShopGoodsInfo o2) {
                    if (o1 != null && o2 != null) {
                        if(o1.sort<o2.sort) {
                            return -1;
                        }
                        return  o1.sort > o2.sort ? 1 : 0;
                    }
                    return 0;
                }
            });

            // Categories are added in fixed order (tickets, specialties, souvenirs, tour cars) and
            // any null or empty one is left out, so a response with no specials gives three
            // entries.
            topList.add(new ShopHomeTopBean("门票", "ticket", bean.ticket));
        }
        if (bean.special != null && bean.special.size() > 0) {
            topList.add(new ShopHomeTopBean("特产", "specialty", bean.special));
        }
        if (bean.keepsake != null && bean.keepsake.size() > 0) {
            topList.add(new ShopHomeTopBean("纪念品", "souvenir", bean.keepsake));
        }
        if (bean.tourism_car != null && bean.tourism_car.size() > 0) {
            topList.add(new ShopHomeTopBean("游览车", "tourism_car", bean.tourism_car));
        }
        topAdapter.notifyDataSetChanged();
        stateView.showContent();

    }

    public void initBanner() {
        // Pages are built from bannerUrls with one BannerImageHolder each, shown with a two-icon
        // indicator.
        banner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new BannerImageHolder();
            }
        }, bannerUrls).setPageIndicator(new int[]{R.mipmap.page_indicator, R.mipmap.page_indicator_focused}).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the banner's link in WebActivity only when it has one; position indexes
                // bannerList, which matches bannerUrls.
                if (bannerList.get(position).link_url != null) {
                    Intent intent = new Intent();
                    intent.putExtra("title", "详情");
                    intent.putExtra("url", bannerList.get(position).link_url);
                    intent.setClass(context, WebActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Turns every 5000 ms from here; onResume restarts it at 3000 ms.
        banner.startTurning(5000);
    }

    @Override
    public void showError(String msg) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        stateView.showError("商城数据加载失败!");

    }

    /**
     * Messages passed here are not shown.
     */
    @Override
    public void showToast(String msg) {
    }

    @Override
    public void onResume() {
        // Resumes banner scrolling at a 3000 ms interval; relies on initEvents having created
        // banner.
        super.onResume();
        banner.startTurning(3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        banner.stopTurning();
    }

    @Override
    public void onDestroyView() {
        // Clears the fields bound in onCreateView.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Offline, no request is sent and the network error view is shown.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            presenter.getShopHomeData();
        } else {
            stateView.showNetworkError();
        }

    }
}
