/*
 * Connects CarCouponFragment's annotated view fields and its click handler to the views of an
 * inflated layout, and later undoes that. The constructor looks up each view by id and stores it
 * in the fragment's field. It then puts debouncing click listeners on five container views, and
 * all of them call onViewClicked. unbind clears the fields and removes the listeners, and it can
 * run only once per binding.
 */
package com.obbero.youdaocar.view.ui.welfare.carcoupon;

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

import com.obbero.youdaocar.R;
import com.jalravex.common.common.springview.widget.SpringView;
import com.superluo.textbannerlibrary.TextBannerView;

public class CarCouponFragment_ViewBinding implements Unbinder {
  private CarCouponFragment target;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  private View view2131296957;

  private View view2131297204;

  private View view2131296325;

  private View view2131297207;

  private View view2131297209;

  @UiThread
  public CarCouponFragment_ViewBinding(final CarCouponFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is missing or the view has another type; the
    // quoted text names the field in that message.
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.tv_banner, "field 'mBannerView'", TextBannerView.class);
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
    // The debouncing listener drops a click that follows another one too quickly, so a double tap
    // does not open two windows or activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five views send their clicks to one method, which branches on the view id.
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
    CarCouponFragment target = this.target;
    // A second unbind throws because target is already null; clearing it first marks the binding
    // as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views of a layout that has been torn
    // down.
    target.mBannerView = null;
    target.mRecyclerView = null;
    target.mSpringView = null;
    target.mWelfareDiscountsTv = null;
    target.mWelfareDiscountsIv = null;
    target.mAllBrandTv = null;
    target.mWelfarePriceRangeTv = null;
    target.mWelfarePriceRangeIv = null;
    target.mWelfareScreenTv = null;
    target.mScreenLl = null;

    // Removing the listeners drops the views' references to the fragment held through the
    // anonymous listeners.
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
