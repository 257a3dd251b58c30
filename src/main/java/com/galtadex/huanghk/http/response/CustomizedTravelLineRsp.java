/*
 * Holds one page of results together with paging counters, a success flag, two error-related
 * values and a list of column descriptors. It is a plain mutable bean with no logic beyond getters
 * and setters. The outer object owns two lists: data, whose DataBean entries each describe one
 * record with nearly every value kept as a String, and columns, whose ColumnsBean entries each
 * carry one field's name, type, length and display flags. No method validates or derives anything,
 * so callers read values exactly as they were set and must handle null or 0 for anything never
 * set. All three types implement Serializable without declaring a serialVersionUID, so the default
 * serialized identity follows the current field set.
 */
package com.galtadex.huanghk.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves every int at 0, success false
 * and every reference null until setters run.
 */
public class CustomizedTravelLineRsp implements Serializable {


    /**
     * The four paging counters are stored independently and nothing here derives one from another:
     * setting count to 45 and page_size to 10 leaves total_page at whatever was last set, or 0 if
     * it was never set.
     */
    private int count;
    private int page_size;
    private int current_page;
    private int total_page;
    /**
     * errCode and message are typed Object, so any value type can be stored; a caller must test
     * with instanceof before casting, since a plain cast to String throws ClassCastException when
     * a number was stored.
     */
    private Object errCode;
    private boolean success;
    private Object message;
    /**
     * data and columns start out null, not empty, so a caller needs a null check before iterating
     * either one.
     */
    private List<DataBean> data;
    private List<ColumnsBean> columns;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Accessor names keep the snake_case of their fields (getPage_size, setCurrent_page). Any tool
     * that derives property names from getters and setters sees exactly those names, so renaming a
     * field or its accessor changes the property name.
     */
    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public Object getErrCode() {
        return errCode;
    }

    public void setErrCode(Object errCode) {
        this.errCode = errCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes through it are
     * seen by this object and by every other holder of the reference.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the reference as given, with no copy and no null check; passing null makes getData
     * return null.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<ColumnsBean> getColumns() {
        return columns;
    }

    public void setColumns(List<ColumnsBean> columns) {
        this.columns = columns;
    }

    /**
     * Every field except sort is a String, including counters such as praise_number and
     * browse_number and flags such as is_top. Numeric or boolean use therefore needs parsing by
     * the caller. For example, Integer.parseInt on browse_number throws NumberFormatException for
     * null or non-numeric text.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String user_id;
        private String name;
        private String headimage;
        private String publish_time;
        private String modifier;
        private String description;
        private String is_top;
        private String is_family;
        private String day_time;
        private String creator;
        private String intro;
        private String logo_image;
        private String is_deleted;
        private String auditor;
        private String is_expedition;
        private String praise_number;
        private String check_time;
        private String modified_time;
        private String create_time;
        private String browse_number;
        private String nick_name;
        private String rating;
        private String synch_status;
        private String is_arder;
        /**
         * sort is the only primitive field in this class, so an unset value reads as 0 and can't
         * be told apart from an explicit 0, whereas the String fields read null when unset.
         */
        private int sort;
        private String channel;
        private String datafrom;
        private String food;
        private String to_examine;
        private String type;
        private String hotel_type;
        private String play_strength;
        private String go_days;
        private String traffic_type;
        private String go_numbers;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCheck_time() {
            return check_time;
        }

        public void setCheck_time(String check_time) {
            this.check_time = check_time;
        }

        public String getLogo_image() {
            return logo_image;
        }

        public void setLogo_image(String logo_image) {
            this.logo_image = logo_image;
        }

        public String getModifier() {
            return modifier;
        }

        public void setModifier(String modifier) {
            this.modifier = modifier;
        }

        public String getCreator() {
            return creator;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public String getIs_deleted() {
            return is_deleted;
        }

        public void setIs_deleted(String is_deleted) {
            this.is_deleted = is_deleted;
        }

        public String getIs_expedition() {
            return is_expedition;
        }

        public void setIs_expedition(String is_expedition) {
            this.is_expedition = is_expedition;
        }

        public String getIs_top() {
            return is_top;
        }

        public void setIs_top(String is_top) {
            this.is_top = is_top;
        }

        public String getDay_time() {
            return day_time;
        }

        public void setDay_time(String day_time) {
            this.day_time = day_time;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getIs_family() {
            return is_family;
        }

        public void setIs_family(String is_family) {
            this.is_family = is_family;
        }

        public String getPraise_number() {
            return praise_number;
        }

        public void setPraise_number(String praise_number) {
            this.praise_number = praise_number;
        }


        public String getModified_time() {
            return modified_time;
        }

        public void setModified_time(String modified_time) {
            this.modified_time = modified_time;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getAuditor() {
            return auditor;
        }

        public void setAuditor(String auditor) {
            this.auditor = auditor;
        }

        public String getSynch_status() {
            return synch_status;
        }

        public void setSynch_status(String synch_status) {
            this.synch_status = synch_status;
        }

        public String getIs_arder() {
            return is_arder;
        }

        public void setIs_arder(String is_arder) {
            this.is_arder = is_arder;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getDatafrom() {
            return datafrom;
        }

        public void setDatafrom(String datafrom) {
            this.datafrom = datafrom;
        }

        public String getPlay_strength() {
            return play_strength;
        }

        public void setPlay_strength(String play_strength) {
            this.play_strength = play_strength;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getBrowse_number() {
            return browse_number;
        }

        public void setBrowse_number(String browse_number) {
            this.browse_number = browse_number;
        }

        public String getHeadimage() {
            return headimage;
        }

        public void setHeadimage(String headimage) {
            this.headimage = headimage;
        }

        public String getRating() {
            return rating;
        }

        public void setRating(String rating) {
            this.rating = rating;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFood() {
            return food;
        }

        public void setFood(String food) {
            this.food = food;
        }

        public String getTo_examine() {
            return to_examine;
        }

        public void setTo_examine(String to_examine) {
            this.to_examine = to_examine;
        }

        public String getGo_days() {
            return go_days;
        }

        public void setGo_days(String go_days) {
            this.go_days = go_days;
        }

        public String getTraffic_type() {
            return traffic_type;
        }

        public void setTraffic_type(String traffic_type) {
            this.traffic_type = traffic_type;
        }

        public String getGo_numbers() {
            return go_numbers;
        }

        public void setGo_numbers(String go_numbers) {
            this.go_numbers = go_numbers;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public void setPublish_time(String publish_time) {
            this.publish_time = publish_time;
        }

        public String getHotel_type() {
            return hotel_type;
        }

        public void setHotel_type(String hotel_type) {
            this.hotel_type = hotel_type;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }

    /**
     * Mixes int, String and Object fields. form_sort, grid_sort and rd_length are ints that
     * default to 0, while sort, rd_precision and show_name are Objects that default to null, so
     * these sort-like values behave differently when absent.
     */
    public static class ColumnsBean implements Serializable {

        private String rd_name;
        private int form_sort;
        private String media_type;
        private int grid_sort;
        private String rd_cn_name;
        private String field_type;
        private int rd_length;
        private Object rd_precision;
        private Object sort;
        /**
         * is_grid_show, is_form_show and is_required are Strings rather than booleans, so testing
         * them means calling equals on the expected text with that text as the receiver, or
         * checking for null first.
         */
        private String is_grid_show;
        private String is_form_show;
        private String is_required;
        private Object show_name;

        public String getRd_name() {
            return rd_name;
        }

        public void setRd_name(String rd_name) {
            this.rd_name = rd_name;
        }

        public int getForm_sort() {
            return form_sort;
        }

        public void setForm_sort(int form_sort) {
            this.form_sort = form_sort;
        }

        public int getGrid_sort() {
            return grid_sort;
        }

        public void setGrid_sort(int grid_sort) {
            this.grid_sort = grid_sort;
        }

        public Object getShow_name() {
            return show_name;
        }

        public void setShow_name(Object show_name) {
            this.show_name = show_name;
        }


        /**
         * Returns whatever object was stored; unlike getGrid_sort and getForm_sort the value is
         * not an int and may be null, so a cast needs an instanceof test.
         */
        public Object getSort() {
            return sort;
        }

        public void setSort(Object sort) {
            this.sort = sort;
        }

        public String getIs_grid_show() {
            return is_grid_show;
        }

        public void setIs_grid_show(String is_grid_show) {
            this.is_grid_show = is_grid_show;
        }

        public String getIs_form_show() {
            return is_form_show;
        }

        public void setIs_form_show(String is_form_show) {
            this.is_form_show = is_form_show;
        }


        public String getMedia_type() {
            return media_type;
        }

        public void setMedia_type(String media_type) {
            this.media_type = media_type;
        }

        public String getIs_required() {
            return is_required;
        }

        public void setIs_required(String is_required) {
            this.is_required = is_required;
        }

        public String getRd_cn_name() {
            return rd_cn_name;
        }

        public void setRd_cn_name(String rd_cn_name) {
            this.rd_cn_name = rd_cn_name;
        }

        public Object getRd_precision() {
            return rd_precision;
        }

        public void setRd_precision(Object rd_precision) {
            this.rd_precision = rd_precision;
        }

        public String getField_type() {
            return field_type;
        }

        public void setField_type(String field_type) {
            this.field_type = field_type;
        }

        /**
         * rd_length is an int, so a descriptor whose length was never set reports 0 rather than
         * signalling absence.
         */
        public int getRd_length() {
            return rd_length;
        }

        public void setRd_length(int rd_length) {
            this.rd_length = rd_length;
        }
    }

}
