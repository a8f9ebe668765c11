/*
 * Shows new car launches as six swipeable tabs: an upcoming tab, then one tab each for the current
 * month and the four months before it. initView builds the month keys and tab titles from the
 * calendar and creates one NewCarMarketFragment per tab. It hands both lists to a pager adapter
 * tied to the sliding tab strip. A page listener then recolors mTv1 and mTv6 so the label for the
 * first or last page is dark and the rest are grey. The server callbacks do nothing.
 */
package com.obbero.youdaocar.view.ui.choose.choosecar;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.flyco.tablayout.SlidingTabLayout;
import com.obbero.youdaocar.R;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.base.adapter.BaseFragmentAdapter;
import com.jalravex.common.utils.ResourcesUtils;
import com.jalravex.common.utils.annotations.ContentView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 新车上市
 */
@ContentView(R.layout.choose_new_car_market_activity)
public class NewCarMarketActivity extends BaseMvpActivity<FastPresenter, FastModel>
        implements FastContract.IView {

    @BindView(R.id.tab_layout)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.view_pager)
    ViewPager vpContent;

    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.tv1)
    TextView mTv1;
    @BindView(R.id.tv2)
    TextView mTv2;
    @BindView(R.id.tv3)
    TextView mTv3;
    @BindView(R.id.tv4)
    TextView mTv4;
    @BindView(R.id.tv5)
    TextView mTv5;
    @BindView(R.id.tv6)
    TextView mTv6;

    /**
     * Pages in tab order; index i must line up with titleArray[i].
     */
    private List<Fragment> listFragment = new ArrayList<>();

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(mTitleBar, "新车上市");
        List<String> months = new ArrayList<>();
        List<String> title = new ArrayList<>();
        title.add("即将上市");
        Calendar calendar = Calendar.getInstance();
        // Walks back one month per pass, so months gets five yyyy-MM keys, newest first, and title
        // gets the matching month numbers after 即将上市. Calendar.MONTH is zero-based, hence the +1
        // for display. Starting in February, the keys are 02 and 01 of this year, then 12, 11 and
        // 10 of the year before, and the titles read 2月, 1月, 12月, 11月, 10月.
        for (int i = 0; i < 5; i++) {
            if (i == 0) {
                // Sets the month to its own value, so the first pass keeps the current month.
                calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
            } else {
                // add() clamps the day of month, so the 29th-31st do not roll over into the next month
                calendar.add(Calendar.MONTH, -1);
            }
            Date date = calendar.getTime();
            months.add(new SimpleDateFormat("yyyy-MM").format(date));
            title.add(calendar.get(Calendar.MONTH) + 1 + "月");

        }

        String[] titleArray = new String[title.size()];
        title.toArray(titleArray);

        // Type 0 with an empty month is the upcoming tab; each type 1 page takes one month key, in
        // the same order as its title.
        listFragment.add(NewCarMarketFragment.newInstance(0, ""));
        listFragment.add(NewCarMarketFragment.newInstance(1, months.get(0)));
        listFragment.add(NewCarMarketFragment.newInstance(1, months.get(1)));
        listFragment.add(NewCarMarketFragment.newInstance(1, months.get(2)));
        listFragment.add(NewCarMarketFragment.newInstance(1, months.get(3)));
        listFragment.add(NewCarMarketFragment.newInstance(1, months.get(4)));

        BaseFragmentAdapter baseFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), listFragment, Arrays.asList(titleArray));

        vpContent.setAdapter(baseFragmentAdapter);
        // With six pages, a limit of six keeps every created page in memory, so swiping back does
        // not rebuild a page.
        vpContent.setOffscreenPageLimit(6);
        mSlidingTab.setViewPager(vpContent, titleArray);
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        mTv1.setTextColor(ResourcesUtils.getColor(R.color.c333));
                        mTv6.setTextColor(ResourcesUtils.getColor(R.color.c999));
                        break;
                    case 5:
                        mTv1.setTextColor(ResourcesUtils.getColor(R.color.c999));
                        mTv6.setTextColor(ResourcesUtils.getColor(R.color.c333));
                        break;
                    default:
                        mTv1.setTextColor(ResourcesUtils.getColor(R.color.c999));
                        mTv6.setTextColor(ResourcesUtils.getColor(R.color.c999));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Colors for page 0, the page shown first, matching case 0.
        mTv1.setTextColor(ResourcesUtils.getColor(R.color.c333));
        mTv6.setTextColor(ResourcesUtils.getColor(R.color.c999));
    }

    @Override
    public void onSuccess(JSONObject data, String url) {

    }

    @Override
    public void onError(String msg, String url) {

    }
}
