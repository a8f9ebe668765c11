package com.obbero.youdaocar.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

public class PictureSelectorUtils {


    public static void pictureSelector(Activity activity) {
        pictureSelector(activity, 1, 0, true, true);
    }

    public static void pictureSelectorFromAlbum(Activity activity) {
        // One image, selection mode 0, camera off and cropping on, at the fixed 1:1 ratio of the
        // five-argument overload.
        pictureSelector(activity, 1, 0, false, true);
    }

    /**
     * 开启图片选择器
     *
     * @param maxSelectNum 最大选择数量
     * @param selectionMode SINGLE 单选 MULTIPLE 多选
     * @param isCamera 是否支持拍照
     * @param enableCrop 是否裁剪
     */
    public static void pictureSelector(Activity activity, int maxSelectNum, int selectionMode, boolean isCamera, boolean enableCrop) {
        // The result comes back through onActivityResult with request code 188, so the activity
        // must check for that code.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(selectionMode)
                .previewImage(true)
                .isCamera(isCamera)
                .isZoomAnim(true)
                .enableCrop(enableCrop)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropGrid(false)
                .minimumCompressSize(100)
                .compress(true)
                .isDragFrame(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 开启图片选择器
     *
     * @param maxSelectNum 最大选择数量
     * @param selectionMode SINGLE 单选 MULTIPLE 多选
     * @param isCamera 是否支持拍照
     */
    public static void pictureSelector(Activity activity, int maxSelectNum, int selectionMode, boolean isCamera) {
        // Cropping is always turned off here, so the aspect ratio has no effect.
        pictureSelector(activity, maxSelectNum, selectionMode, isCamera, false);
    }

    /**
     * 开启图片选择器
     *
     * @param maxSelectNum 最大选择数量
     * @param selectionMode SINGLE 单选 MULTIPLE 多选
     * @param isCamera 是否支持拍照
     * @param enableCrop 是否裁剪
     * @param aspectRatioX 裁剪比例 宽
     * @param aspectRatioY 裁剪比例 高
     */
    public static void pictureSelector(Activity activity, int maxSelectNum, int selectionMode, boolean isCamera, boolean enableCrop, int aspectRatioX, int aspectRatioY) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(selectionMode)
                .previewImage(true)
                .isCamera(isCamera)
                .isZoomAnim(true)
                .enableCrop(enableCrop)
                .glideOverride(160, 160)
                .withAspectRatio(aspectRatioX, aspectRatioY)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropGrid(false)
                .minimumCompressSize(100)
                .compress(true)
                .isDragFrame(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

}
