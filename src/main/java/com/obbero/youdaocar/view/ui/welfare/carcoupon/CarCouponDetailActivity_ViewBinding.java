/*
 * Binds the views of a CarCouponDetailActivity layout to the activity's fields and sends clicks on
 * five of them to its onViewClicked method. The constructor looks up each id under one source view
 * and assigns the result to the matching field on the target. It also keeps each clickable view in
 * a field of its own so that unbind can detach that view's listener. unbind clears every field and
 * listener, and it may run only once, since a second call throws.
 */
package com.obbero.youdaocar.view.ui.welfare.carcoupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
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
import com.obbero.youdaocar.widgets.FolderTextView;

public class CarCouponDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, and a null value afterwards marks the bindings as
   * cleared.
   */
  private CarCouponDetailActivity target;

  /**
   * This field and the four below each hold one clicked view, kept only so unbind can remove its
   * listener.
   */
  private View view2131296392;

  private View view2131296642;

  private View view2131296892;

  private View view2131296587;

  private View view2131296619;

  @UiThread
  public CarCouponDetailActivity_ViewBinding(CarCouponDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarCouponDetailActivity_ViewBinding(final CarCouponDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that gets a click listener, so it is reassigned before every listener
    // block.
    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mCarTypeTv = Utils.findRequiredViewAsType(source, R.id.car_type_tv, "field 'mCarTypeTv'", TextView.class);
    target.mEarningsTv = Utils.findRequiredViewAsType(source, R.id.earnings_tv, "field 'mEarningsTv'", TextView.class);
    target.mPayTypeTv = Utils.findRequiredViewAsType(source, R.id.pay_type_tv, "field 'mPayTypeTv'", TextView.class);
    target.mSlantedTv = Utils.findRequiredViewAsType(source, R.id.slanted_tv, "field 'mSlantedTv'", SlantedTextView.class);
    target.mCouponEndTimeTv = Utils.findRequiredViewAsType(source, R.id.coupon_end_time_tv, "field 'mCouponEndTimeTv'", TextView.class);
    target.mConversionEndTimeTv = Utils.findRequiredViewAsType(source, R.id.conversion_end_time_tv, "field 'mConversionEndTimeTv'", TextView.class);
    target.mMovementAreaTv = Utils.findRequiredViewAsType(source, R.id.movement_area_tv, "field 'mMovementAreaTv'", FolderTextView.class);
    target.mEndLl = Utils.findRequiredViewAsType(source, R.id.end_ll, "field 'mEndLl'", LinearLayout.class);
    target.mRelationTv = Utils.findRequiredViewAsType(source, R.id.relation_tv, "field 'mRelationTv'", TextView.class);
    // relation_rl both fills a field and takes clicks, so it is looked up once and then cast, and
    // the same instance serves both roles.
    view = Utils.findRequiredView(source, R.id.relation_rl, "field 'mRelationRl' and method 'onViewClicked'");
    target.mRelationRl = Utils.castView(view, R.id.relation_rl, "field 'mRelationRl'", RelativeLayout.class);
    view2131296892 = view;
    // The debouncing listener suppresses rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five click listeners call the same handler, which has to tell the views apart by the
        // id of v.
        target.onViewClicked(v);
      }
    });
    target.mUserNameEt = Utils.findRequiredViewAsType(source, R.id.user_name_et, "field 'mUserNameEt'", EditText.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
    target.mIntendedModelTv = Utils.findRequiredViewAsType(source, R.id.intended_model_tv, "field 'mIntendedModelTv'", TextView.class);
    target.mDealerEt = Utils.findRequiredViewAsType(source, R.id.dealer_et, "field 'mDealerEt'", EditText.class);
    target.mBeginLl = Utils.findRequiredViewAsType(source, R.id.begin_ll, "field 'mBeginLl'", LinearLayout.class);
    target.mSuccessfulLl = Utils.findRequiredViewAsType(source, R.id.successful_ll, "field 'mSuccessfulLl'", LinearLayout.class);
    target.mCarIv = Utils.findRequiredViewAsType(source, R.id.car_iv, "field 'mCarIv'", ImageView.class);
    // car_detail_ll has no field on the activity, so only its click is bound.
    view = Utils.findRequiredView(source, R.id.car_detail_ll, "method 'onViewClicked'");
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.intended_model_rl, "method 'onViewClicked'");
    view2131296642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_coupon_btn, "method 'onViewClicked'");
    view2131296587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.how_to_change_tv, "method 'onViewClicked'");
    view2131296619 = view;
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
    CarCouponDetailActivity target = this.target;
    // Guards against a second unbind, because the target has already been set to null by the first
    // one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call fails at the check above, even if a later
    // step here throws.
    this.target = null;

    // Each view field is set to null so the activity no longer holds views that were found in this
    // layout.
    target.mTitleBar = null;
    target.mCarTypeTv = null;
    target.mEarningsTv = null;
    target.mPayTypeTv = null;
    target.mSlantedTv = null;
    target.mCouponEndTimeTv = null;
    target.mConversionEndTimeTv = null;
    target.mMovementAreaTv = null;
    target.mEndLl = null;
    target.mRelationTv = null;
    target.mRelationRl = null;
    target.mUserNameEt = null;
    target.mPhoneEt = null;
    target.mIntendedModelTv = null;
    target.mDealerEt = null;
    target.mBeginLl = null;
    target.mSuccessfulLl = null;
    target.mCarIv = null;

    // Removing each listener drops the view's link to the anonymous listener, which itself holds
    // the target activity.
    view2131296892.setOnClickListener(null);
    view2131296892 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131296642.setOnClickListener(null);
    view2131296642 = null;
    view2131296587.setOnClickListener(null);
    view2131296587 = null;
    view2131296619.setOnClickListener(null);
    view2131296619 = null;
  }
}
