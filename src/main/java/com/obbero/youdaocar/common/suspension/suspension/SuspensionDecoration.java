/*
 * Draws a title band above each run of rows that share a suspension tag. getItemOffsets reserves
 * mTitleHeight pixels above a run's first row, and onDraw paints the band into that gap.
 * onDrawOver pins a band for the first visible row at the top padding. All three subtract
 * mHeaderViewCount from the layout position to index mDatas. The setters return this for chaining,
 * and their values are read on later layout and draw passes.
 */
package com.obbero.youdaocar.common.suspension.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.obbero.youdaocar.common.suspension.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

/**
 * 分组标题：在悬浮标题变化的那一条上方画标题，第一条可见的分组标题吸附在顶部
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    /**
     * Rows after the header rows, held by reference. If it is null, no offsets or titles are
     * produced.
     */
    private List<? extends BaseIndexPinyinBean> mDatas;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Rect mBounds = new Rect();
    /**
     * Band height in pixels. The same value is used for the reserved offset and for the band drawn
     * in it, so the two always match.
     */
    private int mTitleHeight;
    private int mColorTitleBg = Color.parseColor("#FFF2F2F2");
    private int mColorTitleFont = Color.parseColor("#FF666666");
    /**
     * Count of leading rows that are not in mDatas. Header rows map to negative indices and so
     * never get a title.
     */
    private int mHeaderViewCount;
    /**
     * Pixel gap between the parent's left padding and the start of the tag text.
     */
    private int mPaddingLeft;

    public SuspensionDecoration(Context context, List<? extends BaseIndexPinyinBean> datas) {
        mDatas = datas;
        // dp and sp are converted with the display metrics. On a screen with density 3 the band is
        // 90px high and the text is inset 45px.
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        mPaddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));
    }

    /**
     * Takes pixels, not dp.
     */
    public SuspensionDecoration setmTitleHeight(int titleHeight) {
        mTitleHeight = titleHeight;
        return this;
    }

    public SuspensionDecoration setColorTitleBg(int colorTitleBg) {
        mColorTitleBg = colorTitleBg;
        return this;
    }

    /**
     * Takes pixels and sets them directly on the shared paint.
     */
    public SuspensionDecoration setTitleFontSize(int titleFontSize) {
        mPaint.setTextSize(titleFontSize);
        return this;
    }

    public SuspensionDecoration setColorTitleFont(int colorTitleFont) {
        mColorTitleFont = colorTitleFont;
        return this;
    }

    /**
     * 列表里不在数据源中的头部个数
     */
    public SuspensionDecoration setHeaderViewCount(int headerViewCount) {
        mHeaderViewCount = headerViewCount;
        return this;
    }

    public SuspensionDecoration setmDatas(List<? extends BaseIndexPinyinBean> datas) {
        mDatas = datas;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Example: with one header row, layout position 3 maps to index 2, and the header itself
        // maps to -1.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition() - mHeaderViewCount;
        if (isGroupStart(position)) {
            // Only a run's first row gets top space. onDraw paints the band here, so without this
            // space the band would cover the row.
            outRect.set(0, mTitleHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition() - mHeaderViewCount;
            if (isGroupStart(position)) {
                // The band sits just above the child's top margin. isGroupStart has already
                // bounded position, so the get below is in range.
                int bottom = child.getTop() - params.topMargin;
                drawTitle(c, parent, bottom - mTitleHeight, bottom, mDatas.get(position).getSuspensionTag());
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // findFirstVisibleItemPosition exists only on LinearLayoutManager, so other layout
        // managers get no pinned title.
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition() - mHeaderViewCount;
        if (mDatas == null || position < 0 || position >= mDatas.size() || !mDatas.get(position).isShowSuspension()) {
            return;
        }
        String tag = mDatas.get(position).getSuspensionTag();
        // Looked up to find where the first visible row ends. If it is null, the band stays at the
        // top padding.
        RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(position + mHeaderViewCount);
        int top = parent.getPaddingTop();
        // 下一组的标题把当前吸顶标题顶上去
        if (holder != null && position + 1 < mDatas.size()
                && !TextUtils.equals(tag, mDatas.get(position + 1).getSuspensionTag())
                && holder.itemView.getBottom() < top + mTitleHeight) {
            // The band slides up with the row. Example: with mTitleHeight 90, padding 0 and the
            // row's bottom at 60, top becomes -30 and the band spans -30 to 60.
            top = holder.itemView.getBottom() - mTitleHeight;
        }
        drawTitle(c, parent, top, top + mTitleHeight, tag);
    }

    /**
     * 该条显示悬浮标题且与上一条的标题不同
     */
    private boolean isGroupStart(int position) {
        // A null list, an out-of-range index (including a header's negative one) and a hidden
        // title all give false, so callers can pass raw shifted positions.
        if (mDatas == null || position < 0 || position >= mDatas.size() || !mDatas.get(position).isShowSuspension()) {
            return false;
        }
        // Index 0 is tested first, so position - 1 is never read below zero. TextUtils.equals
        // treats two null tags as equal.
        return position == 0 || !TextUtils.equals(mDatas.get(position).getSuspensionTag(), mDatas.get(position - 1).getSuspensionTag());
    }

    private void drawTitle(Canvas c, RecyclerView parent, int top, int bottom, String tag) {
        mPaint.setColor(mColorTitleBg);
        // One paint is reused for both draws; its color is switched before each one.
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom, mPaint);
        mPaint.setColor(mColorTitleFont);
        mPaint.getTextBounds(tag, 0, tag.length(), mBounds);
        // tag must be non-null because its length is measured. The baseline is raised by half the
        // leftover height: a 90px band with 40px-high text puts it 25px above bottom.
        c.drawText(tag, parent.getPaddingLeft() + mPaddingLeft, bottom - (mTitleHeight - mBounds.height()) / 2f, mPaint);
    }
}
