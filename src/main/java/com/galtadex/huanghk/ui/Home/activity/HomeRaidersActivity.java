/*
 * Shows a titled screen with a tab strip linked to a pager whose pages come from
 * HomeRaidersPagerAdapter, so the tabs follow the pager's adapter.
 */
package com.galtadex.huanghk.ui.Home.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galtadex.huanghk.R;
import com.galtadex.huanghk.base.BaseActivity;
import com.galtadex.huanghk.ui.Home.adapter.HomeRaidersPagerAdapter;

public class HomeRaidersActivity extends BaseActivity {

    @Bind(R.id.tab)
    TabLayout tab;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.activity_home_raiders)
    LinearLayout activityHomeRaiders;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_raiders;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("旅游攻略");
        tab.setupWithViewPager(viewpager);
        tab.setTabMode(TabLayout.MODE_FIXED);
        // Keeps four pages alive on each side of the current one, so nearby tabs keep their
        // fragments and loaded lists when the user switches back.
        viewpager.setOffscreenPageLimit(4);
        // The null check keeps an existing adapter if initViews runs again.
        if (pagerAdapter == null) {
            pagerAdapter = new HomeRaidersPagerAdapter(getSupportFragmentManager(), this);
        }
        viewpager.setAdapter(pagerAdapter);
    }

    private HomeRaidersPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
