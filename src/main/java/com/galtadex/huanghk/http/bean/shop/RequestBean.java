/*
 * Carries a paged query request; its nested BoolQuery, TermClause, Term and SortRule classes
 * mirror those of RaidersRequestBean, though this Term adds upper_down.
 */
package com.galtadex.huanghk.http.bean.shop;

import java.util.List;

/**
 * 自定义查询请求参数
 */
public class RequestBean {

    public String resource_name;
    public String display_fields;
    public int page_size;
    public int current_page;
    /**
     * query is typed String here, unlike the BoolQuery object used by RaidersRequestBean and
     * TravelLineRequestBean.
     */
    public String query;
    /**
     * Each SortRule pairs a column name with a rule string, and the list keeps the order in which
     * rules are added.
     */
    public List<SortRule> sort;

    public static class BoolQuery {
        public List<TermClause> must;
        public List<SortRule> sort;
    }

    public static class TermClause {
        public Term term;
    }

    public static class Term {
        public String is_buzz;
        public String is_recommend;
        public String is_hot;
        public String product_type;
        public String upper_down;
        public String language;
    }

    public static class SortRule {
        public String column;
        public String rule;
    }
}
