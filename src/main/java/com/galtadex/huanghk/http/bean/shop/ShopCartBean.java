/*
 * One cart entry holding ticket and specialty product lists, delivery fields, edit and selection
 * state, and buyer details.
 */
package com.galtadex.huanghk.http.bean.shop;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ShopCartBean implements MultiItemEntity {

    public List<ShopTicketInfo> tourism_product;
    public List<ShopGoodsInfo> special_info;
    public String address;
    public String area;
    public String create_time;
    public String creator;
    public String datafrom;
    public String id;
    public String is_deleted;
    public String member_id;
    public String modified_time;
    public String modifier;
    public String sort;
    public String synch_status;
    public String tel;


    public boolean isEdit;
    public boolean isSelect;
    public String name;
    public String number;
    public String userName;
    public String userIdCard;
    public String userTel;
    public String userEmail;
    public String playTime;
    public String type;
    public String product_id;

    /**
     * Returns 0 only when type equals ticket and 1 for anything else, null included, since equals
     * is called on the literal; a BaseRecyclerViewAdapterHelper multi-item adapter uses this
     * number to pick the row layout.
     */
    @Override
    public int getItemType() {
        //ticket:门票,special:特产购物车信息
        return "ticket".equals(type) ? 0 : 1;
    }
}
