/*
 * Supplies four raider tabs whose titles and type keys share an index. Each page is a
 * RaidersFragment built for one type key.
 */
package com.galtadex.huanghk.ui.Home.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.galtadex.huanghk.ui.Home.RaidersFragment;

public class HomeRaidersPagerAdapter extends FragmentPagerAdapter {

    /**
     * Must not exceed the length of titles or typeKeys, which both hold four entries.
     */
    public final int pageCount = 4;
    private String[] titles = {"全部", "推荐", "热门", "人气"};
    private String[] typeKeys = {"all", "is_recommend", "is_hot", "is_buzz"};
    private String currentType;
    private Context context;

    public HomeRaidersPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;

    }

    @Override
    public Fragment getItem(int position) {
        return RaidersFragment.newInstance(currentType);
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Object  instantiateItem(ViewGroup container,int position){
        // currentType is set before super.instantiateItem, because that call invokes getItem only
        // when no fragment exists yet for the position, and getItem reads currentType. Position 2
        // therefore builds a fragment for "is_hot".
        currentType = typeKeys[position];
        return super.instantiateItem(container, position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
