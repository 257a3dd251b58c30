package com.galtadex.huanghk.mvp.home.contract;

import com.galtadex.huanghk.base.BaseView;
import com.galtadex.huanghk.http.bean.home.HomeSearchBean;
import com.galtadex.huanghk.http.bean.home.ScenicSpotBean;
import com.galtadex.huanghk.http.response.BaseRsp;

/**
 * Describe:景点列表与搜索
 */
public class HomeSearchContract {
    /**
     * The full list and the search results come back through separate callbacks.
     */
    public interface HomeSearchView extends BaseView<BaseRsp> {
        void showScenicSpots(ScenicSpotBean data);
        void showHomeSearch(HomeSearchBean data);
    }
}
