/*
 * Wires VehicleScreeningActivity's twelve view fields and four click areas to views under a root
 * view, and reverses this in unbind. Every click area calls the same onViewClicked, which has to
 * tell them apart by view id. The activity-only constructor takes the root from the window's decor
 * view, so the layout must already be set on the window when it runs.
 */
package com.obbero.youdaocar.view.ui.choose.choosecar.vehiclescreening;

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
import com.jalravex.common.widgets.flowlayout.FlowLayoutScrollView;

public class VehicleScreeningActivity_ViewBinding implements Unbinder {
  private VehicleScreeningActivity target;

  /**
   * The four clickable views are kept here only so unbind can detach their listeners.
   */
  private View view2131297204;

  private View view2131297207;

  private View view2131296374;

  private View view2131296756;

  @UiThread
  public VehicleScreeningActivity_ViewBinding(VehicleScreeningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VehicleScreeningActivity_ViewBinding(final VehicleScreeningActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout or the view has another type, so all
    // twelve fields are non-null once the constructor returns.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mWelfareDiscountsTv = Utils.findRequiredViewAsType(source, R.id.welfare_discounts_tv, "field 'mWelfareDiscountsTv'", TextView.class);
    target.mWelfareDiscountsIv = Utils.findRequiredViewAsType(source, R.id.welfare_discounts_iv, "field 'mWelfareDiscountsIv'", ImageView.class);
    target.mWelfarePriceRangeTv = Utils.findRequiredViewAsType(source, R.id.welfare_price_range_tv, "field 'mWelfarePriceRangeTv'", TextView.class);
    target.mWelfarePriceRangeIv = Utils.findRequiredViewAsType(source, R.id.welfare_price_range_iv, "field 'mWelfarePriceRangeIv'", ImageView.class);
    target.mBrandTv = Utils.findRequiredViewAsType(source, R.id.brand_tv, "field 'mBrandTv'", TextView.class);
    target.mBrandIv = Utils.findRequiredViewAsType(source, R.id.brand_iv, "field 'mBrandIv'", ImageView.class);
    target.mMoreConditionsTv = Utils.findRequiredViewAsType(source, R.id.more_conditions_tv, "field 'mMoreConditionsTv'", TextView.class);
    target.mFlsv = Utils.findRequiredViewAsType(source, R.id.flsv, "field 'mFlsv'", FlowLayoutScrollView.class);
    target.mScreenLl = Utils.findRequiredViewAsType(source, R.id.screen_ll, "field 'mScreenLl'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'mSpringView'", SpringView.class);
    // Clicks are registered on the welfare_discounts_ll view, not on the text and icon fields
    // bound above.
    view = Utils.findRequiredView(source, R.id.welfare_discounts_ll, "method 'onViewClicked'");
    view2131297204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.welfare_price_range_ll, "method 'onViewClicked'");
    view2131297207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.brand_ll, "method 'onViewClicked'");
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern as the three areas above: each click area gets its own listener instance, and
    // all of them call the same method.
    view = Utils.findRequiredView(source, R.id.more_conditions_ll, "method 'onViewClicked'");
    view2131296756 = view;
    // The debouncing base skips taps in quick succession, so a double tap runs onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleScreeningActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the views be released. Afterwards every field is null, so
    // activity code must not touch them after unbind.
    target.mTitleBar = null;
    target.mWelfareDiscountsTv = null;
    target.mWelfareDiscountsIv = null;
    target.mWelfarePriceRangeTv = null;
    target.mWelfarePriceRangeIv = null;
    target.mBrandTv = null;
    target.mBrandIv = null;
    target.mMoreConditionsTv = null;
    target.mFlsv = null;
    target.mScreenLl = null;
    target.mRecyclerView = null;
    target.mSpringView = null;

    // The listeners reference the activity, so each one is removed before its view reference is
    // dropped.
    view2131297204.setOnClickListener(null);
    view2131297204 = null;
    view2131297207.setOnClickListener(null);
    view2131297207 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
    view2131296756.setOnClickListener(null);
    view2131296756 = null;
  }
}
