/*
 * Shows three tabbed fragment pages under a title bar. initView builds the fragments in a fixed
 * order and gives them, together with a title array in the same order, to a pager adapter, then
 * links the sliding tab strip to that pager. Tab index i therefore shows fragment i, which is why
 * the two lists must stay aligned.
 */
package com.obbero.youdaocar.view.ui.choose.newenergy;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aries.ui.view.title.TitleBarView;
import com.flyco.tablayout.SlidingTabLayout;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.view.ui.choose.newenergy.newknowledge.GreenCardProcedureFragment;
import com.obbero.youdaocar.view.ui.choose.newenergy.newknowledge.RechargeCardFragment;
import com.obbero.youdaocar.view.ui.choose.newenergy.newknowledge.SubsidyPolicyFragment;
import com.jalravex.common.base.activity.BaseActivity;
import com.jalravex.common.base.adapter.BaseFragmentAdapter;
import com.jalravex.common.utils.annotations.ContentView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 新知识
 */
@ContentView(R.layout.choose_new_knowledge_activity)
public class NewKnowledgeActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.view_pager)
    ViewPager vpContent;

    /**
     * Filled in tab order; the pager adapter pairs entry i with title i.
     */
    private List<Fragment> listFragment = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(mTitleBar, "新知识");
        // Same length and order as the fragments added below, since the adapter and the tab strip
        // both take these titles by index.
        String[] title = new String[]{"补贴政策", "充电卡类别", "绿卡申请步骤"};
        listFragment.add(SubsidyPolicyFragment.newInstance());
        listFragment.add(RechargeCardFragment.newInstance());
        listFragment.add(GreenCardProcedureFragment.newInstance());
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), listFragment,
                Arrays.asList(title));
        vpContent.setAdapter(adapter);
        // A limit of 3 is more than the two pages beside any one page, so all three fragments stay
        // alive while the user switches tabs.
        vpContent.setOffscreenPageLimit(3);
        // Passing the title array sets the tab labels; the pager must already have its adapter.
        mSlidingTab.setViewPager(vpContent, title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields of this activity to views in its content layout.
        ButterKnife.bind(this);
    }
}
