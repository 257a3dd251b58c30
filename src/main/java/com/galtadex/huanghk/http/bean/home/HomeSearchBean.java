/*
 * Holds a home search result as plain mutable objects: a wrapper with a success flag, several
 * status fields and one DataBean. The DataBean in turn holds two lists, one of TravelInfoBean
 * entries and one of ScenicSpotInfoBean entries. Every method only reads or writes the field it is
 * named after, with no checks, defaults, copies or conversions, so whatever was stored, including
 * null, comes back unchanged. A reader goes from the wrapper through getData() to either list.
 * Nothing ties the two lists together or orders their entries.
 */
package com.galtadex.huanghk.http.bean.home;

import java.util.List;

/**
 * A new instance has data null, every Object field null and success false, so a caller that checks
 * only isSuccess() treats an unfilled instance the same as a failed result.
 */
public class HomeSearchBean {

    /**
     * Stays null until setData is called, and getData() then returns null rather than an empty
     * DataBean, so callers must check it before reaching either list.
     */
    private DataBean data;
    /**
     * Typed as Object, so it can hold a String, a number, any other object or null. Using it as a
     * particular type needs an instanceof check or a cast, and the cast throws ClassCastException
     * on a mismatch. The same holds for errMsg, id, errorMessage and message below.
     */
    private Object errCode;
    private Object errMsg;
    private Object id;
    /**
     * A primitive boolean, so it cannot be null and reads false when it was never set.
     */
    private boolean success;
    private Object errorMessage;
    private Object message;

    /**
     * Returns the stored flag only and does not look at errCode, errMsg or data. So success can be
     * true while data is null, or false while data is filled.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Keeps the reference it is given with no copy, so later changes made to that DataBean through
     * another reference show up here as well.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getErrCode() {
        return errCode;
    }

    public void setErrCode(Object errCode) {
        this.errCode = errCode;
    }

    public Object getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(Object errMsg) {
        this.errMsg = errMsg;
    }

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public Object getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(Object errorMessage) {
        this.errorMessage = errorMessage;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    /**
     * A static nested class, so it can be created without a HomeSearchBean instance and holds no
     * link back to the wrapper that contains it.
     */
    public static class DataBean {
        /**
         * Both lists start as null, not empty. An enhanced for loop over getTravel_info() on an
         * unfilled instance throws NullPointerException, so check for null first.
         */
        private List<TravelInfoBean> travel_info;
        private List<ScenicSpotInfoBean> scenic_spot_info;


        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through the
         * returned list changes this bean's contents.
         */
        public List<TravelInfoBean> getTravel_info() {
            return travel_info;
        }

        public void setTravel_info(List<TravelInfoBean> travel_info) {
            this.travel_info = travel_info;
        }

        public List<ScenicSpotInfoBean> getScenic_spot_info() {
            return scenic_spot_info;
        }

        /**
         * Keeps the caller's list reference. Passing null puts the field back to its initial
         * state.
         */
        public void setScenic_spot_info(List<ScenicSpotInfoBean> scenic_spot_info) {
            this.scenic_spot_info = scenic_spot_info;
        }

        /**
         * No field here is derived from another, and no setter touches more than its own field, so
         * values can be set in any order.
         */
        public static class TravelInfoBean {

            private String auditor;
            /**
             * browse_number and sort are int, so both read 0 when unset, and a count of 0 cannot
             * be told apart from a missing one. praise_number below is an Object and can still
             * hold null.
             */
            private int browse_number;
            private Object channel;
            private Object check_time;
            /**
             * Times are held as Strings with no parsing or format check. Comparing two of them as
             * text gives a time order only when both share the same fixed-width layout.
             */
            private String create_time;
            private String creator;
            private String datafrom;
            private String description;
            private Object headimage;
            private String id;
            private String intro;
            /**
             * The is_ fields are Strings rather than booleans, so a test on one must compare text.
             * Call equals on a constant, or check for null first, because any of them may be null.
             */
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
             * An Object rather than a number, so reading it as an int needs a cast and unboxing.
             * That fails with NullPointerException on null and ClassCastException on a value that
             * is not an Integer.
             */
            private Object praise_number;
            private int sort;
            private String synch_status;
            private Object to_examine;
            private String type;
            /**
             * Also an Object, like nick_name, headimage, channel, check_time and to_examine in
             * this class. Each needs the same cast care before use as a typed value.
             */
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

            /**
             * Returns 0 when unset, so if a caller sorts by this value, an entry with no sort
             * value ranks the same as one set to 0.
             */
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

            /**
             * Returns a primitive int, while ScenicSpotInfoBean's browse_number is a String. Code
             * that handles both kinds of entry must convert one side before comparing or adding.
             */
            public int getBrowse_number() {
                return browse_number;
            }

            public void setBrowse_number(int browse_number) {
                this.browse_number = browse_number;
            }
        }

        /**
         * Shares many field names with TravelInfoBean, but several types differ: browse_number is
         * a String here, auditor is an Object and to_examine is a String. The two classes share no
         * supertype other than Object, so a single list holding both would lose their types.
         */
        public static class ScenicSpotInfoBean {

            private Object auditor;
            /**
             * baidu_x and baidu_y are Strings, so numeric use needs parsing, for example with
             * Double.parseDouble. That call throws NullPointerException on null and
             * NumberFormatException on text that is not a number.
             */
            private String baidu_x;
            private String baidu_y;
            /**
             * Kept as a String, so it must be parsed before any arithmetic. Comparing as text puts
             * "9" after "12", because characters are compared one at a time.
             */
            private String browse_number;
            private Object channel;
            private Object check_time;
            private String create_time;
            private String creator;
            private String datafrom;
            private String description;
            /**
             * ename, judge_num, scenic_label and vname are Object typed, so reading any of them as
             * a specific type needs an instanceof check or a cast.
             */
            private Object ename;
            private String id;
            private String image;
            private String intro;
            private String is_buzz;
            private String is_deleted;
            private String is_hot;
            private String is_recommend;
            /**
             * is_top, like the other is_ fields here, is text, not a boolean, so it needs a
             * null-aware string comparison.
             */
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
             * The only int field in this class. It reads 0 when unset, while every other field
             * here reads null.
             */
            private int sort;
            private String synch_status;
            private String td_map_url;
            /**
             * A String here, but an Object in TravelInfoBean, so code reading both cannot share
             * one accessor type without a cast.
             */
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

            /**
             * Paired with getBaidu_y by name only. Nothing checks that both are set, so one can be
             * null while the other holds a value.
             */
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

            /**
             * Returns text, not a number. To add to the count, a caller must parse it, change it
             * and set the new text back, because this class has no numeric accessor.
             */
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

            /**
             * Returns whatever text was stored. Nothing here checks that it is non-empty or well
             * formed before a caller uses it.
             */
            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}
