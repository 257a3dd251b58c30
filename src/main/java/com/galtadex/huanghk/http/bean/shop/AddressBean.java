/*
 * Holds one delivery address row, with every field a String except shopping_car_info, which nests
 * a cart result.
 */
package com.galtadex.huanghk.http.bean.shop;

import com.galtadex.huanghk.http.response.BaseRsp;

import java.util.List;

/**
 * 购物车内收货地址
 */
public class AddressBean {
    public String address;
    public String area;
    public String create_time;
    public String creator;
    public String datafrom;
    public String full_name;
    public String id;
    public String is_default;
    public String is_deleted;
    public String modified_time;
    public String modifier;
    public String sort;
    public String synch_status;
    public String tel;
    public String user_id;
    public String zipcode;
    /**
     * Wraps the cart list in a BaseRsp, so reaching each ShopCartBean goes through that wrapper
     * first.
     */
    public BaseRsp<List<ShopCartBean>> shopping_car_info;
}
