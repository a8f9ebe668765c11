/*
 * A row that scrolls its own content left to reveal a menu. The content child fills the width and
 * the menu child is laid out just past the right edge, so a scrollX between 0 and the menu width
 * shows that much of the menu. onInterceptTouchEvent decides from the down point whether a move is
 * a horizontal drag. onTouchEvent turns drag distance into scrollX, and release snaps the row open
 * or shut. OnSwipeItemTouchListener closes other open rows on each press in a RecyclerView.
 */
package com.jalravex.common.widgets.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 左滑露出菜单的条目：第一个子 View 为内容（占满宽度），第二个为菜单（如删除按钮），位于内容右侧
 */
public class SwipeItemLayout extends ViewGroup {
    /**
     * Minimum movement in pixels before a move counts as a drag, taken from the system view
     * configuration.
     */
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    /**
     * scrollX at the down event, so a drag that starts on an open row continues from its open
     * offset.
     */
    private int mDownScrollX;
    private boolean mDragging;

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private int menuWidth() {
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    public boolean isOpen() {
        return getScrollX() > 0;
    }

    public void close() {
        scrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getChildAt(0);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(content.getMeasuredWidth(), widthMeasureSpec);
        int height = content.getMeasuredHeight();
        // The content is first measured to find its natural size, then measured again at exactly
        // the resolved width and its own height so it fills the row.
        content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        if (getChildCount() > 1) {
            // The menu may be at most the row's width and gets exactly the row's height.
            measureChild(getChildAt(1), MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        getChildAt(0).layout(0, 0, width, b - t);
        if (getChildCount() > 1) {
            getChildAt(1).layout(width, 0, width + menuWidth(), b - t);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDownScrollX = getScrollX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                // Only a move larger than the touch slop and more sideways than vertical starts a
                // drag. The parent, such as a RecyclerView scrolling vertically, is then told not
                // to take the gesture.
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Down goes through the intercept logic so the start point and scrollX are
                // recorded even when no child consumed the down.
                onInterceptTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging || onInterceptTouchEvent(ev)) {
                    // Moving the finger left by d raises scrollX by d. For example, starting
                    // closed with a 200 px menu, a 150 px left swipe gives 150, and a 260 px swipe
                    // is clamped to 200.
                    int x = (int) (mDownScrollX - (ev.getX() - mDownX));
                    scrollTo(Math.max(0, Math.min(x, menuWidth())), 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 松手时按滑出距离打开或收起菜单
                scrollTo(getScrollX() > menuWidth() / 2 ? menuWidth() : 0, 0);
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    /**
     * 按下其它条目时收起已打开的菜单
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {
        public OnSwipeItemTouchListener(Context context) {
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // Rows other than the one under the finger are closed. Returning false leaves the
                // event to the children, so the pressed row still handles its own swipe.
                View touched = rv.findChildViewUnder(e.getX(), e.getY());
                for (int i = 0; i < rv.getChildCount(); i++) {
                    View child = rv.getChildAt(i);
                    if (child != touched && child instanceof SwipeItemLayout && ((SwipeItemLayout) child).isOpen()) {
                        ((SwipeItemLayout) child).close();
                    }
                }
            }
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
