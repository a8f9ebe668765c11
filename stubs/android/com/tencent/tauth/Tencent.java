// Stand-in for the QQ SDK's Tencent (no build of it is served): a plain stand-in of QQ sign-in that signs this install in under its own openid.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {
    private static final String EXPIRES_IN = "7776000";
    private final String mAppId;
    private final Context mContext;
    private final QQToken mToken = new QQToken();

    private Tencent(String appId, Context context) {
        mAppId = appId;
        mContext = context.getApplicationContext();
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    public boolean isSessionValid() {
        return mToken.isSessionValid();
    }

    /**
     * Answers onComplete on the main thread with openid (made once per install and app id, then kept), a fresh
     * access_token and expires_in in seconds.
     */
    public void login(Activity activity, String scope, final IUiListener listener) {
        SharedPreferences prefs = mContext.getSharedPreferences("qq_sign_in", Context.MODE_PRIVATE);
        String openId = prefs.getString(mAppId, null);
        if (openId == null) {
            openId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            prefs.edit().putString(mAppId, openId).apply();
        }
        final JSONObject response = new JSONObject();
        try {
            response.put("openid", openId);
            response.put("access_token", UUID.randomUUID().toString().replace("-", "").toUpperCase());
            response.put("expires_in", EXPIRES_IN);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(response);
            }
        });
    }

    public QQToken getQQToken() {
        return mToken;
    }

    public void setOpenId(String openId) {
        mToken.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        mToken.setAccessToken(accessToken, expiresIn);
    }

    /**
     * Sign-in here opens no activity, so no result is ever its own.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
