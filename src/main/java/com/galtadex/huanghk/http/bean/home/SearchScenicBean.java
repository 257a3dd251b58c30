/*
 * Carries the single name value used for a scenic search.
 */
package com.galtadex.huanghk.http.bean.home;

/**
 * 搜索景点或者景区
 */
public class SearchScenicBean {

    public String name;
}
