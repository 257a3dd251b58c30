/*
 * Holds a page of messages as a list of rows, each with id, title, creation time and intro, read
 * through getters only; every class down to the row is Serializable.
 */
package com.galtadex.huanghk.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the user's messages; a row travels to MessageDetailActivity as an extra.
 */
public class MessageListRsp implements Serializable {

    private List<DataBean> data;

    /**
     * Returns the field as set, so it is null when nothing filled it.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String id;
        private String title;
        /**
         * Kept as the server's text, unparsed.
         */
        private String create_time;
        private String intro;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getIntro() {
            return intro;
        }
    }
}
