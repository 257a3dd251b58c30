/*
 * Holds one line item of an order, linked back by order_id and order_no, with quantity, prices,
 * travel dates, contact and delivery details.
 */
package com.galtadex.huanghk.http.bean.shop;

public class MyOrderInfo {

    public String create_time;
    public String creator;
    public String datafrom;
    public String id;
    public String is_deleted;
    public String modified_time;
    public String modifier;
    /**
     * number and sort are the only ints; price and total_price are text, so multiplying a number
     * of 3 by a price of 12.50 needs the price parsed first.
     */
    public int number;
    public String order_id;
    public String order_no;
    public String price;
    public String product_id;
    public String product_type;
    public int sort;
    public String synch_status;
    public String total_price;
    public String address;
    public String area;
    public String car_no;
    public String channel_code;
    public String end_time;
    public String link_name;
    public String link_tel;
    public String logistics_no;
    public String play_time;
    public String product_name;
    public String received_name;
    public String received_tel;
    public String remark;
    public String service_time;
    public String start_time;
    public String to_meet;
    public String user_id;
    public String specifications;
    public String original_price;
    /**
     * receivedName and received_name are separate fields; filling one leaves the other null.
     */
    public String receivedName;
    public String logistics_price;
    public String logo_image;
    public String certificate_no;
    public String market_code;
}
