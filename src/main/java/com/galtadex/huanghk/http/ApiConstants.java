/*
 * Holds the base URLs and the relative endpoint paths that the Retrofit interface's annotations
 * refer to. Each path is resolved against whichever base URL its Retrofit instance was built with,
 * so the same constant can reach either the wap or the www host.
 */
package com.galtadex.huanghk.http;

public class ApiConstants {
    public static final String BASE_URL_WAP = "http://wap.scenic.example/#/";
    public static final String BASE_URL_WWW = "http://www.scenic.example/";
    public static final String BASE_URL_WX = "http://wx.scenic.example/#/";
    public static final String LOGIN = "api/app/login";
    public static final String ALIAS_BINDING = "api/app/aliasBinDingFunction";
    public static final String CHECK_TEL = "api/app/checkTel";
    public static final String CHECK_TEL_1 = "api/app/checkTel_1";
    public static final String REGISTER_TEL = "api/app/registerTel";
    public static final String FORGET_PWD = "api/app/forgetPwd";
    public static final String GET_MY_INFO = "api/app/get/myInfo";
    public static final String UPDATE_MY_INFO = "api/app/update/myInfo";
    /**
     * The leading slash makes this resolve from the host root and ignore any path in the base URL;
     * the base URLs here have no path, so the result matches the form without the slash.
     */
    public static final String UPLOAD_MATERIAL = "/api/cms/material/uploadMaterial";
    public static final String COMPLAIN = "api/app/complain";
    public static final String SUGGEST = "api/app/suggest";
    public static final String CHANGE_PWD = "api/app/changePwd";
    public static final String GET_MY_NEWS = "api/app/get/myNews";
    public static final String DEL_MY_NEWS = "api/app/del/myNews";
    /**
     * Leading slash, so it resolves from the host root in the same way as UPLOAD_MATERIAL.
     */
    public static final String WX_LOGIN = "/api/app/wx/login";
    public static final String SHOPPING_INDEX = "api/app/shoppingIndex";
    public static final String ADD_CART = "api/app/add";

    public static final String ADD_ONE = "api/app/addOne";

    public static final String BALANCE = "api/app/balance";
    public static final String CONFIRM_RECEIPT = "api/app/confirm/receipt";
    public static final String DEL_SHOPPING_CAR_ONE = "api/app/delShoppingCarOne";
    public static final String GET_ORDER_BY_ORDER_NO = "api/app/getOrderByOrderNo";
    public static final String CART_LIST = "api/app/list";
    /**
     * Paths under "macro/" rather than "api/" sit in a separate path tree on the server, but they
     * still resolve on the same host as the rest.
     */
    public static final String ORDER_SUGGESTION = "macro/order/suggestion";
    public static final String SELECT_LOGISTICS = "api/app/selectLogistics";
    public static final String MY_ORDER = "api/app/myOrder";
    public static final String SHOPPING_CAR_ORDER = "api/app/shoppingCarOrder";
    public static final String SPECIAL_ORDER = "api/app/specialOrder";
    public static final String TICKET_ORDER = "api/app/ticketOrder";
    public static final String BOOK_ORDER = "api/app/bookOrder";
    public static final String CANCEL_ORDER = "api/app/cancel";
    public static final String DEL_ORDER = "api/app/delOrder";
    public static final String ADD_ADDRESS = "api/app/add/address";
    public static final String UPDATE_ADDRESS = "api/app/update/address";
    public static final String DELETE_ADDRESS = "api/app/delete/address";
    public static final String GET_ADDRESS = "api/app/get/Address";
    public static final String DEFAULT_ADDRESS = "api/app/default/address";
    /**
     * Same path as MY_ORDER, so the two constants can be used in place of each other.
     */
    public static final String MY_ORDER_QUERY = "api/app/myOrder";

    public static final String SERVICE_DETAIL = "api/cms/service/detail";
    public static final String SERVICE_LIST = "api/cms/service/list";

    public static final String ALI_PAY = "macro/app/ali/pay";
    public static final String WX_PAY = "macro/app/wxpay";

    public static final String HOME_INDEX = "api/app/index";
    /**
     * Same path as SERVICE_LIST, so requests using either constant go to one endpoint and differ
     * only in the fields they send.
     */
    public static final String CMS_SERVICE_LIST = "api/cms/service/list";
    public static final String SEARCH = "api/app/search";

    public static final String LINE_INDEX = "api/app/line/index";
    public static final String LINE_CUSTOMIZED = "api/app/line/customized";
}
