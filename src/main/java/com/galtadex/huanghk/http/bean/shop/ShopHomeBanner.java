/*
 * One banner entry with title, logo_image, link_url, type and an int sort defaulting to 0; the
 * other fields are Strings.
 */
package com.galtadex.huanghk.http.bean.shop;

/**
 * 首页轮播图
 */
public class ShopHomeBanner {

    public String create_time;
    public String creator;
    public String datafrom;
    public String id;
    public String is_deleted;
    public String link_url;
    public String logo_image;
    public String modified_time;
    public String modifier;
    public int sort;
    public String synch_status;
    public String title;
    public String type;
}
