/*
 * Holds the openid and access token pair of a WeChat login.
 */
package com.obbero.youdaocar.entity.wx;

import java.io.Serializable;

public class WXAccessTokenEntity implements Serializable {
    private String openid;
    /**
     * The snake_case name keeps the key access_token used in the WeChat OAuth token response.
     */
    private String access_token;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
