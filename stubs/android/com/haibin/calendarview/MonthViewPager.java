// Stand-in for CalendarView's MonthViewPager (no android.support build of it is served): the month grids, one page per month.
package com.haibin.calendarview;

import android.content.Context;
import android.support.v4.view.ViewPager;

public class MonthViewPager extends ViewPager {
    MonthViewPager(Context context) {
        super(context);
    }
}
