/*
 * ViewGroup with one content child plus optional header and footer, which setHeader and setFooter
 * insert at index 0, so content() takes the first child that is neither. Touch handling takes over
 * a vertical drag only when the content cannot scroll further that way, moves by half the finger
 * distance through moveTo, and on release enters REFRESHING or LOADING and calls the listener. No
 * new drag starts until onFinishFreshAndLoad returns mState to IDLE and the offset to 0.
 */
package com.jalravex.common.common.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.jalravex.common.common.springview.container.DefaultFooter;
import com.jalravex.common.common.springview.container.DefaultHeader;

/**
 * 下拉刷新、上拉加载容器：内容为唯一的子 View，下拉越过刷新头高度松手即刷新，
 * 内容到底后上拉越过加载尾高度松手即加载，完成后调用 onFinishFreshAndLoad 复位。
 */
public class SpringView extends ViewGroup {
    public enum Type {
        /** 刷新头固定在内容下方，内容滑开露出它 */
        OVERLAP,
        /** 刷新头、加载尾随内容一起移动 */
        FOLLOW
    }

    public enum Give {
        BOTH,
        /** 不刷新也不加载 */
        NONE
    }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    /**
     * Minimum finger travel before a move counts as a drag.
     */
    private final int mTouchSlop;
    private View mHeader;
    private View mFooter;
    private OnFreshListener mListener;
    /**
     * OVERLAP is the default layout mode.
     */
    private Type mType = Type.OVERLAP;
    private Give mGive = Give.BOTH;
    private boolean mEnable = true;
    private boolean mEnableFooter = true;
    /**
     * IDLE, REFRESHING or LOADING; any state other than IDLE blocks startDrag.
     */
    private int mState = IDLE;
    /**
     * Y of the touch-down, moved to the drag start once dragging begins so the offset starts at 0.
     */
    private float mDownY;
    private boolean mDragging;
    /**
     * Direction fixed when the drag starts; it decides how moves are clamped.
     */
    private boolean mPullDown;
    /**
     * Current displacement in pixels, reapplied after each layout.
     */
    private int mOffset;

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeader(DefaultHeader header) {
        removeView(mHeader);
        mHeader = header;
        // Index 0 puts the view first in drawing order, so the content, drawn later, covers it in
        // OVERLAP mode until moved aside.
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setFooter(DefaultFooter footer) {
        removeView(mFooter);
        mFooter = footer;
        addView(footer, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setType(Type type) {
        mType = type;
        requestLayout();
    }

    public void setGive(Give give) {
        mGive = give;
    }

    public void setListener(OnFreshListener listener) {
        mListener = listener;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    public void setEnableFooter(boolean enable) {
        mEnableFooter = enable;
    }

    /**
     * Ends a refresh or a load alike: back to IDLE and offset 0, which hides both header and
     * footer.
     */
    public void onFinishFreshAndLoad() {
        mState = IDLE;
        moveTo(0);
    }

    public void onFinishFreshAndLoadDelay() {
        postDelayed(this::onFinishFreshAndLoad, 200);
    }

    /**
     * 稍后显示刷新中的刷新头（不回调 onRefresh，请求由调用方发起）
     */
    public void callFreshDelay() {
        // Acts only when idle and a header is set: REFRESHING blocks drags and the header is shown
        // at its full height until onFinishFreshAndLoad resets it.
        postDelayed(() -> {
            if (mHeader != null && mState == IDLE) {
                mState = REFRESHING;
                moveTo(mHeader.getHeight());
            }
        }, 200);
    }

    private View content() {
        // Any further non-header child is neither measured nor laid out.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                return child;
            }
        }
        return null;
    }

    private boolean canRefresh() {
        return mEnable && mGive != Give.NONE && mHeader != null;
    }

    private boolean canLoadMore() {
        return mEnable && mEnableFooter && mGive != Give.NONE && mFooter != null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The group takes its size from the content within the given specs, then remeasures the
        // content to exactly that size; header and footer get full width and an unspecified
        // height, so they report their natural height.
        View content = content();
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
        }
        setMeasuredDimension(resolveSize(content == null ? 0 : content.getMeasuredWidth(), widthMeasureSpec),
                resolveSize(content == null ? 0 : content.getMeasuredHeight(), heightMeasureSpec));
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        if (content != null) {
            content.measure(width, MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
        for (View v : new View[]{mHeader, mFooter}) {
            if (v != null) {
                v.measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        View content = content();
        if (content != null) {
            content.layout(0, 0, width, height);
        }
        boolean follow = mType == Type.FOLLOW;
        if (mHeader != null) {
            // FOLLOW puts the header just above the top edge and the footer just below the bottom,
            // out of view until scrolled; OVERLAP puts them inside the bounds, at top and bottom,
            // behind the content.
            int top = follow ? -mHeader.getMeasuredHeight() : 0;
            mHeader.layout(0, top, width, top + mHeader.getMeasuredHeight());
        }
        if (mFooter != null) {
            int top = follow ? height : height - mFooter.getMeasuredHeight();
            mFooter.layout(0, top, width, top + mFooter.getMeasuredHeight());
        }
        // Reapplies the offset so a layout pass during a refresh keeps the header exposed.
        moveTo(mOffset);
    }

    /**
     * offset &gt; 0 露出刷新头，&lt; 0 露出加载尾
     */
    private void moveTo(int offset) {
        mOffset = offset;
        View content = content();
        // FOLLOW scrolls the whole group, so an offset of 60 scrolls to -60 and reveals the 60
        // pixels above the top where the header sits; OVERLAP only slides the content.
        if (mType == Type.FOLLOW) {
            scrollTo(0, -offset);
        } else if (content != null) {
            content.setTranslationY(offset);
        }
        if (mHeader != null) {
            // Only the side being exposed is visible; at offset 0 both are hidden.
            mHeader.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        }
        if (mFooter != null) {
            mFooter.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A down event is only recorded, never intercepted, so the content still gets taps and
        // scrolls; a move is taken over once startDrag accepts it.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return startDrag(ev.getY());
        }
        return false;
    }

    /**
     * 内容已到顶（下拉）或到底（上拉）且移动超过 touchSlop 时开始拖动
     */
    private boolean startDrag(float y) {
        View content = content();
        float dy = y - mDownY;
        // Example with a touch slop of 8: moving the finger 10 down while the content is at its
        // top starts a pull-down if refresh is allowed, and moving it 10 up at the bottom starts a
        // load-more pull if loading is allowed.
        if (mState == IDLE && content != null
                && (dy > mTouchSlop && canRefresh() && !content.canScrollVertically(-1)
                || dy < -mTouchSlop && canLoadMore() && !content.canScrollVertically(1))) {
            mPullDown = dy > 0;
            mDownY = y;
            mDragging = true;
        }
        // Returns mDragging, so a drag already under way stays intercepted.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                // Reached only when no child took the down event; it claims the gesture only if
                // some pull is possible.
                return canRefresh() || canLoadMore();
            case MotionEvent.ACTION_MOVE:
                if (mDragging || startDrag(ev.getY())) {
                    // 阻尼：内容移动手指距离的一半
                    int offset = (int) ((ev.getY() - mDownY) / 2);
                    moveTo(mPullDown ? Math.max(offset, 0) : Math.min(offset, 0));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void release() {
        // Releasing past the full header height, such as an offset of 80 with a 60-pixel header,
        // snaps to exactly 60 and refreshes; anything less snaps back to 0 with no callback.
        // Loading mirrors this with negative offsets and the footer.
        if (mOffset > 0 && mOffset >= mHeader.getHeight()) {
            mState = REFRESHING;
            moveTo(mHeader.getHeight());
            if (mListener != null) {
                mListener.onRefresh();
            }
        } else if (mOffset < 0 && -mOffset >= mFooter.getHeight()) {
            mState = LOADING;
            moveTo(-mFooter.getHeight());
            if (mListener != null) {
                mListener.onLoadMore();
            }
        } else {
            moveTo(0);
        }
    }
}
