/*
 * Single-field holder for the orderInfo text used in Alipay payment.
 */
package com.galtadex.huanghk.http.bean.shop;

public class ResponseAlipayInfo {
    //支付宝支付所需要的sign等
    public String orderInfo;
}
