/*
 * Draws a one-pixel line after each visible item. getItemOffsets reserves the pixel below each
 * child (vertical) or to its right (horizontal), and onDraw fills that gap using mPaint.
 */
package com.jalravex.common.widgets.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 条目间 1px 分割线；paddingLeft / paddingRight 为分割线两端的缩进
 */
public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private final int mOrientation;
    private final int mPaddingLeft;
    private final int mPaddingRight;

    /**
     * This form leaves no inset at the right or bottom end.
     */
    public SimpleDividerItemDecoration(Context context, int orientation, int paddingLeft) {
        this(context, orientation, paddingLeft, 0);
    }

    public SimpleDividerItemDecoration(Context context, int orientation, int paddingLeft, int paddingRight) {
        mOrientation = orientation;
        mPaddingLeft = paddingLeft;
        mPaddingRight = paddingRight;
        mPaint.setColor(0xFFE5E5E5);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation other than LinearLayout.VERTICAL is treated as horizontal.
        if (mOrientation == LinearLayout.VERTICAL) {
            outRect.set(0, 0, 0, 1);
        } else {
            outRect.set(0, 0, 1, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (mOrientation == LinearLayout.VERTICAL) {
                // The rect runs from child.getBottom() to getBottom()+1, the pixel reserved above.
                // For example, a child from x 0 to 720 with insets 32 and 0 gets a line from x 32
                // to 720.
                c.drawRect(child.getLeft() + mPaddingLeft, child.getBottom(), child.getRight() - mPaddingRight, child.getBottom() + 1, mPaint);
            } else {
                c.drawRect(child.getRight(), child.getTop() + mPaddingLeft, child.getRight() + 1, child.getBottom() - mPaddingRight, mPaint);
            }
        }
    }
}
