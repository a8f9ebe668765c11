/*
 * Hosts a title bar, a sliding tab strip and a ViewPager holding four AllConsiderFragment pages.
 * Page i is created with type i, so the tab index, the page index and the request type are the
 * same number. Four row views also switch tabs through onViewClicked.
 */
package com.obbero.youdaocar.view.ui.welfare.consider;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.flyco.tablayout.SlidingTabLayout;
import com.obbero.youdaocar.R;
import com.jalravex.common.base.activity.BaseActivity;
import com.jalravex.common.base.adapter.BaseFragmentAdapter;
import com.jalravex.common.utils.annotations.ContentView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@ContentView(R.layout.welfare_consider_activity)
public class ConsiderActivity extends BaseActivity {

    @BindView(R.id.tabLayout_segment)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.vp_contentFastLib)
    ViewPager vpContent;
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;

    private List<Fragment> listFragment = new ArrayList<>();


    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(mTitleBar, "销量排行");
        // Title order must match the order the fragments are added: index i gets the title
        // titles[i] and type i.
        String[] titles = {"全部", "轿车", "SUV", "MPV"};
        listFragment.add(AllConsiderFragment.newInstance(0));
        listFragment.add(AllConsiderFragment.newInstance(1));
        listFragment.add(AllConsiderFragment.newInstance(2));
        listFragment.add(AllConsiderFragment.newInstance(3));
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), listFragment, Arrays.asList(titles));
        vpContent.setAdapter(adapter);
        // With four pages and a limit of two, pages within two of the current one stay alive. For
        // example, on page 0 pages 1 and 2 are kept and page 3 may be destroyed.
        vpContent.setOffscreenPageLimit(2);
        // Linking the strip to the pager keeps both in step when the user swipes or taps a tab.
        mSlidingTab.setViewPager(vpContent, titles);
    }

    @OnClick({R.id.ll0, R.id.ll1, R.id.ll2, R.id.ll3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll0:
                // setCurrentTab also moves the linked pager, so ll0 to ll3 lead to pages 0 to 3.
                mSlidingTab.setCurrentTab(0);
                break;
            case R.id.ll1:
                mSlidingTab.setCurrentTab(1);
                break;
            case R.id.ll2:
                mSlidingTab.setCurrentTab(2);
                break;
            case R.id.ll3:
                mSlidingTab.setCurrentTab(3);
                break;
            default:
                break;
        }
    }
}
