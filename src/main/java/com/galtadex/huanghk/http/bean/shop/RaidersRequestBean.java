/*
 * Describes a paged listing query: query holds a must list of TermClause objects, each wrapping
 * one Term of filter values, and SortRule lists pairing a column with a rule appear both at top
 * level and inside BoolQuery.
 */
package com.galtadex.huanghk.http.bean.shop;

import java.util.List;

public class RaidersRequestBean {

    public String resource_name;
    public String display_fields;
    public int page_size;
    public int current_page;
    public BoolQuery query;
    public List<SortRule> sort;

    public static class BoolQuery {
        public List<TermClause> must;
        public List<SortRule> sort;
    }

    public static class TermClause {
        public Term term;
    }

    public static class Term {
        public String product_type;
        public String is_buzz;
        public String is_recommend;
        public String is_hot;
        public String language;
    }

    public static class SortRule {
        public String column;
        public String rule;
    }
}
