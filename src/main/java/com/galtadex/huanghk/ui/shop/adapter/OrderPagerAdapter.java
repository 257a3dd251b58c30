/*
 * Builds one order-list page per title in the order_titles string array, each a new
 * OrderListFragment that is told its index through the pos argument.
 */
package com.galtadex.huanghk.ui.shop.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galtadex.huanghk.R;
import com.galtadex.huanghk.ui.shop.OrderListFragment;
import com.galtadex.huanghk.utils.AndroidUtils;

public class OrderPagerAdapter extends FragmentPagerAdapter {
    // 选项卡标题

    String[] titles = AndroidUtils.getStringArray(R.array.order_titles);
    public OrderPagerAdapter(FragmentManager fm) {
        super(fm);
    }
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it does not already hold a fragment for the
        // position, so the pos argument is fixed when the fragment is created.
        Fragment fragment = new OrderListFragment();
        Bundle data = new Bundle();
        data.putInt("pos", position);
        fragment.setArguments(data);
        return fragment;
    }


    @Override
    public int getCount() {
        // Page count follows the array length, which also bounds the positions getPageTitle may
        // index.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getItemPosition(Object object) {//返回POSITION_NONE，刷新时重新创建页面
        return POSITION_NONE;
    }
}
