// Stand-in for FlycoTabLayout's SlidingTabLayout (no android.support build of it is served): scrolling text tabs bound to a ViewPager.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private static final int SELECTED_COLOR = 0xFF2D7CF6;
    private static final int UNSELECTED_COLOR = 0xFF666666;
    private final LinearLayout mTabs;
    private final Paint mIndicatorPaint = new Paint();
    private ViewPager mViewPager;
    private int mPosition;
    private float mOffset;

    /**
     * The layout attributes are ignored here. Colours, the 15sp text, the 12dp padding and the
     * inset 2dp indicator are fixed, whereas FlycoTabLayout reads its tl_ attributes for these.
     */
    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        mIndicatorPaint.setColor(SELECTED_COLOR);
        mTabs = new LinearLayout(context);
        addView(mTabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * One text tab per title over a pager that already has its adapter; a tap moves the pager and the pager moves the tabs.
     */
    public void setViewPager(ViewPager vp, String[] titles) {
        // This stub does no checks on its input. FlycoTabLayout throws IllegalStateException for a
        // null pager or adapter, for empty titles, or when the number of titles differs from the
        // adapter's page count. Here a null pager only fails later, and a length mismatch does not
        // fail.
        mViewPager = vp;
        mTabs.removeAllViews();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setTextSize(15);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTab(index);
                }
            });
            mTabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        }
        vp.removeOnPageChangeListener(this);
        vp.addOnPageChangeListener(this);
        onPageSelected(vp.getCurrentItem());
    }

    public void setCurrentTab(int currentTab) {
        mViewPager.setCurrentItem(currentTab);
    }

    public int getCurrentTab() {
        return mViewPager.getCurrentItem();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        View tab = mTabs.getChildAt(position);
        if (tab != null) {
            scrollTo(tab.getLeft() + (int) (positionOffset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        mOffset = 0;
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            ((TextView) mTabs.getChildAt(i)).setTextColor(i == position ? SELECTED_COLOR : UNSELECTED_COLOR);
        }
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = mTabs.getChildAt(mPosition);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = mTabs.getChildAt(mPosition + 1);
        if (next != null && mOffset > 0) {
            left += mOffset * (next.getLeft() - left);
            right += mOffset * (next.getRight() - right);
        }
        float inset = (right - left) / 4;
        float height = 2 * getResources().getDisplayMetrics().density;
        canvas.drawRect(left + inset, getHeight() - height, right - inset, getHeight(), mIndicatorPaint);
    }
}
