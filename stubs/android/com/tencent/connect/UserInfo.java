// Stand-in for the QQ SDK's UserInfo (no build of it is served): a plain stand-in that answers a profile made from the signed-in openid.
package com.tencent.connect;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class UserInfo {
    private final Context mContext;
    private final QQToken mToken;

    public UserInfo(Context context, QQToken token) {
        mContext = context.getApplicationContext();
        mToken = token;
    }

    /**
     * Answers onComplete on the main thread with nickname, sex and figureurl_qq_2 (a picture made for the openid, as
     * a file URL).
     */
    public void getUserInfo(final IUiListener listener) {
        String openId = mToken.getOpenId();
        int hash = openId.hashCode();
        File picture = new File(mContext.getFilesDir(), "qq_" + openId + ".png");
        final JSONObject response = new JSONObject();
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xFF000000 | hash);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            response.put("nickname", "QQ用户" + openId.substring(0, 6));
            response.put("sex", (hash & 1) == 0 ? "男" : "女");
            response.put("figureurl_qq_2", "file://" + picture.getAbsolutePath());
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(response);
            }
        });
    }
}
