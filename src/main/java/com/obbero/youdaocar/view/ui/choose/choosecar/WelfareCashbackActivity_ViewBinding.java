/*
 * Connects the activity's layout views to its fields and routes clicks on five views to
 * onViewClicked, then undoes both in unbind. The constructor looks up each view by id, failing if
 * it is missing or of the wrong type, and keeps the five clickable views so that unbind can remove
 * their listeners. unbind can succeed only once, because it clears target first and a second call
 * finds it null.
 */
package com.obbero.youdaocar.view.ui.choose.choosecar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;
import com.jalravex.common.common.springview.widget.SpringView;
import com.superluo.textbannerlibrary.TextBannerView;

public class WelfareCashbackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; null marks bindings as already cleared.
   */
  private WelfareCashbackActivity target;

  /**
   * Clickable views are kept only so unbind can detach their listeners.
   */
  private View view2131296957;

  private View view2131297204;

  private View view2131296325;

  private View view2131297207;

  private View view2131297209;

  @UiThread
  public WelfareCashbackActivity_ViewBinding(WelfareCashbackActivity target) {
    // The window's decor view is used as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelfareCashbackActivity_ViewBinding(final WelfareCashbackActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup names its field in the message, so a missing or mistyped view reports which
    // field failed.
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.tv_banner, "field 'mBannerView'", TextBannerView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'mSpringView'", SpringView.class);
    target.mWelfareDiscountsTv = Utils.findRequiredViewAsType(source, R.id.welfare_discounts_tv, "field 'mWelfareDiscountsTv'", TextView.class);
    target.mWelfareDiscountsIv = Utils.findRequiredViewAsType(source, R.id.welfare_discounts_iv, "field 'mWelfareDiscountsIv'", ImageView.class);
    target.mAllBrandTv = Utils.findRequiredViewAsType(source, R.id.all_brand_tv, "field 'mAllBrandTv'", TextView.class);
    target.mWelfarePriceRangeTv = Utils.findRequiredViewAsType(source, R.id.welfare_price_range_tv, "field 'mWelfarePriceRangeTv'", TextView.class);
    target.mWelfarePriceRangeIv = Utils.findRequiredViewAsType(source, R.id.welfare_price_range_iv, "field 'mWelfarePriceRangeIv'", ImageView.class);
    target.mWelfareScreenTv = Utils.findRequiredViewAsType(source, R.id.welfare_screen_tv, "field 'mWelfareScreenTv'", TextView.class);
    target.mScreenLl = Utils.findRequiredViewAsType(source, R.id.screen_ll, "field 'mScreenLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_view, "method 'onViewClicked'");
    view2131296957 = view;
    // DebouncingOnClickListener suppresses repeated taps in quick succession, so a double tap does
    // not open a popup or screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.welfare_discounts_ll, "method 'onViewClicked'");
    view2131297204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_brand_ll, "method 'onViewClicked'");
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.welfare_price_range_ll, "method 'onViewClicked'");
    view2131297207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.welfare_screen_ll, "method 'onViewClicked'");
    view2131297209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareCashbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so any later call fails at the check above.
    this.target = null;

    // Nulling the fields stops the activity from holding references to views after unbind.
    target.mBannerView = null;
    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mSpringView = null;
    target.mWelfareDiscountsTv = null;
    target.mWelfareDiscountsIv = null;
    target.mAllBrandTv = null;
    target.mWelfarePriceRangeTv = null;
    target.mWelfarePriceRangeIv = null;
    target.mWelfareScreenTv = null;
    target.mScreenLl = null;

    // Each listener holds the target activity, so it is removed before the view reference is
    // dropped.
    view2131296957.setOnClickListener(null);
    view2131296957 = null;
    view2131297204.setOnClickListener(null);
    view2131297204 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131297207.setOnClickListener(null);
    view2131297207 = null;
    view2131297209.setOnClickListener(null);
    view2131297209 = null;
  }
}
