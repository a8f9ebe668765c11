/*
 * The nickname, sex and avatar address of a WeChat user, named after the lower-case keys of the
 * WeChat user info response.
 */
package com.obbero.youdaocar.entity.wx;

import java.io.Serializable;

public class WXUserInfo implements Serializable {
    private String nickname;
    /**
     * Sex is an int code taken from that response, not text.
     */
    private int sex;
    private String headimgurl;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
