// Stand-in for ImageViewer's ViewData (no android.support build of it is served): where a source image sits on screen, and its size.
package indi.liyi.viewer;

public class ViewData {
    float targetX;
    float targetY;
    float targetWidth;
    float targetHeight;
    private float imageWidth;
    private float imageHeight;

    public void setImageWidth(float imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setImageHeight(float imageHeight) {
        this.imageHeight = imageHeight;
    }
}
