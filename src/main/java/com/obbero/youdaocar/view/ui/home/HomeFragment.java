/*
 * Builds the home screen's tabbed pager. Four child fragments are paired by index with four titles
 * and placed in a ViewPager through BaseFragmentAdapter on the child fragment manager. The
 * SlidingTabLayout is then bound to that pager with the same title array. All of this runs in
 * initUI, after the views are bound.
 */
package com.obbero.youdaocar.view.ui.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.view.ui.home.drivetest.DriveTestFragment;
import com.obbero.youdaocar.view.ui.home.find.FindFragment;
import com.obbero.youdaocar.view.ui.home.youdao.YoudaoFragment;
import com.obbero.youdaocar.view.ui.welfare.foleysquare.FoleySquareFragment;
import com.jalravex.common.base.adapter.BaseFragmentAdapter;
import com.jalravex.common.base.fragment.BaseFragment;
import com.jalravex.common.utils.annotations.ContentView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@ContentView(R.layout.home_fragment)
public class HomeFragment extends BaseFragment {
    @BindView(R.id.tabLayout_segment)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.vp_contentFastLib)
    ViewPager vpContent;

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * initUI appends to this list and never clears it, so each initUI call on one instance adds
     * four more pages.
     */
    private List<Fragment> listFragment = new ArrayList<>();

    @Override
    public void initUI(View rootView, @Nullable Bundle savedInstanceState) {
        // Index i of this array labels the fragment added i-th below, so the array and the list
        // must keep the same length and order.
        String[] title = {getString(R.string.find), getString(R.string.youdao_fast), "试驾测评", getString(R.string.discounts_plaza)};

        listFragment.add(FindFragment.newInstance());//发现
        listFragment.add(YoudaoFragment.newInstance());//优道快车
        listFragment.add(DriveTestFragment.newInstance());//试驾测评
        listFragment.add(FoleySquareFragment.newInstance());//福利

        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getChildFragmentManager(), listFragment, Arrays.asList(title));
        vpContent.setAdapter(adapter);
        // With four pages, a limit of 4 keeps every page alive. From page 0, pages 1 to 3 are all
        // within 4 of it, so switching tabs does not destroy any page's view.
        vpContent.setOffscreenPageLimit(4);
        mSlidingTab.setViewPager(vpContent, title);
    }
}
