/*
 * Carries one record as a plain Serializable data object, so it can travel in an Intent extra or a
 * Bundle. It holds an id, a user id, an order number, three integer point fields, a sort value and
 * several string bookkeeping fields. Each of these is exposed through a getter and setter that
 * only reads or writes the field. Timestamps and flags are kept as the strings they arrive as,
 * with no parsing or validation. Strings default to null and ints to 0 when never set.
 */
package com.galtadex.huanghk.ui.mine.myinfo;

import java.io.Serializable;

public class IntegralBean implements Serializable {

    /**
     * sort is a primitive int, so a record without it reads as 0 rather than null.
     */
    private int sort;
    private String synch_status;
    /**
     * is_deleted and synch_status are strings, not booleans; the bean keeps whatever text it is
     * given.
     */
    private String is_deleted;
    private int add_point;
    private String modifier;
    private String modified_time;
    private String user_id;
    /**
     * The setters do not tie the three point fields together. For example, with before_point 100
     * and add_point 20, after_point keeps whatever value it was given, which need not be 120.
     */
    private int before_point;
    private int after_point;
    private String id;
    private String order_no;
    private String create_time;
    private String creator;
    private String datafrom;

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getSynch_status() {
        return synch_status;
    }

    public void setSynch_status(String synch_status) {
        this.synch_status = synch_status;
    }

    public String getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(String is_deleted) {
        this.is_deleted = is_deleted;
    }

    public int getAdd_point() {
        return add_point;
    }

    public void setAdd_point(int add_point) {
        this.add_point = add_point;
    }

    public String getModifier() {
        return modifier;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public String getModified_time() {
        return modified_time;
    }

    public void setModified_time(String modified_time) {
        this.modified_time = modified_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getBefore_point() {
        return before_point;
    }

    public void setBefore_point(int before_point) {
        this.before_point = before_point;
    }

    public int getAfter_point() {
        return after_point;
    }

    public void setAfter_point(int after_point) {
        this.after_point = after_point;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    /**
     * create_time is returned exactly as stored; callers that need a date must parse it
     * themselves.
     */
    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getDatafrom() {
        return datafrom;
    }

    public void setDatafrom(String datafrom) {
        this.datafrom = datafrom;
    }
}
