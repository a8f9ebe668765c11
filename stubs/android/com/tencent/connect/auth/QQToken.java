// Stand-in for the QQ SDK's QQToken (no build of it is served): the signed-in openid and access token.
package com.tencent.connect.auth;

public class QQToken {
    private String mOpenId;
    private String mAccessToken;
    private long mExpiresAt;

    public String getOpenId() {
        return mOpenId;
    }

    public void setOpenId(String openId) {
        mOpenId = openId;
    }

    /**
     * @param expiresIn seconds from now
     */
    public void setAccessToken(String accessToken, String expiresIn) {
        mAccessToken = accessToken;
        mExpiresAt = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
    }

    public boolean isSessionValid() {
        return mAccessToken != null && System.currentTimeMillis() < mExpiresAt;
    }
}
