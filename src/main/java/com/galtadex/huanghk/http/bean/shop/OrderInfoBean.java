/*
 * Holds order header fields like MyOrderBean but without line items, with orderNo in camel case
 * and buy_num kept as a String.
 */
package com.galtadex.huanghk.http.bean.shop;

public class OrderInfoBean {

    public String creator;
    public String datafrom;
    public String id;
    public String is_deleted;
    public String modified_time;
    public String modifier;
    public String order_expire_time;
    public String orderNo;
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
    public String synch_status;
    public String user_id;
    /**
     * Text, so a count such as 2 arrives as the string 2 and needs Integer.parseInt, which throws
     * on empty or non-numeric values.
     */
    public String buy_num;
    public String room_status;
    public String express_code;
    public String logistics_no;
    public String service_time;
    public String hotel_id;
    public String special_time;
    public String is_use_coupon;
    public String seller_code;
    public String sort;
    public String is_judge;
}
