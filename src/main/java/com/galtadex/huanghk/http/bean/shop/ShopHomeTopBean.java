/*
 * Pairs a list of goods with the type and product_type that label their section.
 */
package com.galtadex.huanghk.http.bean.shop;

import java.util.List;

/**
 * 商城首页本地组装的信息
 */
public class ShopHomeTopBean {


    //根据product_type值来判断对应的标题信息
    public String type;
    public String product_type;
    public List<ShopGoodsInfo> datas;

    /**
     * Stores datas by reference, with no copy or null check.
     */
    public ShopHomeTopBean(String type, String product_type, List<ShopGoodsInfo> datas) {
        this.type = type;
        this.datas = datas;
        this.product_type = product_type;
    }
}
