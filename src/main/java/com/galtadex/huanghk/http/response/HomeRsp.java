/*
 * Models a single response carrying a success flag, several error and message values, and a data
 * section that groups five item lists: two of SpecialInfoBean and one each of IndexPlayBean,
 * TravelInfoBean and ScenicSpotInfoBean. Every type is a plain mutable holder with no logic, so
 * values come back exactly as set, with null for unset references and 0 or false for unset
 * primitives. IndexPlayBean, TravelInfoBean and ScenicSpotInfoBean keep private fields behind
 * getters and setters, except IndexPlayBean's public link_url. SpecialInfoBean exposes only public
 * fields, so code reaching into the data section has to use both styles. Unlike
 * CustomizedTravelLineRsp, none of these types implements Serializable.
 */
package com.galtadex.huanghk.http.response;

import java.util.List;

/**
 * No constructor is declared; the implicit one leaves success false and data null, so code must
 * check data for null before reaching any of its lists.
 */
public class HomeRsp {

    /**
     * errCode, errMsg, errorMessage and message are four separate Object fields, and no accessor
     * chooses among them. A caller wanting error text has to check each one and convert it itself,
     * because a cast to String throws ClassCastException when a number was stored.
     */
    private Object errCode;
    private boolean success;
    private DataBean data;
    private Object errMsg;
    /**
     * id is typed Object like the error fields, so its runtime type is whatever was stored;
     * compare it with equals, not ==, since two equal boxed or string values can be different
     * objects.
     */
    private Object id;
    private Object errorMessage;
    private Object message;


    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Returns the stored DataBean reference, not a copy, so list changes made through it are
     * visible to every holder of this HomeRsp.
     */
    public DataBean getData() {
        return data;
    }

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
     * The class is static, as are its member types, so each can be created without a HomeRsp
     * instance, e.g. new HomeRsp.DataBean(); a non-static inner class would need an enclosing
     * instance to construct.
     */
    public static class DataBean {
        /**
         * tourism_info and special_info share the element type SpecialInfoBean, so code that
         * branches on an element's class can't tell the two lists apart; only the field a list
         * came from does.
         */
        private List<SpecialInfoBean> tourism_info;
        private List<IndexPlayBean> index_play;
        private List<TravelInfoBean> travel_info;
        private List<ScenicSpotInfoBean> scenic_spot_info;
        private List<SpecialInfoBean> special_info;




        /**
         * Returns the list reference itself; it stays null until setTourism_info runs, rather than
         * being an empty list.
         */
        public List<SpecialInfoBean> getTourism_info() {
            return tourism_info;
        }

        public void setTourism_info(List<SpecialInfoBean> tourism_info) {
            this.tourism_info = tourism_info;
        }

        public List<IndexPlayBean> getIndex_play() {
            return index_play;
        }

        public void setIndex_play(List<IndexPlayBean> index_play) {
            this.index_play = index_play;
        }

        public List<TravelInfoBean> getTravel_info() {
            return travel_info;
        }

        public void setTravel_info(List<TravelInfoBean> travel_info) {
            this.travel_info = travel_info;
        }


        /**
         * Returns the stored list without copying, or null if setScenic_spot_info was never
         * called; adding to the returned list changes this DataBean's contents directly.
         */
        public List<ScenicSpotInfoBean> getScenic_spot_info() {
            return scenic_spot_info;
        }

        public void setScenic_spot_info(List<ScenicSpotInfoBean> scenic_spot_info) {
            this.scenic_spot_info = scenic_spot_info;
        }

        public List<SpecialInfoBean> getSpecial_info() {
            return special_info;
        }

        public void setSpecial_info(List<SpecialInfoBean> special_info) {
            this.special_info = special_info;
        }

        /**
         * sort is the only int here and reads 0 when unset; the other private fields are Strings
         * that read null.
         */
        public static class IndexPlayBean {
            private String creator;
            private int sort;
            private String is_deleted;
            private String modified_time;
            /**
             * link_url is public and has no getter or setter, so it is read and written as a
             * field. A tool that discovers properties only through accessors will not see it,
             * while one that also reads public fields will.
             */
            public  String link_url;
            private String id;
            private String datafrom;
            private String synch_status;
            private String title;
            private String img;
            private String modifier;
            private String create_time;

            public String getModifier() {
                return modifier;
            }

            public void setModifier(String modifier) {
                this.modifier = modifier;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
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

            public String getIs_deleted() {
                return is_deleted;
            }

            public void setIs_deleted(String is_deleted) {
                this.is_deleted = is_deleted;
            }

            public String getModified_time() {
                return modified_time;
            }

            public void setModified_time(String modified_time) {
                this.modified_time = modified_time;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getDatafrom() {
                return datafrom;
            }

            public void setDatafrom(String datafrom) {
                this.datafrom = datafrom;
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
        }

        /**
         * Several fields that are Strings in CustomizedTravelLineRsp.DataBean are typed Object
         * here: to_examine, check_time, headimage, nick_name, channel, user_id and praise_number.
         * browse_number is an int here but a String there, so values can't be moved between the
         * two beans without conversion.
         */
        public static class TravelInfoBean {
            private String auditor;
            private String creator;
            private String id;
            private String name;
            private String datafrom;
            private Object to_examine;
            private Object check_time;
            private String is_deleted;
            private Object headimage;
            private String modified_time;
            private String modifier;
            private String description;
            private String is_recommend;
            private String intro;
            private Object nick_name;
            private String logo_image;
            private String synch_status;
            private Object channel;
            private int sort;
            private String is_hot;
            private String is_buzz;
            private Object user_id;
            private Object praise_number;
            private String type;
            /**
             * sort and browse_number are ints defaulting to 0, so an unset count reads as 0 rather
             * than null and can't be told apart from a real zero.
             */
            private int browse_number;
            private String create_time;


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

            /**
             * Returns Object, so a caller must test its runtime type before treating it as text; a
             * direct String cast fails with ClassCastException for any other type.
             */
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

            public void setBrowse_number(int browse_number) {
                this.browse_number = browse_number;
            }
        }

        /**
         * baidu_x and baidu_y are stored as Strings, so any numeric use needs parsing. For
         * example, Double.parseDouble on baidu_x throws NumberFormatException for non-numeric text
         * and NullPointerException when the field is null.
         */
        public static class ScenicSpotInfoBean {
            private Object auditor;
            private String id;
            private String name;
            private String is_recommend;
            private String baidu_x;
            private String intro;
            private String is_deleted;
            private String video;
            /**
             * browse_number is a String here while TravelInfoBean keeps an int under the same
             * name, so code handling both kinds of item together must convert one of them.
             */
            private String browse_number;
            private String logo_image;
            private String baidu_y;
            private Object vname;
            private String datafrom;
            private String description;
            private String td_map_url;
            private Object check_time;
            private String panorama_url;
            private Object scenic_label;
            private String synch_status;

            /**
             * to_examine is a String here but an Object in TravelInfoBean and SpecialInfoBean, so
             * the same getter name returns different static types across item classes.
             */
            private String to_examine;

            private Object channel;
            private String scenic_type;
            private String is_top;
            private int sort;
            private String creator;
            private String is_hot;
            private String is_buzz;
            private String modified_time;
            private String modifier;
            private String image;
            private String open_time;
            /**
             * judge_num, vname, ename, scenic_label, check_time, channel and auditor are Objects;
             * each getter hands back whatever was stored, so read them with an instanceof test.
             */
            private Object judge_num;
            private String no;
            private String voice_guide;
            private String create_time;
            private String scenic_id;
            private Object ename;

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


            /**
             * sort is an int here, matching IndexPlayBean and TravelInfoBean, so items of these
             * three types can be ordered by comparing getSort values directly, with unset items
             * sorting as 0.
             */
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
         * Has only public fields and no methods, so it is filled and read by direct field access.
         * Every field except id, description and name is Object, including price, low_price and
         * original_price. Arithmetic therefore needs a type check and conversion first; for
         * example, an Integer in price and a Double in low_price can't be compared without
         * unboxing both to a common type.
         */
        public static class SpecialInfoBean  {
            public Object auditor;
            public String id;
            public String description;
            public Object is_deleted;
            public Object freight;
            public String name;
            public Object ename;
            public Object price;
            public Object check_num;
            public Object praise_number;
            public Object is_recommend;
            public Object is_top;
            public Object storage_time;
            public Object product_type;
            public Object low_price;
            public Object judge_number;
            public Object modifier;
            /**
             * sort is Object here, while the other item types keep an int sort, so a comparator
             * over mixed item lists must convert this one and handle null.
             */
            public Object sort;
            public Object network_price;
            public Object seller_id;
            public Object creator;
            public Object modified_time;
            public Object datafrom;
            public Object logo_image;
            public Object create_time;
            public Object synch_status;
            public Object specifications;
            public Object number;
            public Object state;
            public Object channel;
            public Object original_price;
            public Object check_time;
            public Object to_examine;
            public Object type;
            /**
             * intro is Object here but a String in TravelInfoBean and ScenicSpotInfoBean, so
             * shared display code must convert it, for example with String.valueOf, which yields
             * the text "null" for a null field.
             */
            public Object intro;

        }
    }
}
