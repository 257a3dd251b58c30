package com.galtadex.huanghk.http.bean.shop;

import java.util.List;

/**
 * 自定义查询请求参数
 */
public class RequestBean {

    public String resource_name;
    public String display_fields;
    /**
     * Paging ints default to 0 when not set before sending.
     */
    public int page_size;
    public int current_page;
    /**
     * query is typed String here, unlike the Q1 object used by RequestBean2 and
     * RequestBean3.
     */
    public String query;
    public List<R1> sort;

    public static class Q1 {
        public List<R2> must;
        public List<R1> sort;
    }

    public static class R2 {
        public R3 term;
    }

    public static class R3 {
        public String is_buzz;
        public String is_recommend;
        public String is_hot;
        public String product_type;
        public String upper_down;
        public String language;
    }

    public static class R1 {
        public String column;
        public String rule;
    }
}
