/*
 * Binds the activity's annotated fields to views found under a root view and sends the clicks of
 * six views to the activity's onViewClicked. The one-argument constructor uses the window's decor
 * view as that root. Each required lookup fails with an error that names the field or method when
 * the view is absent or of the wrong type. unbind undoes this by clearing the fields and detaching
 * the listeners, and it may run only once.
 */
package com.obbero.youdaocar.view.ui.choose.choosecar.vehiclescreening;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.haozhang.lib.SlantedTextView;
import com.obbero.youdaocar.R;

public class VehicleScreeningDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null marks the bindings as cleared.
   */
  private VehicleScreeningDetailActivity target;

  /**
   * These six fields keep the click-bound views so that unbind can detach their listeners; the
   * brand image row is kept only here, with no field in the activity.
   */
  private View view2131296540;

  private View view2131296404;

  private View view2131296492;

  private View view2131296387;

  private View view2131296519;

  private View view2131296371;

  @UiThread
  public VehicleScreeningDetailActivity_ViewBinding(VehicleScreeningDetailActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VehicleScreeningDetailActivity_ViewBinding(final VehicleScreeningDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each click-bound view: it is looked up once, cast into the activity field, stored
    // in its own field here, then given a listener.
    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mBrandImageIv = Utils.findRequiredViewAsType(source, R.id.brand_image_iv, "field 'mBrandImageIv'", ImageView.class);
    target.mBrandImageTv = Utils.findRequiredViewAsType(source, R.id.brand_image_tv, "field 'mBrandImageTv'", TextView.class);
    // The description string names both the field and the click method, so a failed lookup or cast
    // reports both.
    view = Utils.findRequiredView(source, R.id.enquiry_price_tv, "field 'mEnquiryPriceTv' and method 'onViewClicked'");
    target.mEnquiryPriceTv = Utils.castView(view, R.id.enquiry_price_tv, "field 'mEnquiryPriceTv'", TextView.class);
    view2131296540 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one's handling
    // has been reset on the main thread, so a double tap does not open two screens or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_type_detail_tv, "field 'mCarTypeDetailTv' and method 'onViewClicked'");
    target.mCarTypeDetailTv = Utils.castView(view, R.id.car_type_detail_tv, "field 'mCarTypeDetailTv'", TextView.class);
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleRv = Utils.findRequiredViewAsType(source, R.id.title_rv, "field 'mTitleRv'", RecyclerView.class);
    target.mContentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'mContentRv'", RecyclerView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mCarPriceTv = Utils.findRequiredViewAsType(source, R.id.car_price_tv, "field 'mCarPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dealer_tv, "field 'mDealerTv' and method 'onViewClicked'");
    target.mDealerTv = Utils.castView(view, R.id.dealer_tv, "field 'mDealerTv'", TextView.class);
    view2131296492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.calculator_tv, "field 'mCalculatorTv' and method 'onViewClicked'");
    target.mCalculatorTv = Utils.castView(view, R.id.calculator_tv, "field 'mCalculatorTv'", TextView.class);
    view2131296387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCarTypeIv = Utils.findRequiredViewAsType(source, R.id.car_type_iv, "field 'mCarTypeIv'", ImageView.class);
    target.mCarNameTv = Utils.findRequiredViewAsType(source, R.id.car_name_tv, "field 'mCarNameTv'", TextView.class);
    target.mPeriodsTv = Utils.findRequiredViewAsType(source, R.id.periods_tv, "field 'mPeriodsTv'", TextView.class);
    target.mEndTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'mEndTimeTv'", TextView.class);
    target.mSlantedTv = Utils.findRequiredViewAsType(source, R.id.slanted_tv, "field 'mSlantedTv'", SlantedTextView.class);
    target.mEarningsTv = Utils.findRequiredViewAsType(source, R.id.earnings_tv, "field 'mEarningsTv'", TextView.class);
    target.mAllowanceTv = Utils.findRequiredViewAsType(source, R.id.allowance_tv, "field 'mAllowanceTv'", TextView.class);
    target.mPayTyoeTv = Utils.findRequiredViewAsType(source, R.id.pay_tyoe_tv, "field 'mPayTyoeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.discount_coupon_ll, "field 'mDiscountCouponLl' and method 'onViewClicked'");
    target.mDiscountCouponLl = Utils.castView(view, R.id.discount_coupon_ll, "field 'mDiscountCouponLl'", RelativeLayout.class);
    view2131296519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNewRv = Utils.findRequiredViewAsType(source, R.id.new_rv, "field 'mNewRv'", RecyclerView.class);
    target.recommendation_ll = Utils.findRequiredViewAsType(source, R.id.recommendation_ll, "field 'recommendation_ll'", LinearLayout.class);
    // This view is bound only for its click, so it goes straight to a listener without a cast or
    // an activity field.
    view = Utils.findRequiredView(source, R.id.brand_image_rl, "method 'onViewClicked'");
    view2131296371 = view;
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
    VehicleScreeningDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the activity is released even if a later step throws.
    this.target = null;

    target.mTitleBar = null;
    target.mBrandImageIv = null;
    target.mBrandImageTv = null;
    target.mEnquiryPriceTv = null;
    target.mCarTypeDetailTv = null;
    target.mTitleRv = null;
    target.mContentRv = null;
    target.mNameTv = null;
    target.mCarPriceTv = null;
    target.mDealerTv = null;
    target.mCalculatorTv = null;
    target.mCarTypeIv = null;
    target.mCarNameTv = null;
    target.mPeriodsTv = null;
    target.mEndTimeTv = null;
    target.mSlantedTv = null;
    target.mEarningsTv = null;
    target.mAllowanceTv = null;
    target.mPayTyoeTv = null;
    target.mDiscountCouponLl = null;
    target.mNewRv = null;
    target.recommendation_ll = null;

    // Each anonymous listener captures the activity, so removing them stops the views from keeping
    // the activity reachable after unbind.
    view2131296540.setOnClickListener(null);
    view2131296540 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
    view2131296519.setOnClickListener(null);
    view2131296519 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
  }
}
