package com.galtadex.huanghk.http.bean.shop;

import java.util.List;

public class RequestBean2 {

    public String resource_name;
    public String display_fields;
    public int page_size;
    public int current_page;
    /**
     * Filter object whose must list holds term clauses.
     */
    public Q1 query;
    /**
     * Sort rules can be given both here and inside Q1.sort.
     */
    public List<R1> sort;

    public static class Q1 {
        public List<R2> must;
        public List<R1> sort;
    }

    public static class R2 {
        public R3 term;
    }

    public static class R3 {
        public String product_type;
        public String is_buzz;
        public String is_recommend;
        public String is_hot;
        public String language;
    }

    public static class R1 {
        public String column;
        public String rule;
    }
}
