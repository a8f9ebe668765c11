/*
 * Bridges Glide into the image viewer's ImageLoader. displayImage starts a Glide load for the
 * given path into a custom target, and the target relays load start, success and failure to the
 * viewer's LoadCallback instead of drawing on the view itself. A null callback makes every event a
 * no-op.
 */
package com.obbero.youdaocar.utils;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

import indi.liyi.viewer.ImageLoader;

public class PhotoLoader extends ImageLoader {

    @Override
    public void displayImage(Object path, final ImageView view, final LoadCallback callback) {
        //使用Glide加载图片
        Glide.with(view.getContext()).load(path).into(new CustomViewTarget<ImageView, Drawable>(view) {
            // super runs first so CustomViewTarget keeps its own loading handling, then the
            // placeholder is forwarded.
            @Override
            protected void onResourceLoading(@Nullable Drawable placeholder) {
                super.onResourceLoading(placeholder);
                if (callback != null) {
                    callback.onLoadStarted(placeholder);
                }
            }

            // The loaded drawable is never set on the ImageView here; only callback.onLoadSucceed
            // receives it, so display depends on the callback.
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (callback != null) {
                    callback.onLoadSucceed(resource);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (callback != null) {
                    callback.onLoadFailed(errorDrawable);
                }
            }

            // CustomViewTarget requires this method; nothing is done when Glide clears the
            // request, so the view keeps whatever the callback put in it.
            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
