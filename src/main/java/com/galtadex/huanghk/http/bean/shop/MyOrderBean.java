/*
 * Holds one order in a user's order list: identifiers, status and payment fields, a product
 * summary, delivery fields, and its line items in order_detail as MyOrderInfo entries.
 */
package com.galtadex.huanghk.http.bean.shop;

import java.util.List;

public class MyOrderBean {

    public String create_time;
    public String creator;
    public String datafrom;
    public String id;
    public String is_deleted;
    public String is_judge;
    public String modified_time;
    public String modifier;
    public String order_expire_time;
    public String order_no;
    public String order_source;
    public String order_status;
    public String pay_method;
    public String pay_status;
    public String pay_time;
    public String prdocut_type;
    public String product_id;
    public String product_image;
    public String product_name;
    public String product_price;
    public String product_total_price;
    public String refund_expire_time;
    public String synch_status;
    public String user_id;
    /**
     * The one int here, reading 0 when unset; OrderInfoBean keeps the same value as a String.
     */
    public int buy_num;
    public String room_status;
    public String express_code;
    public String logistics_no;
    public String service_time;
    public String hotel_id;
    public String special_time;
    public String is_use_coupon;
    public String seller_code;
    public String sort;
    public List<MyOrderInfo> order_detail;
}
