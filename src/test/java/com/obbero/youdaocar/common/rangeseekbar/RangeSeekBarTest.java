/*
 * Tests how a RangeSeekBar on a 1000×60 px layout maps touches to values, picks a thumb and keeps
 * the thumbs apart. The listener turns every callback into a string in mReports: a range change
 * becomes "left-right", with " user" added when it comes from a touch, and thumb tracking becomes
 * "start left", "stop right" and so on. Each test sends events through touch and then checks
 * entries by their place in the list.
 */
package com.obbero.youdaocar.common.rangeseekbar;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RangeSeekBarTest {
    private RangeSeekBar mBar;
    private final List<String> mReports = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The AttributeSet is null, so the bar keeps its default settings; the assertions expect a
        // range of 0 to 100.
        mBar = new RangeSeekBar(activity, null);
        FrameLayout root = new FrameLayout(activity);
        root.addView(mBar);
        // The bar needs a width before any touch can be mapped to a value, hence the explicit
        // measure and layout.
        mBar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        mBar.layout(0, 0, 1000, 60);
        mBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // The values are truncated, so 49.9 would be reported as 49.
                mReports.add((int) leftValue + "-" + (int) rightValue + (isFromUser ? " user" : ""));
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                mReports.add(isLeft ? "start left" : "start right");
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                mReports.add(isLeft ? "stop left" : "stop right");
            }
        });
    }

    private void touch(int action, float x) {
        // y 30 is the middle of the 60 px height; the down time and event time are both 0.
        mBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 30, 0));
    }

    @Test
    public void dragsTheNearerThumbAndReportsTheRange() {
        // The range set from code is reported without " user", which is why it is entry 0.
        mBar.setProgress(20, 80);
        // 中点是 50，两端之外取 0 和 100
        touch(MotionEvent.ACTION_DOWN, 250);
        touch(MotionEvent.ACTION_MOVE, 500);
        touch(MotionEvent.ACTION_MOVE, -50);
        touch(MotionEvent.ACTION_UP, -50);
        // x 700 is nearer the right thumb at 80 than the left thumb, which now sits at 0.
        touch(MotionEvent.ACTION_DOWN, 700);
        touch(MotionEvent.ACTION_MOVE, 1100);
        touch(MotionEvent.ACTION_UP, 1100);
        // Entries 2 and 7 are left unchecked.
        assertEquals(0, mReports.indexOf("20-80"));
        assertEquals("start left", mReports.get(1));
        assertEquals("50-80 user", mReports.get(3));
        assertEquals("0-80 user", mReports.get(4));
        assertEquals("stop left", mReports.get(5));
        assertEquals("start right", mReports.get(6));
        assertEquals("0-100 user", mReports.get(8));
        assertEquals("stop right", mReports.get(9));
    }

    @Test
    public void aThumbStopsAtTheOther() {
        mBar.setProgress(40, 60);
        // x 600 falls on the right thumb at 60. Dragging it to x 100 would pass the left thumb at
        // 40, so it stops there and reports "40-40 user".
        touch(MotionEvent.ACTION_DOWN, 600);
        touch(MotionEvent.ACTION_MOVE, 100);
        touch(MotionEvent.ACTION_UP, 100);
        // With left above right, the last report is 90-90.
        mBar.setProgress(90, 10);
        assertEquals("40-40 user", mReports.get(mReports.size() - 3));
        assertEquals("90-90", mReports.get(mReports.size() - 1));
    }
}
