/*
 * Holds the profile fields through getters only; with no setters, nothing in this class changes
 * them once set.
 */
package com.galtadex.huanghk.http.response;

import java.io.Serializable;

/**
 * The signed-in user's profile from api/app/get/myInfo.
 */
public class SelfInfoRsp implements Serializable {

    private String nickname;
    private String tel;
    private String city;
    private String headimgurl;
    private String address;
    /**
     * As an int this stays 0 when nothing sets it, while the String fields stay null.
     */
    private int point;

    public String getNickname() {
        return nickname;
    }

    public String getTel() {
        return tel;
    }

    public String getCity() {
        return city;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getAddress() {
        return address;
    }

    public int getPoint() {
        return point;
    }
}
