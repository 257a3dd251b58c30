/*
 * Builds the order screen. getLayoutId supplies activity_my_order, and initViews sets the title,
 * connects the bound ViewPager to an OrderPagerAdapter, attaches the TabPageIndicator to that
 * pager, and then styles the indicator. Both @Bind fields must already be filled when initViews
 * runs, because it uses them without a null check.
 */
package com.galtadex.huanghk.ui.shop;

import android.graphics.Color;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.galtadex.huanghk.R;
import com.galtadex.huanghk.base.BaseActivity;
import com.galtadex.huanghk.ui.shop.adapter.OrderPagerAdapter;
import com.galtadex.huanghk.utils.AndroidUtils;
import com.galtadex.huanghk.view.TabPageIndicator;

/**
 * Hosts the order tabs: a ViewPager fed by OrderPagerAdapter, with a TabPageIndicator attached to
 * it.
 */
public class MyOrderActivity extends BaseActivity {

    @Bind(R.id.order_indicator)
    TabPageIndicator orderIndicator;

    @Bind(R.id.order_viewPager)
    ViewPager orderViewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("我的订单");
        // ViewPager keeps up to four pages on each side of the current one alive, so nearby tab
        // fragments are kept rather than torn down on a swipe.
        orderViewPager.setOffscreenPageLimit(4);
        final OrderPagerAdapter adapter = new OrderPagerAdapter(getSupportFragmentManager());
        orderViewPager.setAdapter(adapter);
        orderIndicator.setViewPager(orderViewPager);
        setupIndicator();
        orderViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }


            @Override
            public void onPageSelected(int position) {
                // Each tab change calls notifyDataSetChanged, which makes ViewPager ask the
                // adapter again for the positions of its items.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setupIndicator() {
        orderIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        orderIndicator.setDividerColor(Color.parseColor("#ffffff"));
        orderIndicator.setDividerPadding(AndroidUtils.dpToPx(this, 10.0F));
        orderIndicator.setIndicatorColor(Color.parseColor("#333333"));
        orderIndicator.setTextColorSelected(Color.parseColor("#333333"));
        orderIndicator.setTextColor(Color.parseColor("#797979"));
        orderIndicator.setTextSize(AndroidUtils.dipToPxWithContext(this, 16.0F));
    }
}
