// Stand-in for CalendarView's WeekViewPager (no android.support build of it is served): the one-row week strip, one page per week.
package com.haibin.calendarview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

public class WeekViewPager extends ViewPager {
    boolean mScrollable = true;

    WeekViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mScrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mScrollable && super.onTouchEvent(ev);
    }
}
