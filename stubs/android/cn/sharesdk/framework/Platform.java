// Stand-in for ShareSDK's Platform (no build of it is served): a plain stand-in that takes each share as done.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_SHARE = 9;
    private PlatformActionListener mListener;

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    /**
     * Takes the share as done and answers onComplete on the main thread with what was shared.
     */
    public void share(final ShareParams params) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    // Here onError and onCancel are never called, unlike ShareSDK, where a failed
                    // or cancelled share reports through them.
                    mListener.onComplete(Platform.this, ACTION_SHARE, new HashMap<>(params.mValues));
                }
            }
        });
    }

    public static class ShareParams {
        final HashMap<String, Object> mValues = new HashMap<>();

        public void setTitle(String title) {
            mValues.put("title", title);
        }

        public void setText(String text) {
            mValues.put("text", text);
        }

        public void setImageUrl(String imageUrl) {
            mValues.put("imageUrl", imageUrl);
        }

        public void setSite(String site) {
            mValues.put("site", site);
        }

        public void setSiteUrl(String siteUrl) {
            mValues.put("siteUrl", siteUrl);
        }

        public void setTitleUrl(String titleUrl) {
            mValues.put("titleUrl", titleUrl);
        }

        public void setUrl(String url) {
            mValues.put("url", url);
        }

        public void setImagePath(String imagePath) {
            mValues.put("imagePath", imagePath);
        }

        public void setImageData(Bitmap imageData) {
            mValues.put("imageData", imageData);
        }

        /**
         * 1 text, 2 image, 4 web page.
         */
        public void setShareType(int shareType) {
            mValues.put("shareType", shareType);
        }
    }
}
