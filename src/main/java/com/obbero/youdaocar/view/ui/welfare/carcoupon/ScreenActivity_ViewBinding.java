/*
 * Binds ScreenActivity's eight view fields by id and routes clicks from the region row, the brand
 * row and the confirm button to onViewClicked. Each click goes through a
 * DebouncingOnClickListener, which drops repeat taps that arrive before the main thread has
 * finished with the first. The three clickable views are also kept here, because the confirm
 * button has no activity field and unbind needs a handle on each view to clear its listener.
 * unbind nulls the fields, detaches the three listeners and then refuses a second call.
 */
package com.obbero.youdaocar.view.ui.welfare.carcoupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.common.rangeseekbar.RangeSeekBar;

public class ScreenActivity_ViewBinding implements Unbinder {
  private ScreenActivity target;

  /**
   * Kept only so unbind can remove each click listener.
   */
  private View cityNameLlView;
  private View carTrademarkLlView;
  private View priceSectionOkView;

  @UiThread
  public ScreenActivity_ViewBinding(ScreenActivity target) {
    // Without an explicit source, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenActivity_ViewBinding(final ScreenActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mCityNameTv = Utils.findRequiredViewAsType(source, R.id.city_name_tv, "field 'mCityNameTv'", TextView.class);
    // One lookup serves both the field and the click listener; the message names both uses, so a
    // missing view reports each.
    view = Utils.findRequiredView(source, R.id.city_name_ll, "field 'mCityNameLl' and method 'onViewClicked'");
    target.mCityNameLl = Utils.castView(view, R.id.city_name_ll, "field 'mCityNameLl'", LinearLayout.class);
    cityNameLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCarTrademarkTv = Utils.findRequiredViewAsType(source, R.id.car_trademark_tv, "field 'mCarTrademarkTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.car_trademark_ll, "field 'mCarTrademarkLl' and method 'onViewClicked'");
    target.mCarTrademarkLl = Utils.castView(view, R.id.car_trademark_ll, "field 'mCarTrademarkLl'", LinearLayout.class);
    carTrademarkLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPriceSectionRv = Utils.findRequiredViewAsType(source, R.id.price_section_rv, "field 'mPriceSectionRv'", RecyclerView.class);
    target.mPriceSectionTv = Utils.findRequiredViewAsType(source, R.id.price_section_tv, "field 'mPriceSectionTv'", TextView.class);
    target.mPriceSectionRsb = Utils.findRequiredViewAsType(source, R.id.price_section_rsb, "field 'mPriceSectionRsb'", RangeSeekBar.class);
    // The confirm button gets a listener but no activity field, so this reference is its only
    // handle.
    view = Utils.findRequiredView(source, R.id.price_section_ok, "method 'onViewClicked'");
    priceSectionOkView = view;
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
    ScreenActivity target = this.target;
    // A second unbind throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mCityNameTv = null;
    target.mCityNameLl = null;
    target.mCarTrademarkTv = null;
    target.mCarTrademarkLl = null;
    target.mPriceSectionRv = null;
    target.mPriceSectionTv = null;
    target.mPriceSectionRsb = null;

    // Removing the listeners ends the views' hold on the activity through the captured target.
    cityNameLlView.setOnClickListener(null);
    cityNameLlView = null;
    carTrademarkLlView.setOnClickListener(null);
    carTrademarkLlView = null;
    priceSectionOkView.setOnClickListener(null);
    priceSectionOkView = null;
  }
}
