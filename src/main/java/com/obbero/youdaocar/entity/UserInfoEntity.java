/*
 * Serializable bean of seven string fields with plain getters and setters. Nothing is validated or
 * derived, and every field stays null until its setter runs.
 */
package com.obbero.youdaocar.entity;

import java.io.Serializable;

/**
 * 登录返回的用户信息
 */
public class UserInfoEntity implements Serializable {

    /**
     * Held as a plain string like every other field; this class never checks or parses it.
     */
    private String token;
    private String headImage;
    private String nickName;
    /**
     * A string here, while LoginEvent carries sex as an int. Any mapping between the two happens
     * outside this class.
     */
    private String sex;
    private String province;
    private String city;
    private String country;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
