/*
 * Immutable record of four values set once in the constructor and read through getters, with no
 * setters and no checks.
 */
package com.obbero.youdaocar.entity.eventbus;

import java.io.Serializable;

/**
 * 微信授权得到的用户，sex 1 为男
 */
public class LoginEvent implements Serializable {
    private String openId;
    private String nickName;
    /**
     * An int code here, while UserInfoEntity keeps sex as a string.
     */
    private int sex;
    private String headImg;

    public LoginEvent(String openId, String nickName, int sex, String headImg) {
        this.openId = openId;
        this.nickName = nickName;
        this.sex = sex;
        this.headImg = headImg;
    }

    public String getOpenId() {
        return openId;
    }

    public String getNickName() {
        return nickName;
    }

    public int getSex() {
        return sex;
    }

    public String getHeadImg() {
        return headImg;
    }
}
