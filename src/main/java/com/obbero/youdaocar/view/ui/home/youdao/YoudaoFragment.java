/*
 * Shows a paged list of entries from the "index/fastReading" request under a calendar that can be
 * folded to a single week or opened to a full month. The calendar marks the days that the
 * "index/fastReadingDate" request returns for the shown month, and tapping a day reloads the list
 * for that day only. Both requests go through the presenter, and their replies come back to
 * onSuccess, which tells them apart by the request path passed as the type. The fields pageNo,
 * appointedDay, mYear and mMonth carry the query state between the UI callbacks and the two query
 * methods.
 */
package com.obbero.youdaocar.view.ui.home.youdao;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.MonthViewPager;
import com.haibin.calendarview.WeekViewPager;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.home.youdao.YoudaoEntity;
import com.obbero.youdaocar.utils.HttpUtils;
import com.obbero.youdaocar.view.adapter.home.youdao.YoudaoAdapter;
import com.obbero.youdaocar.view.ui.SearchActivity;
import com.obbero.youdaocar.widgets.SearchView;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.fragment.BaseRecycleFragment;
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.common.springview.container.DefaultFooter;
import com.jalravex.common.common.springview.container.DefaultHeader;
import com.jalravex.common.common.springview.widget.SpringView;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.annotations.ContentView;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ContentView(R.layout.home_youdao_fragment)
public class YoudaoFragment extends BaseRecycleFragment<FastPresenter, FastModel> implements CalendarView.OnMonthChangeListener, FastContract.IView {
    @BindView(R.id.search_view)
    SearchView mSearchView;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.now_date_tv)
    TextView mNowDateTv;
    @BindView(R.id.now_date_rl)
    RelativeLayout mNowDateRl;
    @BindView(R.id.spring_view)
    SpringView mSpringView;
    @BindView(R.id.close_or_open_tv)
    ImageView mCloseOrOpenIv;
    private YoudaoAdapter mAdapter;
    /**
     * True while the week pager is shown and the month pager and the month header row are hidden.
     * Every place that switches the pagers also flips this flag and the arrow icon, so the three
     * stay in step.
     */
    private boolean mCVWeekViewVisible = true;
    MonthViewPager mMonthView;
    WeekViewPager mWeekPager;
    /**
     * Page of the list to fetch next. It is reset to 1 on refresh or on a day selection, raised by
     * one on load-more, and read by onSuccess to choose between replacing and appending.
     */
    private int pageNo = 1;
    /**
     * Day filter in year-month-day form, set only by a tapped calendar day. While it is empty the
     * list request is sent without it.
     */
    private String appointedDay = "";
    /**
     * Year and month last shown by the calendar, which queryData uses to build the month of marked
     * days to fetch.
     */
    private int mYear, mMonth;

    /**
     * The arguments bundle is empty and carries no parameters.
     */
    public static YoudaoFragment newInstance() {
        Bundle args = new Bundle();
        YoudaoFragment fragment = new YoudaoFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);

    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // The calendar starts folded, with the week pager visible and the month pager gone, which
        // matches the initial value of mCVWeekViewVisible.
        mWeekPager = mCalendarView.getWeekViewPager();
        mMonthView = mCalendarView.getMonthViewPager();
        mWeekPager.setVisibility(View.VISIBLE);
        mMonthView.setVisibility(View.GONE);
        mSpringView.setHeader(new DefaultHeader(getActivity()));
        mSpringView.setFooter(new DefaultFooter(getActivity()));

        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                queryInitData();

            }

            @Override
            public void onLoadMore() {
                pageNo++;
                queryInitData();
            }
        });
        // The header is built as year + "年" + month + "月" with no zero padding, and onMonthChange
        // rewrites it the same way.
        mNowDateTv.setText(mCalendarView.getCurYear() + "年" + mCalendarView.getCurMonth() + "月");

        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setWeekViewScrollable(false);
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Only a tap rebuilds the day filter. A selection that is not a click keeps the
                // previous appointedDay but still reloads page 1 below. Month and day are
                // zero-padded to two digits, so year Y, month 3, day 5 becomes "Y-03-05", and
                // month 11, day 20 becomes "Y-11-20".
                if (isClick) {
                    if (calendar.getMonth() < 10) {
                        if (calendar.getDay() < 10) {
                            appointedDay = calendar.getYear() + "-0" + calendar.getMonth() + "-0" + calendar.getDay();
                        } else {
                            appointedDay = calendar.getYear() + "-0" + calendar.getMonth() + "-" + calendar.getDay();
                        }
                    } else {
                        if (calendar.getDay() < 10) {
                            appointedDay = calendar.getYear() + "-" + calendar.getMonth() + "-0" + calendar.getDay();
                        } else {
                            appointedDay = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
                        }
                    }

                }
                pageNo = 1;
                queryInitData();
            }
        });

        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                queryInitData();
            }

            @Override
            public void onLoadMore() {
                pageNo++;
                queryInitData();
            }

        });
        mAdapter = new YoudaoAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Any scroll still running is stopped on every global layout pass of the list.
                mRecyclerView.stopScroll();
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A positive dy, meaning the list moves toward later items, folds an open month
                // view back to the week view. Scrolling the other way changes nothing.
                if (dy > 0) {
                    if (!mCVWeekViewVisible) {
                        mWeekPager.setVisibility(View.VISIBLE);
                        mMonthView.setVisibility(View.GONE);
                        mNowDateRl.setVisibility(View.GONE);
                        mCVWeekViewVisible = true;
                        mCloseOrOpenIv.setImageResource(R.mipmap.date_icon_down);
                    }
                }
            }
        });
        mStatusLayoutManager.setDefaultEmptyImage(R.mipmap.no_date5)
                .setDefaultEmptyText("");
        // Seeds the month state from the calendar's current month, so the first queryData fetches
        // the marks for that month.
        mYear = mCalendarView.getCurYear();
        mMonth = mCalendarView.getCurMonth();

        queryData();
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first list page is fetched here, once the fragment is lazily initialised, not in
        // initUI.
        queryInitData();
    }

    @Override
    public void onSuccess(JSONObject object, String type) {
        switch (type) {
            case "index/fastReading":
                // A non-empty page 1 replaces the adapter's data and shows the list, while a later
                // page is appended.
                List<YoudaoEntity> results = CJSON.getResultsArray(object, YoudaoEntity.class);
                if (!CollectionUtils.isNullOrEmpty(results)) {
                    if (pageNo == 1) {
                        mAdapter.setNewData(results);
                        mStatusLayoutManager.showSuccessLayout();
                    } else {
                        mAdapter.addDatas(results);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    // An empty page 1 toasts the server message and shows the empty layout set up
                    // in initUI. An empty later page only toasts that there is no more data.
                    if (pageNo == 1) {
                        showToast(CJSON.getMessage(object));
                        mStatusLayoutManager.showEmptyLayout();
                    } else {
                        showToast(R.string.no_more_data);
                    }
                }
                // Ends the pull-to-refresh or load-more animation whatever the result.
                mSpringView.onFinishFreshAndLoad();
                break;
            case "index/fastReadingDate":
                try {
                    // The dates are sorted as strings, then each one is split on "-" into year,
                    // month and day.
                    List<String> dates = object.getJSONArray("result").toJavaList(String.class);
                    Collections.sort(dates);
                    // Old marks are cleared before the new map is built. If an exception is thrown
                    // after this point, such as for a date without three numeric parts, the
                    // calendar is left with no marks.
                    mCalendarView.clearSchemeDate();
                    Map<String, Calendar> map = new HashMap<>();
                    if (!CollectionUtils.isNullOrEmpty(dates)) {
                        for (String date : dates) {
                            String[] split = date.split("-");
                            ViseLog.e(Integer.parseInt(split[0]) + "-----" + Integer.parseInt(split[1]) + "-----" + Integer.parseInt(split[2]));
                            // Each date becomes a marked Calendar, keyed by that Calendar's string
                            // form.
                            map.put(getSchemeCalendar(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2])).toString(),
                                    getSchemeCalendar(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2])));
                        }


                    }
                    /**
                     * 将有数据的日期显示数据
                     */
                    mCalendarView.setSchemeDate(map);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected View getBindView() {
        return mSpringView;
    }

    /**
     * Builds a Calendar for one day, used as an entry of the map given to setSchemeDate. It
     * carries an empty scheme text, a zero scheme colour, one default Scheme and two Schemes
     * coloured 0xFF008800.
     */
    private Calendar getSchemeCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(0);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme("");
        calendar.addScheme(new Calendar.Scheme());
        calendar.addScheme(0xFF008800, "");
        calendar.addScheme(0xFF008800, "");
        return calendar;
    }

    @Override
    protected void queryInitData() {
        // Sends pageNo with a fixed page size of 10 and a fixed date value of 7. appointedDay is
        // added only once a day has been tapped.
        if (StringUtils.isEmpty(appointedDay)) {
            mPresenter.post(HttpUtils.params("pageNo", pageNo,
                    "pageSize", 10,
                    "date", 7), "index/fastReading", false);
        } else {
            mPresenter.post(HttpUtils.params("pageNo", pageNo,
                    "pageSize", 10,
                    "date", 7,
                    "appointedDay", appointedDay), "index/fastReading", false);
        }

    }


    @OnClick({R.id.search_view, R.id.date_left_iv, R.id.date_right_iv, R.id.close_or_open_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
                case R.id.close_or_open_tv:
                    // Toggles between the folded week view and the open month view with its header
                    // row, keeping mCVWeekViewVisible and the arrow icon in step.
                    if (mCVWeekViewVisible) {
                        mWeekPager.setVisibility(View.GONE);
                        mMonthView .setVisibility(View.VISIBLE);
                        mNowDateRl.setVisibility(View.VISIBLE);
                        mCVWeekViewVisible = false;
                        mCloseOrOpenIv.setImageResource(R.mipmap.date_icon_up);
                    } else {
                        mWeekPager.setVisibility(View.VISIBLE);
                        mMonthView .setVisibility(View.GONE);
                        mNowDateRl.setVisibility(View.GONE);
                        mCVWeekViewVisible = true;
                        mCloseOrOpenIv.setImageResource(R.mipmap.date_icon_down);
                    }
                    break;
            case R.id.date_left_iv:
                // The two arrows page the calendar backward and forward.
                mCalendarView.scrollToPre();
                break;
            case R.id.date_right_iv:
                mCalendarView.scrollToNext();
                break;
            case R.id.search_view:
                Bundle bundle = new Bundle();
                bundle.putInt("searchType", 2);
                startNewActivity(SearchActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onMonthChange(int year, int month) {
        // Updates the header and the month state, then fetches the marked days for the new month.
        // The list itself is not reloaded here.
        mNowDateTv.setText(year + "年" + month + "月");
        mYear = year;
        mMonth = month;
        queryData();
    }

    private void queryData() {
        // Pads single-digit months to two digits, so month 7 is sent as "Y-07" and month 11 as
        // "Y-11".
        if (mMonth < 10) {
            mPresenter.post(HttpUtils.params("month", mYear + "-0" + mMonth), "index/fastReadingDate", false);
        } else {
            mPresenter.post(HttpUtils.params("month", mYear + "-" + mMonth), "index/fastReadingDate", false);
        }
    }

    /**
     * The base class toasts the message and stops the spinner; a failed load-more of the list
     * steps the page counter back.
     */
    @Override
    public void onError(String message, String type) {
        super.onError(message, type);
        if ("index/fastReading".equals(type) && pageNo > 1) {
            pageNo--;
        }
    }

    @Override
    public void showNetworkError() {
        // The list is the only paged request, so a failure without a url is taken as its page.
        onError(getString(R.string.fast_network_error), "index/fastReading");
    }
}
