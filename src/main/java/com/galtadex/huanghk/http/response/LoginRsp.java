package com.galtadex.huanghk.http.response;

import java.io.Serializable;

/**
 * The user data of a login answer (phone or WeChat).
 */
public class LoginRsp implements Serializable {

    private String nickname;
    private String headimgurl;
    private int point;

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public int getPoint() {
        return point;
    }
}
