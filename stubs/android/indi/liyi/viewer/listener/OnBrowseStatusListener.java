// Stand-in for ImageViewer's OnBrowseStatusListener (no android.support build of it is served): the viewer's open and close steps.
package indi.liyi.viewer.listener;

public interface OnBrowseStatusListener {
    /**
     * 0 closed, 1 begins opening, 2 opening, 3 watching, 4 begins closing, 5 closing.
     */
    void onBrowseStatus(int code);
}
