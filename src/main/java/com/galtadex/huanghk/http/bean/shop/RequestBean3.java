package com.galtadex.huanghk.http.bean.shop;

import java.util.List;

public class RequestBean3 {

    public String resource_name;
    public String display_fields;
    public int page_size;
    public int current_page;
    /**
     * No top-level sort field here, so ordering goes only through Q1.sort.
     */
    public Q1 query;

    public static class Q1 {
        public List<R2> must;
        public List<R1> sort;
    }

    public static class R2 {
        public R3 term;
    }

    /**
     * This filter carries is_family, is_arder and is_expedition instead of the hot and recommend
     * flags.
     */
    public static class R3 {
        public String product_type;
        public String is_family;
        public String is_arder;
        public String is_expedition;
        public String language;
    }

    public static class R1 {
        public String column;
        public String rule;
    }
}
