/*
 * Lays out children left to right and starts a new row when the next child would pass the right
 * padding edge. Children come from a FlowLayoutAdapter: refresh rebuilds them all, either from
 * setAdapter when the view is already attached or from onAttachedToWindow otherwise. onMeasure and
 * onLayout apply the same wrap rule, and the layout-params overrides keep every child on
 * MarginLayoutParams, which both passes cast to.
 */
package com.jalravex.common.widgets.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 子 View 从左到右排列，一行放不下时换行
 */
public class FlowLayout extends ViewGroup {
    private FlowLayoutAdapter<?> mAdapter;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FlowLayoutAdapter<?> adapter) {
        mAdapter = adapter;
        adapter.attach(this);
        if (isAttachedToWindow()) {
            refresh();
        }
    }

    /**
     * 显示时按适配器当前数据建出子 View（数据可能在 setAdapter 之后才填入）
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAdapter != null) {
            refresh();
        }
    }

    /**
     * Drops every child and inflates one view per adapter item, so any state held in the old views
     * is lost on each call.
     */
    void refresh() {
        removeAllViews();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            addView(itemView(mAdapter, i));
        }
    }

    /**
     * Generic so that the item and the adapter share the type T; position and item are captured
     * for the click handler.
     */
    private <T> View itemView(final FlowLayoutAdapter<T> adapter, final int position) {
        final T item = adapter.getItem(position);
        // Inflating with this as parent, but without attaching, builds MarginLayoutParams from the
        // item layout's XML attributes.
        View view = LayoutInflater.from(getContext()).inflate(adapter.getItemLayoutID(position, item), this, false);
        adapter.bindDataToView(new FlowLayoutAdapter.ViewHolder(view), position, item);
        view.setOnClickListener(v -> adapter.onItemClick(position, item));
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // maxWidth is the space inside the padding. lineWidth and lineHeight track the row being
        // filled, and height sums the rows already finished.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int height = 0;
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // lineWidth > 0 keeps a child wider than maxWidth from opening an empty row; such a
            // child sits alone on its own row. Example: with maxWidth 100 and three children 40
            // wide and 20 tall, the first two fill 80 and the third wraps, giving height 40 and
            // width 80, plus padding.
            if (lineWidth > 0 && lineWidth + childWidth > maxWidth) {
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            width = Math.max(width, lineWidth);
        }
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the result within an AT_MOST or EXACTLY spec from the parent.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // Same wrap test as onMeasure: a child moves to a new row only when the current row
            // already holds something.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            // Margins offset the child inside its slot; the slot width includes both margins.
            child.layout(x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false for other params makes addView convert them through
        // generateLayoutParams, so the casts in onMeasure and onLayout hold.
        return p instanceof MarginLayoutParams;
    }
}
