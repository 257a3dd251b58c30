/*
 * Describes a paged travel-line query; unlike RaidersRequestBean it has no top-level sort, so
 * ordering goes only through query.sort.
 */
package com.galtadex.huanghk.http.bean.shop;

import java.util.List;

public class TravelLineRequestBean {

    public String resource_name;
    public String display_fields;
    public int page_size;
    public int current_page;
    public BoolQuery query;

    public static class BoolQuery {
        public List<TermClause> must;
        public List<SortRule> sort;
    }

    public static class TermClause {
        public Term term;
    }

    /**
     * Besides product_type and language, this Term filters on is_family, is_arder and
     * is_expedition, each a String.
     */
    public static class Term {
        public String product_type;
        public String is_family;
        public String is_arder;
        public String is_expedition;
        public String language;
    }

    public static class SortRule {
        public String column;
        public String rule;
    }
}
