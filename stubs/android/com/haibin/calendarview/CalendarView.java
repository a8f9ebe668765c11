// Stand-in for CalendarView by huanghaibin (no android.support build of it is served): a month grid and a week strip that pick a day and mark days.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class CalendarView extends LinearLayout {
    private static final int MIN_YEAR = 1970;
    private static final int MAX_YEAR = 2099;
    private static final long DAY_MILLIS = 86400000L;
    /**
     * 1969-12-28, the Sunday before day 0 (1970-01-01); weeks start on Sunday.
     */
    private static final long FIRST_SUNDAY = -4;
    private static final int ACCENT_COLOR = 0xFF2D7CF6;
    private static final int TEXT_COLOR = 0xFF333333;
    private static final int OTHER_MONTH_COLOR = 0xFFCCCCCC;
    private static final int SCHEME_COLOR = 0xFFFF7F00;
    private final MonthViewPager mMonthPager;
    private final WeekViewPager mWeekPager;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Map<String, Calendar> mSchemes = new HashMap<>();
    private final long mToday;
    private long mSelected;
    private int mShownYear;
    private int mShownMonth;
    private OnMonthChangeListener mMonthChangeListener;
    private OnCalendarSelectListener mCalendarSelectListener;

    /**
     * The layout attributes are ignored here. The 1970–2099 range, the Sunday week start, the
     * colours and the built-in DayGrid painting are fixed. CalendarView instead reads them from
     * its attributes, including the month and week view classes it instantiates to draw days.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        mToday = epochDay(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
        mSelected = mToday;
        mShownYear = getCurYear();
        mShownMonth = getCurMonth();
        float density = getResources().getDisplayMetrics().density;
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(15 * getResources().getDisplayMetrics().scaledDensity);
        int cellHeight = (int) (46 * density);

        LinearLayout weekBar = new LinearLayout(context);
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView text = new TextView(context);
            text.setText(name);
            text.setGravity(Gravity.CENTER);
            weekBar.addView(text, new LayoutParams(0, (int) (30 * density), 1));
        }
        addView(weekBar);

        mMonthPager = new MonthViewPager(context);
        mMonthPager.setAdapter(new DayPagerAdapter((MAX_YEAR - MIN_YEAR + 1) * 12) {
            @Override
            View page(int position) {
                return new DayGrid(epochDay(MIN_YEAR + position / 12, position % 12 + 1, 1), 6, position % 12 + 1);
            }
        });
        mMonthPager.setCurrentItem(monthIndex(mSelected), false);
        mMonthPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int year = MIN_YEAR + position / 12;
                int month = position % 12 + 1;
                if (monthIndex(mSelected) != position) {
                    // paged, not picked: today in this month, else the 1st
                    mSelected = monthIndex(mToday) == position ? mToday : epochDay(year, month, 1);
                    mWeekPager.setCurrentItem(weekIndex(mSelected), false);
                    selected(false);
                }
                monthShown(year, month);
            }
        });
        addView(mMonthPager, new LayoutParams(LayoutParams.MATCH_PARENT, 6 * cellHeight));

        mWeekPager = new WeekViewPager(context);
        mWeekPager.setAdapter(new DayPagerAdapter(weekIndex(epochDay(MAX_YEAR, 12, 31)) + 1) {
            @Override
            View page(int position) {
                return new DayGrid(FIRST_SUNDAY + 7L * position, 1, 0);
            }
        });
        mWeekPager.setCurrentItem(weekIndex(mSelected), false);
        mWeekPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (weekIndex(mSelected) != position) {
                    // the same weekday in the new week
                    mSelected += 7L * (position - weekIndex(mSelected));
                    mMonthPager.setCurrentItem(monthIndex(mSelected), false);
                    Calendar selected = calendar(mSelected);
                    monthShown(selected.getYear(), selected.getMonth());
                    selected(false);
                }
            }
        });
        mWeekPager.setVisibility(GONE);
        addView(mWeekPager, new LayoutParams(LayoutParams.MATCH_PARENT, cellHeight));
    }

    public MonthViewPager getMonthViewPager() {
        return mMonthPager;
    }

    public WeekViewPager getWeekViewPager() {
        return mWeekPager;
    }

    public int getCurYear() {
        return calendar(mToday).getYear();
    }

    public int getCurMonth() {
        return calendar(mToday).getMonth();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mCalendarSelectListener = listener;
    }

    public void setWeekViewScrollable(boolean weekViewScrollable) {
        mWeekPager.mScrollable = weekViewScrollable;
    }

    /**
     * Marks each day whose yyyyMMdd key is in the map with a dot per scheme it holds.
     */
    public void setSchemeDate(Map<String, Calendar> mSchemeDates) {
        mSchemes.clear();
        mSchemes.putAll(mSchemeDates);
        redraw();
    }

    public void clearSchemeDate() {
        mSchemes.clear();
        redraw();
    }

    /**
     * Pages the visible pager (month grid or week strip) back by one.
     */
    public void scrollToPre() {
        ViewPager pager = visiblePager();
        pager.setCurrentItem(pager.getCurrentItem() - 1, true);
    }

    public void scrollToNext() {
        ViewPager pager = visiblePager();
        pager.setCurrentItem(pager.getCurrentItem() + 1, true);
    }

    private ViewPager visiblePager() {
        return mMonthPager.getVisibility() == VISIBLE ? mMonthPager : mWeekPager;
    }

    private void onDayClick(long day) {
        Calendar calendar = calendar(day);
        if (calendar.getYear() < MIN_YEAR || calendar.getYear() > MAX_YEAR) {
            if (mCalendarSelectListener != null) {
                mCalendarSelectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        mSelected = day;
        mMonthPager.setCurrentItem(monthIndex(day), true);
        mWeekPager.setCurrentItem(weekIndex(day), false);
        selected(true);
    }

    private void selected(boolean isClick) {
        redraw();
        if (mCalendarSelectListener != null) {
            mCalendarSelectListener.onCalendarSelect(calendar(mSelected), isClick);
        }
    }

    private void monthShown(int year, int month) {
        if (year != mShownYear || month != mShownMonth) {
            mShownYear = year;
            mShownMonth = month;
            if (mMonthChangeListener != null) {
                mMonthChangeListener.onMonthChange(year, month);
            }
        }
    }

    private void redraw() {
        for (ViewGroup pager : new ViewGroup[]{mMonthPager, mWeekPager}) {
            for (int i = 0; i < pager.getChildCount(); i++) {
                pager.getChildAt(i).invalidate();
            }
        }
    }

    private static long epochDay(int year, int month, int day) {
        java.util.Calendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis() / DAY_MILLIS;
    }

    private static Calendar calendar(long epochDay) {
        java.util.Calendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        c.setTimeInMillis(epochDay * DAY_MILLIS);
        Calendar calendar = new Calendar();
        calendar.setYear(c.get(java.util.Calendar.YEAR));
        calendar.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        return calendar;
    }

    private static int monthIndex(long epochDay) {
        Calendar c = calendar(epochDay);
        return (c.getYear() - MIN_YEAR) * 12 + c.getMonth() - 1;
    }

    private static int weekIndex(long epochDay) {
        return (int) ((epochDay - FIRST_SUNDAY) / 7);
    }

    private abstract static class DayPagerAdapter extends PagerAdapter {
        private final int mCount;

        DayPagerAdapter(int count) {
            mCount = count;
        }

        abstract View page(int position);

        @Override
        public int getCount() {
            return mCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = page(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Rows of seven days from a Sunday; days outside month (0: none) are greyed.
     */
    private class DayGrid extends View {
        private final long mStart;
        private final int mRows;
        private final int mMonth;

        DayGrid(long firstOfMonthOrSunday, int rows, int month) {
            super(CalendarView.this.getContext());
            mStart = firstOfMonthOrSunday - (firstOfMonthOrSunday - FIRST_SUNDAY) % 7;
            mRows = rows;
            mMonth = month;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cellWidth = getWidth() / 7f;
            float cellHeight = getHeight() / (float) mRows;
            float radius = Math.min(cellWidth, cellHeight) * 0.42f;
            float dot = radius / 10;
            for (int i = 0; i < 7 * mRows; i++) {
                long day = mStart + i;
                Calendar calendar = calendar(day);
                float x = (i % 7 + 0.5f) * cellWidth;
                float y = (i / 7 + 0.5f) * cellHeight;
                boolean selected = day == mSelected;
                if (selected) {
                    mPaint.setColor(ACCENT_COLOR);
                    canvas.drawCircle(x, y, radius, mPaint);
                }
                int color = mMonth != 0 && calendar.getMonth() != mMonth ? OTHER_MONTH_COLOR : day == mToday ? ACCENT_COLOR : TEXT_COLOR;
                mPaint.setColor(selected ? 0xFFFFFFFF : color);
                canvas.drawText(String.valueOf(calendar.getDay()), x, y - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
                Calendar scheme = mSchemes.get(calendar.toString());
                if (scheme == null) {
                    continue;
                }
                int dayColor = scheme.schemeColor != 0 ? scheme.schemeColor : SCHEME_COLOR;
                if (!TextUtils.isEmpty(scheme.scheme)) {
                    mPaint.setColor(dayColor);
                    canvas.drawText(scheme.scheme, x + radius, y - radius / 2, mPaint);
                }
                int dots = Math.max(1, scheme.schemes.size());
                for (int d = 0; d < dots; d++) {
                    int dotColor = d < scheme.schemes.size() && scheme.schemes.get(d).color != 0 ? scheme.schemes.get(d).color : dayColor;
                    mPaint.setColor(selected ? 0xFFFFFFFF : dotColor);
                    canvas.drawCircle(x + (d - (dots - 1) / 2f) * dot * 3, y + radius * 0.65f, dot, mPaint);
                }
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int column = (int) (event.getX() / (getWidth() / 7f));
                int row = (int) (event.getY() / (getHeight() / (float) mRows));
                if (column >= 0 && column < 7 && row >= 0 && row < mRows) {
                    onDayClick(mStart + row * 7 + column);
                }
                performClick();
            }
            return true;
        }
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }
}
