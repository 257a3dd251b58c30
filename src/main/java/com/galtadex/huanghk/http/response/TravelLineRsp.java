/*
 * Holds one paged result: four int paging counters, a success flag, two loosely typed error and
 * message values, a list of row records (DataBean) and a list of column descriptors (ColumnsBean).
 * Each field is read and written only through its matching getter and setter. No method computes,
 * checks or links one field to another, so any meaning the values carry together is up to the
 * caller. The outer class and both nested classes implement Serializable. A whole instance can
 * therefore pass through Java serialization when its lists and Object values are serializable too.
 */
package com.galtadex.huanghk.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it, and bytes written with the earlier shape then fail to deserialize
 * with InvalidClassException.
 */
public class TravelLineRsp implements Serializable {

    /**
     * Stays 0 until setCount runs, so a zero here cannot tell a missing count from a real empty
     * result.
     */
    private int count;
    private int page_size;
    private int current_page;
    /**
     * No check ties the four paging values together: with count 25 and page_size 10 one would
     * expect 3 pages, yet total_page keeps whatever setTotal_page received, including 0 or a
     * negative number.
     */
    private int total_page;
    /**
     * Typed as Object, so it holds any value or null; callers must test the runtime type with
     * instanceof before casting, or a ClassCastException is thrown.
     */
    private Object errCode;
    /**
     * Defaults to false, so an instance whose flag was never set reads the same as a reported
     * failure.
     */
    private boolean success;
    /**
     * Same Object rule as errCode: any type or null may be stored, and nothing here converts it to
     * text.
     */
    private Object message;
    /**
     * Stays null until setData runs, so code that loops over getData must check for null first.
     */
    private List<DataBean> data;
    private List<ColumnsBean> columns;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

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
     * Returns the stored list itself rather than a copy, so adding or removing elements through
     * the result changes this object's data.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Shares the stored list the same way getData does; it is null until setColumns runs.
     */
    public List<ColumnsBean> getColumns() {
        return columns;
    }

    public void setColumns(List<ColumnsBean> columns) {
        this.columns = columns;
    }

    /**
     * One record row. Every field except sort is a String, so counts such as browse_number,
     * praise_number and go_numbers are kept as text; turning one into a number needs
     * Integer.parseInt or similar, which throws NumberFormatException on null or non-numeric text.
     */
    public static class DataBean implements Serializable {

        private String auditor;
        private String browse_number;
        private String channel;
        private String check_time;
        private String create_time;
        private String creator;
        private String datafrom;
        private String day_time;
        private String description;
        private String food;
        private String go_days;
        private String go_numbers;
        private String headimage;
        private String hotel_type;
        private String id;
        private String intro;
        /**
         * The is_ fields are plain Strings with no conversion to boolean, so any text is accepted;
         * compare them with equals, since == checks identity and can miss equal text.
         */
        private String is_arder;
        private String is_deleted;
        private String is_expedition;
        private String is_family;
        private String is_top;
        private String logo_image;
        private String modified_time;
        private String modifier;
        private String name;
        private String nick_name;
        private String play_strength;
        private String praise_number;
        private String publish_time;
        private String rating;
        /**
         * The only int in DataBean, defaulting to 0 when never set, so rows without an explicit
         * value all tie at 0 if sorted on it.
         */
        private int sort;
        private String synch_status;
        private String to_examine;
        private String traffic_type;
        private String type;
        private String user_id;

        /**
         * Each of the 36 fields has exactly one getter and one setter, listed in their own order
         * rather than field order; each only reads or stores the value, with no trimming,
         * validation or null handling.
         */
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

        /**
         * Kept as text, so a value such as "4.5" needs parsing before any numeric comparison.
         */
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

        /**
         * Returns an int, unlike ColumnsBean.getSort, which returns Object.
         */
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
     * One column descriptor. form_sort and grid_sort are ints that default to 0; nothing in this
     * class orders columns by them or checks that they are unique.
     */
    public static class ColumnsBean implements Serializable {

        private String rd_name;
        private String field_type;
        private int form_sort;
        private int grid_sort;
        /**
         * Object-typed, so it may hold text, another type or null; code that shows it must convert
         * it itself.
         */
        private Object show_name;
        /**
         * The is_ flags here are Strings as in DataBean, with the same equals rule for comparison.
         */
        private String is_form_show;
        private String is_grid_show;
        private String media_type;
        private String is_required;
        private String rd_cn_name;
        /**
         * Object-typed while rd_length is an int that defaults to 0, so a missing length reads as
         * 0 and a missing precision reads as null.
         */
        private Object rd_precision;
        private int rd_length;
        /**
         * Object here while DataBean.sort is int, so code that reads both needs a cast before
         * unboxing this one.
         */
        private Object sort;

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
         * Casting the result to Integer throws ClassCastException if another type, such as a
         * Double, was stored.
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

        public int getRd_length() {
            return rd_length;
        }

        public void setRd_length(int rd_length) {
            this.rd_length = rd_length;
        }
    }
}
