/*
 * Hosts the coupon screen: a title bar with an edit toggle, three tab labels and a ViewPager with
 * the convertible, in-exchange and finished coupon fragments. Tapping the edit button flips isEdit
 * and posts a MyCouponDeleteDataEvent, which registered fragments such as FinishedFragment use to
 * enter or leave delete mode. Tab clicks and page swipes both go through selectTab, which keeps
 * mSelectIndex, the pager position and the label colours in step. Tapping the first tab while it
 * is already selected toggles its sort label and posts a MyCollectEventBus.
 */
package com.obbero.youdaocar.view.ui.mine.mycoupon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.eventbus.MyCollectEventBus;
import com.obbero.youdaocar.entity.eventbus.MyCouponDeleteDataEvent;
import com.obbero.youdaocar.view.adapter.mine.mycoupon.MyCoupon2Adapter;
import com.obbero.youdaocar.view.adapter.mine.mycoupon.MyCoupon3Adapter;
import com.obbero.youdaocar.view.adapter.mine.mycoupon.MyCouponAdapter;
import com.jalravex.common.base.activity.BaseActivity;
import com.jalravex.common.base.adapter.BaseFragmentStateAdapter;
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.utils.ResourcesUtils;
import com.jalravex.common.utils.annotations.ContentView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@ContentView(R.layout.mine_my_coupon_activity)
public class MyCouponActivity extends BaseActivity {

  @BindView(R.id.title_bar)
  TitleBarView mTitleBar;
  @BindView(R.id.convertible_tv)
  TextView mConvertibleTv;
  @BindView(R.id.convertible_iv)
  ImageView mConvertibleIv;
  @BindView(R.id.change_in_tv)
  TextView mChangeInTv;
  @BindView(R.id.finished_tv)
  TextView mFinishedTv;
  @BindView(R.id.view_pager)
  ViewPager mViewPager;


  /**
   * Whether edit mode is on; flipped on every tap of the title bar's right button.
   */
  private boolean isEdit;
  /**
   * Index of the highlighted tab, 0 to 2. selectTab reads it to skip repeat selections of tabs 1
   * and 2.
   */
  private int mSelectIndex = 0;

  private BaseFragmentStateAdapter mStateAdapter;
  private List<Fragment> mFragmentList = new ArrayList<>();
  private MyCoupon2Adapter mMyCoupon2Adapter;
  private MyCoupon3Adapter mMyCoupon3Adapter;
  private MyCouponAdapter mConvertibleAdapter;
  private int pageSize = 10; //每页几条数据
  /**
   * Current order of the first tab, either 1 or 2, toggled each time that tab is tapped while
   * already selected.
   */
  private int mOrderBy = 1;


  @Override
  protected void initView(Bundle savedInstanceState) {
    initTitleBarView(mTitleBar, R.string.my_coupon);
    mTitleBar.setRightTextDrawable(R.mipmap.nav_icon_edit)
            .setOnRightTextClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                // Entering edit mode replaces the edit icon with a text button in the accent
                // colour; leaving it restores the icon and clears the text. Both branches post the
                // new state so every registered fragment switches together.
                if (!isEdit) {
                  isEdit = !isEdit;
                  mTitleBar.setRightText("取消")
                          .setRightTextColor(ResourcesUtils.getColor(R.color.sys2)).setRightTextDrawable(null);
                  EventBus.getDefault().post(new MyCouponDeleteDataEvent(true));
                } else {
                  isEdit = !isEdit;
                  mTitleBar.setRightTextDrawable(R.mipmap.nav_icon_edit).setRightText("");
                  EventBus.getDefault().post(new MyCouponDeleteDataEvent(false));
                }
              }
            });
    //添加Fragment
    mFragmentList.add(ConvertibleFragment.newInstance());
    // List order fixes the indices selectTab uses: 0 convertible, 1 in exchange, 2 finished.
    mFragmentList.add(ChangInFragment.newInstance());
    mFragmentList.add(FinishedFragment.newInstance());
    mStateAdapter = new BaseFragmentStateAdapter(getSupportFragmentManager(), mFragmentList);
    mViewPager.setAdapter(mStateAdapter);

    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // Swipes take the same path as tab taps, so the highlighted label follows the page.
        selectTab(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    // With three pages, a limit of 3 keeps every fragment alive, so switching tabs does not
    // recreate them or lose their loaded pages and selections.
    mViewPager.setOffscreenPageLimit(3); //设置viewpager缓存的碎片数目

  }

  @OnClick({R.id.convertible_ll, R.id.change_in_ll, R.id.finished_ll})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.convertible_ll:
        // The sort toggle fires only when the first tab is already current; a tap from another tab
        // just switches to it. For example, with mOrderBy 1 the label and icon change, mOrderBy
        // becomes 2 and an event is posted, and the next such tap sets it back to 1.
        if (mSelectIndex == 0) {
          ViseLog.e("11111-----" + mSelectIndex + "---------");
          if (mOrderBy == 1) {
            mConvertibleTv.setText("可兑换(最新申领)");
            mConvertibleIv.setImageResource(R.mipmap.triangle_11);
            mOrderBy = 2;
            EventBus.getDefault().post(new MyCollectEventBus());
          } else {
            mConvertibleTv.setText("可兑换(即将到期)");
            mConvertibleIv.setImageResource(R.mipmap.triangle_23);
            mOrderBy = 1;
            EventBus.getDefault().post(new MyCollectEventBus());
          }
        }
        // Runs even when tab 0 is already showing, because case 0 in selectTab has no early
        // return.
        selectTab(0);
        break;
      case R.id.change_in_ll: //兑换中
        selectTab(1);
        break;
      case R.id.finished_ll: //已完成
        selectTab(2);
        break;
    }
  }

  //切换tab
  private void selectTab(int position) {
    // Each case highlights its own label in the accent colour and resets the other two.
    switch (position) {
      case 0:
        mSelectIndex = 0;
        mViewPager.setCurrentItem(0);
        mConvertibleTv.setTextColor(ResourcesUtils.getColor(R.color.sys2));
        mChangeInTv.setTextColor(ResourcesUtils.getColor(R.color.text1));
        mFinishedTv.setTextColor(ResourcesUtils.getColor(R.color.text1));

        break;
      case 1:
        // Reselecting the current tab changes nothing.
        if (mSelectIndex == position) {
          return;
        }
        mSelectIndex = 1;
        mViewPager.setCurrentItem(1);
        mConvertibleTv.setTextColor(ResourcesUtils.getColor(R.color.text1));
        mChangeInTv.setTextColor(ResourcesUtils.getColor(R.color.sys2));
        mFinishedTv.setTextColor(ResourcesUtils.getColor(R.color.text1));

        break;
      case 2:
        if (mSelectIndex == position) {
          return;
        }
        mSelectIndex = 2;
        mViewPager.setCurrentItem(2);
        mConvertibleTv.setTextColor(ResourcesUtils.getColor(R.color.text1));
        mChangeInTv.setTextColor(ResourcesUtils.getColor(R.color.text1));
        mFinishedTv.setTextColor(ResourcesUtils.getColor(R.color.sys2));

        break;
    }
  }

}
