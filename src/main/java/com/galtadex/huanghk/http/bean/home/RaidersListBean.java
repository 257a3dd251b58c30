/*
 * Holds one page of list results: paging counts, a success flag and two lists, columns with
 * per-column settings and data with the entries. Every method only gets or sets its own field,
 * with no validation or derived values. So the paging numbers are whatever was stored, and nothing
 * checks them against the size of data. Nothing in this code links a ColumnsBean to a DataBean
 * field; any matching by name is left to the caller.
 */
package com.galtadex.huanghk.http.bean.home;

import java.util.List;

/**
 * Unlike HomeSearchBean, this wrapper has no errMsg, id or errorMessage fields, and its data is a
 * list held directly rather than a nested object holding lists.
 */
public class RaidersListBean {

    /**
     * All four paging values are int and read 0 when unset. total_page is stored, not computed:
     * with count 45 and page_size 10 it reads 5 only if 5 was set. A caller computing it would use
     * (45 + 10 - 1) / 10 = 5, and must first rule out page_size 0 to avoid ArithmeticException.
     */
    private int count;
    private int page_size;
    private int current_page;
    private int total_page;
    private Object errCode;
    /**
     * A primitive flag that reads false when never set, so an unfilled instance looks like a
     * failed result.
     */
    private boolean success;
    private Object message;
    /**
     * Both lists start as null, so check them before iterating. The getters return the stored list
     * itself, not a copy, so changes made through them alter this bean.
     */
    private List<ColumnsBean> columns;
    private List<DataBean> data;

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
     * The size of this list is not checked against page_size or count, so use the list's own size
     * when iterating rather than either stored number.
     */
    public List<DataBean> getData() {
        return data;
    }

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
     * Every method reads or writes its own field only. The four int fields read 0 when unset, and
     * the String fields and the Object sort read null.
     */
    public static class ColumnsBean {

        /**
         * form_sort and grid_sort read 0 when unset, so sorting columns by either one groups unset
         * columns with those set to 0. sort below is an Object and needs a cast before it can be
         * compared.
         */
        private int form_sort;
        private int grid_sort;
        /**
         * The is_ flags are Strings, so test them with equals on a constant or after a null check,
         * because any of them may be null.
         */
        private String is_form_show;
        private String is_grid_show;
        private String is_required;
        private String media_type;
        private String rd_cn_name;
        /**
         * rd_length and rd_precision are plain ints with no range check, so negative or zero
         * values are kept exactly as given.
         */
        private int rd_length;
        private String rd_name;
        private int rd_precision;
        private String show_name;
        private Object sort;
        private String field_type;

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

        public String getShow_name() {
            return show_name;
        }

        public void setShow_name(String show_name) {
            this.show_name = show_name;
        }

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

        public int getRd_precision() {
            return rd_precision;
        }

        public void setRd_precision(int rd_precision) {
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

    /**
     * Has the same field names and types as HomeSearchBean.DataBean.TravelInfoBean, yet it is a
     * separate class. An instance of one cannot be assigned to the other, so moving data between
     * them means copying each field.
     */
    public static class DataBean {

        private String auditor;
        /**
         * browse_number and sort are the only primitive fields here and read 0 when unset. All the
         * others read null.
         */
        private int browse_number;
        private Object channel;
        private Object check_time;
        private String create_time;
        private String creator;
        private String datafrom;
        private String description;
        private Object headimage;
        private String id;
        private String intro;
        private String is_buzz;
        private String is_deleted;
        private String is_hot;
        private String is_recommend;
        private String logo_image;
        private String modified_time;
        private String modifier;
        private String name;
        private Object nick_name;
        /**
         * An Object, so reading it as a count needs a cast and unboxing, which fail on null or on
         * a value that is not an Integer.
         */
        private Object praise_number;
        private int sort;
        private String synch_status;
        private Object to_examine;
        /**
         * Free text, and nothing here limits the values it can take.
         */
        private String type;
        private Object user_id;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getSynch_status() {
            return synch_status;
        }

        public void setSynch_status(String synch_status) {
            this.synch_status = synch_status;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAuditor() {
            return auditor;
        }

        public void setAuditor(String auditor) {
            this.auditor = auditor;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getHeadimage() {
            return headimage;
        }

        public void setHeadimage(Object headimage) {
            this.headimage = headimage;
        }

        public String getModifier() {
            return modifier;
        }

        public void setModifier(String modifier) {
            this.modifier = modifier;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getIs_hot() {
            return is_hot;
        }

        public void setIs_hot(String is_hot) {
            this.is_hot = is_hot;
        }

        public String getIs_buzz() {
            return is_buzz;
        }

        public void setIs_buzz(String is_buzz) {
            this.is_buzz = is_buzz;
        }

        public String getModified_time() {
            return modified_time;
        }

        public void setModified_time(String modified_time) {
            this.modified_time = modified_time;
        }

        public Object getNick_name() {
            return nick_name;
        }

        public void setNick_name(Object nick_name) {
            this.nick_name = nick_name;
        }

        public String getIs_deleted() {
            return is_deleted;
        }

        public void setIs_deleted(String is_deleted) {
            this.is_deleted = is_deleted;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public Object getCheck_time() {
            return check_time;
        }

        public void setCheck_time(Object check_time) {
            this.check_time = check_time;
        }

        public Object getTo_examine() {
            return to_examine;
        }

        public void setTo_examine(Object to_examine) {
            this.to_examine = to_examine;
        }

        public Object getChannel() {
            return channel;
        }

        public void setChannel(Object channel) {
            this.channel = channel;
        }

        public String getIs_recommend() {
            return is_recommend;
        }

        public void setIs_recommend(String is_recommend) {
            this.is_recommend = is_recommend;
        }

        public String getLogo_image() {
            return logo_image;
        }

        public void setLogo_image(String logo_image) {
            this.logo_image = logo_image;
        }

        public String getCreator() {
            return creator;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getDatafrom() {
            return datafrom;
        }

        public void setDatafrom(String datafrom) {
            this.datafrom = datafrom;
        }

        public Object getPraise_number() {
            return praise_number;
        }

        public void setPraise_number(Object praise_number) {
            this.praise_number = praise_number;
        }

        public Object getUser_id() {
            return user_id;
        }

        public void setUser_id(Object user_id) {
            this.user_id = user_id;
        }

        public int getBrowse_number() {
            return browse_number;
        }

        /**
         * Accepts any int, including negatives. Nothing here clamps the value or checks it against
         * other fields.
         */
        public void setBrowse_number(int browse_number) {
            this.browse_number = browse_number;
        }
    }

}
