/*
 * Holds travel line rows read through getters only: a list of DataBean, each with id, logo image,
 * name and description.
 */
package com.galtadex.huanghk.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * The travel lines shown in the discovery banner (api/app/line/index).
 */
public class LineIndexRsp implements Serializable {

    private List<DataBean> data;

    /**
     * Returns the field as set, so it is null when nothing filled it.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable and open to subclassing, so TravelLineCustomRsp's LineBean extends it to reuse
     * these four fields and add its own.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String logo_image;
        private String name;
        private String description;

        public String getId() {
            return id;
        }

        public String getLogo_image() {
            return logo_image;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }
    }
}
