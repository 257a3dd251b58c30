/*
 * Holds one sellable product row, with prices kept as Strings, sale_cycle and sort as ints, and
 * accessors only for id.
 */
package com.galtadex.huanghk.http.bean.shop;

public class ShopGoodsInfo {

    public String auditor;
    public String channel;
    public String check_num;
    public String create_time;
    public String creator;
    public String datafrom;
    public String description;
    public String ename;
    public String freight;
    public String id;
    public String intro;
    public String is_deleted;
    public String is_recommend;
    public String is_top;
    public String judge_number;
    public String logo_image;
    public String modifier;
    public String name;
    public String number;
    public String online_price;
    public String original_price;
    public String praise_number;
    public String price;
    public String product_type;
    /**
     * sale_cycle and sort read 0 when unset, while every other field here reads null.
     */
    public int sale_cycle;
    public String seller_id;
    public int sort;
    public String specifications;
    public String state;
    public String storage_time;
    public String synch_status;
    public String to_examine;
    public String type;


    public String low_price;
    //网络价格
    public String network_price;
    /**
     * getId and setId read and write the public id field directly, so both routes see the same
     * value.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
