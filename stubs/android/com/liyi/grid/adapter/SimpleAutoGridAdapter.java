// Stand-in for AutoGridView's SimpleAutoGridAdapter (no android.support build of it is served): one image cell per item, filled by an ImageLoader.
package com.liyi.grid.adapter;

import android.content.Context;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class SimpleAutoGridAdapter<T> {
    private final List<T> mSource = new ArrayList<>();
    private ImageLoader<T> mImageLoader;

    public void setImageLoader(ImageLoader<T> loader) {
        mImageLoader = loader;
    }

    /**
     * The items of the cells, in order; the grid takes them when the adapter is set on it.
     */
    public void setSource(List<T> source) {
        mSource.clear();
        mSource.addAll(source);
    }

    public int getCount() {
        return mSource.size();
    }

    public ImageView getView(Context context, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (mImageLoader != null) {
            mImageLoader.onLoadImage(position, mSource.get(position), imageView);
        }
        return imageView;
    }

    public interface ImageLoader<T> {
        void onLoadImage(int position, T source, ImageView imageView);
    }
}
