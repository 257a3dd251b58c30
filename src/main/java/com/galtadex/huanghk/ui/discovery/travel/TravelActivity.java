/*
 * Hosts the travel-line recommendation screen: a tab strip over a four-page pager whose pages come
 * from TravelPagerAdapter, and an image that opens the trip-customization screen. initViews
 * configures the bound views, and onViewClicked is the image's click target.
 */
package com.galtadex.huanghk.ui.discovery.travel;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galtadex.huanghk.R;
import com.galtadex.huanghk.base.BaseActivity;
import com.galtadex.huanghk.ui.discovery.customize.CustomizeTravelActivity;

public class TravelActivity extends BaseActivity {
    private TravelPagerAdapter pagerAdapter;
    @Bind(R.id.tab)
    TabLayout tab;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    @Bind(R.id.iv_customize_travel)
    ImageView mIvCustomizeTravel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_travel;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("行程推荐");
        tab.setupWithViewPager(viewpager);
        tab.setTabMode(TabLayout.MODE_FIXED);
        // 缓存页面数目
        viewpager.setOffscreenPageLimit(4);
        if (pagerAdapter == null) {
            pagerAdapter = new TravelPagerAdapter(getSupportFragmentManager(), this);
        }
        viewpager.setAdapter(pagerAdapter);
    }


    @OnClick(R.id.iv_customize_travel)
    public void onViewClicked() {
        startActivity(new Intent(activity, CustomizeTravelActivity.class));
    }
}
