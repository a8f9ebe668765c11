// Stand-in for HMY's PopWindow (no android.support build of it is served): a content view dropped down under an anchor, turning a control arrow.
package com.hmy.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;

/**
 * Collects a content view, plus an optional control view with its open and close animations and
 * images, through the builder. create wraps the content in a focusable, full-width PopupWindow
 * with a transparent background that closes on an outside tap. show does nothing if the window is
 * already showing or the activity is finishing. Otherwise it drops the content under the anchor
 * and dims the screen behind it if the circle background is on. It then turns the control view to
 * its open image, and any dismissal turns it back.
 */
public class PopWindow {
    private final Activity mActivity;
    private final PopupWindow mPopupWindow;
    private final boolean mShowCircleBackground;
    private final View mControlView;
    private final int mOpenAnim;
    private final int mCloseAnim;
    private final boolean mAnimate;
    private final int mClosedImg;
    private final int mOpenedImg;

    private PopWindow(Builder builder) {
        mActivity = builder.mActivity;
        mShowCircleBackground = builder.mShowCircleBackground;
        mControlView = builder.mControlView;
        mOpenAnim = builder.mOpenAnim;
        mCloseAnim = builder.mCloseAnim;
        mAnimate = builder.mAnimate;
        mClosedImg = builder.mClosedImg;
        mOpenedImg = builder.mOpenedImg;
        mPopupWindow = new PopupWindow(builder.mContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                turnControlView(mCloseAnim, mClosedImg);
            }
        });
    }

    /**
     * Drops the content down under the anchor; a tap outside it or dismiss() closes it again.
     */
    public void show(View anchor) {
        if (mPopupWindow.isShowing() || mActivity.isFinishing()) {
            return;
        }
        mPopupWindow.showAsDropDown(anchor);
        if (mShowCircleBackground) {
            View root = mPopupWindow.getContentView().getRootView();
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            params.dimAmount = 0.5f;
            mActivity.getWindowManager().updateViewLayout(root, params);
        }
        turnControlView(mOpenAnim, mOpenedImg);
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    /**
     * Plays the animation on the control view, then leaves it showing the image.
     */
    private void turnControlView(int anim, final int img) {
        if (mControlView == null) {
            return;
        }
        Runnable settle = new Runnable() {
            @Override
            public void run() {
                mControlView.clearAnimation();
                if (mControlView instanceof ImageView) {
                    ((ImageView) mControlView).setImageResource(img);
                }
            }
        };
        if (!mAnimate) {
            settle.run();
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(mActivity, anim);
        mControlView.startAnimation(animation);
        mControlView.postDelayed(settle, animation.getDuration());
    }

    public enum PopWindowStyle {
        PopDown
    }

    public static class Builder {
        private final Activity mActivity;
        private boolean mShowCircleBackground = true;
        private View mContentView;
        private View mControlView;
        private int mOpenAnim;
        private int mCloseAnim;
        private boolean mAnimate;
        private int mClosedImg;
        private int mOpenedImg;

        public Builder(Activity activity) {
            mActivity = activity;
        }

        /**
         * PopDown is the only style: the content drops down under the anchor.
         */
        public Builder setStyle(PopWindowStyle style) {
            return this;
        }

        public Builder setIsShowCircleBackground(boolean isShow) {
            mShowCircleBackground = isShow;
            return this;
        }

        public Builder addContentView(View view) {
            mContentView = view;
            return this;
        }

        /**
         * On show, openAnim plays on view and it ends on openedImg; on dismiss, closeAnim and closedImg. Without animate
         * only the images change.
         */
        public Builder setControlViewAnim(View view, int openAnim, int closeAnim, boolean animate, int closedImg, int openedImg) {
            mControlView = view;
            mOpenAnim = openAnim;
            mCloseAnim = closeAnim;
            mAnimate = animate;
            mClosedImg = closedImg;
            mOpenedImg = openedImg;
            return this;
        }

        public PopWindow create() {
            return new PopWindow(this);
        }
    }
}
