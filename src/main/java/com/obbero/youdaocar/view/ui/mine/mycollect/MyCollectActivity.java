/*
 * Screen with two tabs for collected items: the coupon list at tab 0 and the article/video list at
 * tab 1, held in a NoScrollViewPager and labelled by a SlidingTabLayout. Its title bar has a clear
 * action that asks for confirmation and then posts MyCollectEventBus carrying the current tab
 * index. Each fragment checks that index and clears its own list, so tab order and the ids the
 * fragments test must stay in step.
 */
package com.obbero.youdaocar.view.ui.mine.mycollect;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.aries.ui.view.title.TitleBarView;
import com.flyco.tablayout.SlidingTabLayout;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.eventbus.MyCollectEventBus;
import com.jalravex.common.base.activity.BaseActivity;
import com.jalravex.common.base.adapter.BaseFragmentAdapter;
import com.jalravex.common.utils.ResourcesUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.DialogCustom;
import com.jalravex.common.widgets.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述 我的收藏
 */
@ContentView(R.layout.fast_layout_titlebar_sliding_viewpager)
public class MyCollectActivity extends BaseActivity {


    /**
     * Views are filled in by MyCollectActivity_ViewBinding.
     */
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.vp_contentFastLib)
    NoScrollViewPager vpContent;
    @BindView(R.id.tabLayout_segment)
    SlidingTabLayout mSlidingTab;

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(mTitleBar, R.string.my_collect);
        // The right-hand title text opens a confirm dialog before anything is cleared.
        mTitleBar.setRightText("清空").setRightTextColor(ResourcesUtils.getColor(R.color.sys2))
                .setOnRightTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogCustom.Builder builder = new DialogCustom.Builder(MyCollectActivity.this);
                        builder.setMessage("清空全部？");
                        // The negative button carries the confirm label and is the one that posts
                        // the clear event.
                        builder.setNegativeButton("确认",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // getCurrentTab gives 0 or 1, so only the fragment that
                                        // tests for that id acts on it.
                                        EventBus.getDefault().post(new MyCollectEventBus(mSlidingTab.getCurrentTab()));
                                        dialog.dismiss();
                                    }
                                });

                        // The positive button only dismisses the dialog.
                        builder.setPositiveButton(R.string.cancel,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });

                        builder.create().show();

                    }
                });
        // Titles are matched to the fragments below by position, so this order sets which tab has
        // index 0 and which has 1.
        String[] titles = {"现金券", "文章/视频",};
        List<Fragment> list = new ArrayList<Fragment>();
        list.add(CouponFragment.newInstance());
        list.add(ArticleVideoFragment.newInstance());
        BaseFragmentAdapter bfa = new BaseFragmentAdapter(getSupportFragmentManager(), list, Arrays.asList(titles));
        vpContent.setAdapter(bfa);
        // A limit of 2 covers the other page, so neither fragment is torn down and both stay
        // registered for the clear event.
        vpContent.setOffscreenPageLimit(2);
        mSlidingTab.setViewPager(vpContent, titles);
    }

}
