// Stand-in for ImageViewer's ImageLoader (no android.support build of it is served): loads one source image into a view and reports how it went.
package indi.liyi.viewer;

import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Object src, ImageView view, LoadCallback callback);

    public interface LoadCallback {
        void onLoadStarted(Object placeholder);

        void onLoadSucceed(Object source);

        void onLoadFailed(Object error);
    }
}
