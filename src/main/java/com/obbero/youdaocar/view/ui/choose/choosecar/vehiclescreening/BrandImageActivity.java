/*
 * Shows the pictures of one car as four swipeable pages under a tab strip. The car and series ids
 * come from the launching intent. Each id pair is passed to a BrandImageFragment together with a
 * type from 0 to 3. The fragments and the titles go to one adapter on the ViewPager, and
 * SlidingTabLayout is then tied to that pager.
 */
package com.obbero.youdaocar.view.ui.choose.choosecar.vehiclescreening;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.aries.ui.view.title.TitleBarView;
import com.flyco.tablayout.SlidingTabLayout;
import com.obbero.youdaocar.R;
import com.jalravex.common.base.activity.BaseActivity;
import com.jalravex.common.base.adapter.BaseFragmentAdapter;
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.utils.annotations.ContentView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@ContentView(value = R.layout.choose_brand_image_activity)
public class BrandImageActivity extends BaseActivity {

    private String carCarId;
    private String carSeriesId;
    @BindView(R.id.tabLayout_segment)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.title_bar)

    TitleBarView mTitleBar;

    @BindView(R.id.vp_contentFastLib)
    ViewPager vpContent;

    private List<Fragment> listFragment = new ArrayList<>();


    @Override
    protected void initView(Bundle savedInstanceState) {

        initTitleBarView(mTitleBar, "全部车型");

        // getStringExtra returns null when the extra is missing, and the fragments then receive
        // null ids.
        carCarId = getIntent().getStringExtra("carCarId");
        carSeriesId = getIntent().getStringExtra("carSeriesId");

        ViseLog.e(carCarId);
        ViseLog.e(carSeriesId);


        String[] titles = {"外观", "内饰", "空间", "官方"};

        // Each page's type equals its index in titles, so tab position, title and requested
        // picture type line up.
        listFragment.add(BrandImageFragment.newInstance(carCarId, carSeriesId, 0));
        listFragment.add(BrandImageFragment.newInstance(carCarId, carSeriesId, 1));
        listFragment.add(BrandImageFragment.newInstance(carCarId, carSeriesId, 2));
        listFragment.add(BrandImageFragment.newInstance(carCarId, carSeriesId, 3));
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), listFragment, Arrays.asList(titles));
        vpContent.setAdapter(adapter);
        // There are four pages, so no page is ever more than three away from the current one. A
        // limit of 4 keeps every page alive once created, and swiping back does not reload its
        // pictures.
        vpContent.setOffscreenPageLimit(4);
        // The same titles array is given here and to the adapter, so tabs and pages match one for
        // one.
        mSlidingTab.setViewPager(vpContent, titles);




    }






}
