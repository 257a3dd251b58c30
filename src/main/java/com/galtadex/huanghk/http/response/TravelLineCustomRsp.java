package com.galtadex.huanghk.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * The answer of api/app/line/customized, not wrapped in BaseRsp: {data: {data: [line, ...]}}.
 * CustomizeTravelActivity hands the whole answer to TravelListActivity as an extra, so every
 * nested class is Serializable.
 */
public class TravelLineCustomRsp implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<LineBean> data;

        public List<LineBean> getData() {
            return data;
        }

        /** A line as line/index gives it, with the custom-trip fields. */
        public static class LineBean extends LineIndexRsp.DataBean {

            private String browse_number;
            private String is_family;
            private String is_expedition;
            private String is_arder;

            public String getBrowse_number() {
                return browse_number;
            }

            public String getIs_family() {
                return is_family;
            }

            public String getIs_expedition() {
                return is_expedition;
            }

            public String getIs_arder() {
                return is_arder;
            }
        }
    }
}
