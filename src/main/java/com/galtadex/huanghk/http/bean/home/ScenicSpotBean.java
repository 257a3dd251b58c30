/*
 * Holds one page of a scenic listing: paging counters, a status group, the rows in data as
 * DataBean objects and column descriptions in columns as ColumnsBean objects. Nothing here derives
 * one value from another; each getter returns and each setter stores exactly what it is given,
 * with no copying, validation or null handling. Counters and flags start at 0 or false, and the
 * lists and Object fields start at null, so a partly filled instance reads as an empty,
 * unsuccessful page.
 */
package com.galtadex.huanghk.http.bean.home;

import java.util.List;

/**
 * 景区景点
 */
public class ScenicSpotBean {

    /**
     * Total row count as stored; it is never compared with data.size(), so a page of 10 rows can
     * carry a count of 45.
     */
    private int count;
    /**
     * Rows per page; 0 when unset, so any caller that divides count by it to get a page total must
     * guard against zero first.
     */
    private int page_size;
    /**
     * Kept as set with no range check against total_page, so a value of 7 with total_page 5 is
     * accepted unchanged.
     */
    private int current_page;
    /**
     * Not recomputed from count and page_size: with count 45 and page_size 10 a caller might
     * expect 5, but this field holds only what setTotal_page stored.
     */
    private int total_page;
    /**
     * Typed Object, so it accepts a number, text or null alike; check its runtime type with
     * instanceof before casting to avoid a ClassCastException.
     */
    private Object errCode;
    /**
     * Defaults to false, so an instance whose status was never set is treated as unsuccessful by
     * any caller testing isSuccess().
     */
    private boolean success;
    /**
     * Object like errCode, so reading it as text needs a type check or String.valueOf, which turns
     * null into the text null.
     */
    private Object message;
    private Object errorMessage;
    /**
     * Null, not an empty list, until setData runs; loops over getData() need a null guard.
     */
    private List<DataBean> data;
    /**
     * Null until setColumns runs, so it needs the same guard as data.
     */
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
     * Returns the stored list object itself, so adding or removing rows through the result changes
     * this bean's contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's reference without copying; later edits to that list remain visible
     * through getData().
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
     * One scenic row. Flags such as is_hot, is_top, is_recommend, is_buzz and is_deleted are
     * Strings rather than booleans, so tests must compare text, and an unset flag is null rather
     * than false.
     */
    public static class DataBean {

        /**
         * auditor is one of seven Object fields in this row, with channel, check_time, ename,
         * judge_num, scenic_label and vname; each takes any assigned value and needs a runtime
         * type check before use.
         */
        private Object auditor;
        /**
         * Coordinates are held as text; Double.parseDouble converts them, but it throws
         * NumberFormatException on empty or non-numeric input and NullPointerException on null.
         */
        private String baidu_x;
        private String baidu_y;
        /**
         * A count stored as text, so ordering rows by it compares characters: 9 sorts after 10
         * unless the values are parsed first.
         */
        private String browse_number;
        private Object channel;
        private Object check_time;
        /**
         * Stored as unparsed text, as is modified_time; comparing two of them orders by
         * characters, which matches time order only if both share one fixed format.
         */
        private String create_time;
        private String creator;
        private String datafrom;
        private String description;
        private Object ename;
        /**
         * id and scenic_id are separate Strings with no link kept between them here; setting one
         * leaves the other untouched.
         */
        private String id;
        private String image;
        private String intro;
        private String is_buzz;
        private String is_deleted;
        private String is_hot;
        private String is_recommend;
        private String is_top;
        private Object judge_num;
        private String logo_image;
        private String modified_time;
        private String modifier;
        private String name;
        private String no;
        private String open_time;
        private String panorama_url;
        private String scenic_id;
        private Object scenic_label;
        private String scenic_type;
        /**
         * The only int in DataBean, so it reads 0 when unset; rows left at 0 tie under any sort on
         * this field.
         */
        private int sort;
        private String synch_status;
        private String td_map_url;
        private String to_examine;
        private String video;
        private Object vname;
        private String voice_guide;

        public String getIs_buzz() {
            return is_buzz;
        }

        public void setIs_buzz(String is_buzz) {
            this.is_buzz = is_buzz;
        }

        public String getCreator() {
            return creator;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public Object getEname() {
            return ename;
        }

        public void setEname(Object ename) {
            this.ename = ename;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getBaidu_y() {
            return baidu_y;
        }

        public void setBaidu_y(String baidu_y) {
            this.baidu_y = baidu_y;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public Object getJudge_num() {
            return judge_num;
        }

        public void setJudge_num(Object judge_num) {
            this.judge_num = judge_num;
        }

        public String getVoice_guide() {
            return voice_guide;
        }

        public void setVoice_guide(String voice_guide) {
            this.voice_guide = voice_guide;
        }

        public String getBaidu_x() {
            return baidu_x;
        }

        public void setBaidu_x(String baidu_x) {
            this.baidu_x = baidu_x;
        }

        public Object getScenic_label() {
            return scenic_label;
        }

        public void setScenic_label(Object scenic_label) {
            this.scenic_label = scenic_label;
        }

        public String getSynch_status() {
            return synch_status;
        }

        public void setSynch_status(String synch_status) {
            this.synch_status = synch_status;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getScenic_type() {
            return scenic_type;
        }

        public void setScenic_type(String scenic_type) {
            this.scenic_type = scenic_type;
        }

        public String getModified_time() {
            return modified_time;
        }

        public void setModified_time(String modified_time) {
            this.modified_time = modified_time;
        }

        public String getIs_hot() {
            return is_hot;
        }

        public void setIs_hot(String is_hot) {
            this.is_hot = is_hot;
        }

        public String getIs_deleted() {
            return is_deleted;
        }

        public void setIs_deleted(String is_deleted) {
            this.is_deleted = is_deleted;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getScenic_id() {
            return scenic_id;
        }

        public void setScenic_id(String scenic_id) {
            this.scenic_id = scenic_id;
        }

        public Object getAuditor() {
            return auditor;
        }

        public void setAuditor(Object auditor) {
            this.auditor = auditor;
        }

        public Object getVname() {
            return vname;
        }

        public void setVname(Object vname) {
            this.vname = vname;
        }

        public String getOpen_time() {
            return open_time;
        }

        public void setOpen_time(String open_time) {
            this.open_time = open_time;
        }

        public String getDatafrom() {
            return datafrom;
        }

        public void setDatafrom(String datafrom) {
            this.datafrom = datafrom;
        }

        public Object getCheck_time() {
            return check_time;
        }

        public void setCheck_time(Object check_time) {
            this.check_time = check_time;
        }

        public String getPanorama_url() {
            return panorama_url;
        }

        public void setPanorama_url(String panorama_url) {
            this.panorama_url = panorama_url;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getTo_examine() {
            return to_examine;
        }

        public void setTo_examine(String to_examine) {
            this.to_examine = to_examine;
        }

        public String getTd_map_url() {
            return td_map_url;
        }

        public void setTd_map_url(String td_map_url) {
            this.td_map_url = td_map_url;
        }

        public String getBrowse_number() {
            return browse_number;
        }

        public void setBrowse_number(String browse_number) {
            this.browse_number = browse_number;
        }

        public Object getChannel() {
            return channel;
        }

        public void setChannel(Object channel) {
            this.channel = channel;
        }

        public String getModifier() {
            return modifier;
        }

        public void setModifier(String modifier) {
            this.modifier = modifier;
        }

        public String getIs_top() {
            return is_top;
        }

        public void setIs_top(String is_top) {
            this.is_top = is_top;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    /**
     * Describes one listing column: rd_name, rd_cn_name and show_name give its names, and
     * field_type, rd_length and rd_precision its data shape. The is_form_show, is_grid_show and
     * is_required flags are Strings.
     */
    public static class ColumnsBean {

        private String field_type;
        /**
         * form_sort and grid_sort are separate ints defaulting to 0, so a column's place in a form
         * and in a grid can differ, and unset columns tie.
         */
        private int form_sort;
        private int grid_sort;
        private String is_form_show;
        private String is_grid_show;
        private String is_required;
        private String media_type;
        private String rd_cn_name;
        /**
         * An int, so a missing length reads as 0 rather than null and cannot be told apart from an
         * explicit 0.
         */
        private int rd_length;
        private String rd_name;
        /**
         * Object rather than a number, so null stays distinguishable from 0 here, unlike
         * rd_length.
         */
        private Object rd_precision;
        private String show_name;
        /**
         * Typed Object, unlike the int sort in DataBean, so it may hold null or any value and
         * needs a type check before comparing.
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
