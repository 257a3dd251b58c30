package com.galtadex.huanghk.http.bean.shop;

import java.util.List;

/**
 * 商城首页信息
 */
public class ShopHomeBean {

    /*     * 轮播图*/
    public List<ShopHomeBanner> index_play;

    //门票信息
    public List<ShopGoodsInfo> ticket;
    //特产信息
    public List<ShopGoodsInfo> special;
    //纪念品信息
    public List<ShopGoodsInfo> keepsake;

    //购物车信息
    public List<ShopGoodsInfo> tourism_car;
}
