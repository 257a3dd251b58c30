/*
 * Holds one ticket product: names, descriptions and notices, several price fields, validity and
 * booking times, counts and status flags, all as Strings except sort.
 */
package com.galtadex.huanghk.http.bean.shop;

public class ShopTicketInfo {

    public String address;
    public String auditor;
    public String booking_time;
    public String buy_need_know;
    public String channel;
    public String check_num;
    public String create_time;
    public String creator;
    public String datafrom;
    public String description;
    public String discount;
    public String en_name;
    public String hot_tel;
    public String id;
    public String illustrate;
    public String image;
    public String in_park;
    public String intro;
    public String is_deleted;
    public String is_top;
    public String judge_number;
    public String know;
    public String logo_image;
    public String matters_need_attention;
    public String modified_time;
    public String modifier;
    public String name;
    public String no;
    /**
     * online_price, original_price, package_price and price are separate text fields with no
     * relation enforced here; each must be parsed before comparing, since 9.00 sorts after 10.00
     * as text.
     */
    public String online_price;
    public String open_time;
    public String order_know;
    public String original_price;
    public String outer_code;
    public String package_price;
    public String prefre_intro;
    public String price;
    public String product_type;
    public String refund_rule;
    public String regular_intro;
    public String rem_intro;
    public int sort;
    public String status;
    public String synch_status;
    public String ticket_number;
    public String to_examine;
    public String upper_down;
    public String usage_method;
    public String validate_time;
    public String check_time;
    /**
     * A purchase limit held as text, so a caller enforcing it must parse it first and decide how
     * to treat null or empty values.
     */
    public String max_buy_num;
}
