/*
 * Thin wrappers over Glide. Each starts a request bound to the given context's lifecycle, and they
 * differ only in the transformation and placeholder applied.
 */
package com.jalravex.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;

public class GlideUtils {
    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImage(Context context, Object model, SimpleTarget<Drawable> target, @DrawableRes int placeholder) {
        // The same drawable serves as the placeholder while loading and as the error image, and
        // the result goes to a custom target instead of an ImageView.
        Glide.with(context).load(model).apply(new RequestOptions().placeholder(placeholder).error(placeholder)).into(target);
    }

    /**
     * 圆形图片
     */
    public static void loadCircleImage(Context context, String url, ImageView imageView, @DrawableRes int placeholder) {
        // circleCropTransform crops the image to a circle; the placeholder is also used as the
        // error image.
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder)).into(imageView);
    }

    /**
     * 圆角图片
     */
    public static void loadImageCircular(Context context, String url, ImageView imageView) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped bitmap that
        // fills the view. The radius is 4dp converted to pixels.
        Glide.with(context).load(url).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(DisplayUtils.dp2px(4)))).into(imageView);
    }

    /**
     * Takes any model Glide accepts, such as a URL string or a resource id, with no placeholder or
     * transform.
     */
    public static void loadBanner(Context context, Object url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
