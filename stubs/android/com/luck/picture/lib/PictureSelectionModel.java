// Stand-in for PictureSelector's PictureSelectionModel (no android.support build of it is served): one selection's options, then the system picker.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Options that shape the library's own picker screen (span count, preview, camera tile, zoom, drag, crop grid and
 * overrides) have no counterpart in the system picker and are taken without effect.
 */
public class PictureSelectionModel {
    private final Activity mActivity;
    private final Context mContext;
    int maxSelectNum = 9;
    private boolean enableCrop;
    private int aspectRatioX;
    private int aspectRatioY;
    private boolean compress;
    private int minimumCompressSize = 100;

    PictureSelectionModel(Activity activity) {
        mActivity = activity;
        mContext = activity.getApplicationContext();
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enablePreview) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    /**
     * Crops each image in its centre to withAspectRatio.
     */
    public PictureSelectionModel enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean showCropGrid) {
        return this;
    }

    /**
     * In KB: smaller images are kept as they are.
     */
    public PictureSelectionModel minimumCompressSize(int size) {
        minimumCompressSize = size;
        return this;
    }

    /**
     * Re-encodes each image as JPEG.
     */
    public PictureSelectionModel compress(boolean isCompress) {
        compress = isCompress;
        return this;
    }

    public PictureSelectionModel isDragFrame(boolean isDragFrame) {
        return this;
    }

    /**
     * Opens the system image picker; its result comes to the activity's onActivityResult with requestCode.
     */
    public void forResult(int requestCode) {
        PictureSelector.sPending = this;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        try {
            mActivity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            mActivity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestCode);
        }
    }

    /**
     * Copies the image at uri into the cache, cropped and compressed as asked; null if it can't be read.
     */
    String copy(Uri uri, int index) {
        File file = new File(mContext.getCacheDir(), "picture_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try (InputStream in = mContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            Bitmap bitmap = enableCrop || compress && bytes.size() > minimumCompressSize * 1024
                    ? BitmapFactory.decodeByteArray(bytes.toByteArray(), 0, bytes.size()) : null;
            if (bitmap == null) {
                bytes.writeTo(out);
                return file.getAbsolutePath();
            }
            if (enableCrop && aspectRatioX > 0 && aspectRatioY > 0) {
                int width = Math.min(bitmap.getWidth(), bitmap.getHeight() * aspectRatioX / aspectRatioY);
                int height = Math.min(bitmap.getHeight(), bitmap.getWidth() * aspectRatioY / aspectRatioX);
                bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return file.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            file.delete();
            return null;
        }
    }
}
