package com.galtadex.huanghk.http.bean.shop;

/**
 * The WeChat prepay data from macro/app/wxpay that OrderInfoActivity puts into a PayReq.
 */
public class WxPayOrderInfo {

    private String mch_id;
    private String prepay_id;
    private String nonceStr;
    private String timestamp;
    private String sign;

    public String getMch_id() {
        return mch_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
