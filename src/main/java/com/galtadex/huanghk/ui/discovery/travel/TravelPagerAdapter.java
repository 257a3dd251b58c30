/*
 * Supplies four TravelLineFragment tabs, titled 全部, 亲子游, 探险 and 休闲, each filtering by the key at
 * the same index of types. getItem does not use its position. Instead, instantiateItem stores
 * types[position] in currentType first, and FragmentPagerAdapter's instantiateItem calls getItem
 * only when no fragment exists yet for that position, so the new fragment receives that type.
 */
package com.galtadex.huanghk.ui.discovery.travel;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

public class TravelPagerAdapter extends FragmentPagerAdapter {
    private Context context;
    private String[] titles;
    private String[] types;
    /**
     * titles and types must each hold at least pageCount entries, because getPageTitle and
     * instantiateItem index them by position.
     */
    public final int pageCount = 4;
    private String currentType;

    public TravelPagerAdapter(FragmentManager fm,Context context) {
        super(fm);
        titles = new String[]{"全部","亲子游","探险","休闲"};
        types = new String[]{"all","is_family","is_expedition","is_arder"};
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return TravelLineFragment.newInstance(currentType);
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        currentType = types[position];
        return super.instantiateItem(container,position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
