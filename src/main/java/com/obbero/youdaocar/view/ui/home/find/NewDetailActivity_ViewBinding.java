/*
 * Binds a NewDetailActivity to its views. The constructor looks up each view by id under the
 * source view, assigns it to the activity's fields, and wires four clickable views to the
 * activity's single onViewClicked through debouncing listeners. Those clickable views are also
 * kept in this object's fields so unbind can detach their listeners. Construction and unbind run
 * on the UI thread, and unbind succeeds only once, clearing both the activity's view fields and
 * the click listeners.
 */
package com.obbero.youdaocar.view.ui.home.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;
import com.jalravex.common.widgets.CustomWebView;
import com.stx.xhb.xbanner.XBanner;

public class NewDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings are already cleared.
   */
  private NewDetailActivity target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener later.
   */
  private View view7f0900da;

  private View view7f0900bb;

  private View view7f0900c4;

  private View view7f090335;

  @UiThread
  public NewDetailActivity_ViewBinding(NewDetailActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewDetailActivity_ViewBinding(final NewDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // description goes into that error message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.base_sv, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mXBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mXBanner'", XBanner.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mFromTv = Utils.findRequiredViewAsType(source, R.id.from_tv, "field 'mFromTv'", TextView.class);
    target.mLookSumTv = Utils.findRequiredViewAsType(source, R.id.look_sum_tv, "field 'mLookSumTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mRelevantRangeTv = Utils.findRequiredViewAsType(source, R.id.relevant_range_tv, "field 'mRelevantRangeTv'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", CustomWebView.class);
    // The coupon view is both a field and a click target, so it is looked up once, cast for the
    // field, and the same View is stored in view7f0900da.
    view = Utils.findRequiredView(source, R.id.coupon_item_view, "field 'coupon_item_view' and method 'onViewClicked'");
    target.coupon_item_view = Utils.castView(view, R.id.coupon_item_view, "field 'coupon_item_view'", RelativeLayout.class);
    view7f0900da = view;
    // The debouncing listener filters rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onViewClicked, which tells the views apart by id.
        target.onViewClicked(p0);
      }
    });
    target.car_type_iv = Utils.findRequiredViewAsType(source, R.id.car_type_iv, "field 'car_type_iv'", ImageView.class);
    target.car_name_tv = Utils.findRequiredViewAsType(source, R.id.car_name_tv, "field 'car_name_tv'", TextView.class);
    target.periods_tv = Utils.findRequiredViewAsType(source, R.id.periods_tv, "field 'periods_tv'", TextView.class);
    target.end_time_tv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'end_time_tv'", TextView.class);
    target.earnings_tv = Utils.findRequiredViewAsType(source, R.id.earnings_tv, "field 'earnings_tv'", TextView.class);
    target.new_rv = Utils.findRequiredViewAsType(source, R.id.new_rv, "field 'new_rv'", RecyclerView.class);
    target.collect_iv = Utils.findRequiredViewAsType(source, R.id.collect_iv, "field 'collect_iv'", ImageView.class);
    // collect_ll is not assigned to the activity; this object keeps it only in view7f0900bb for
    // its listener.
    view = Utils.findRequiredView(source, R.id.collect_ll, "method 'onViewClicked'");
    view7f0900bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_service_tv, "method 'onViewClicked'");
    view7f0900c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_top_iv, "method 'onViewClicked'");
    view7f090335 = view;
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
    NewDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views that belong to its window.
    target.mTitleBar = null;
    target.mNestedScrollView = null;
    target.mXBanner = null;
    target.mTitleTv = null;
    target.mFromTv = null;
    target.mLookSumTv = null;
    target.mTimeTv = null;
    target.mRelevantRangeTv = null;
    target.mWebView = null;
    target.coupon_item_view = null;
    target.car_type_iv = null;
    target.car_name_tv = null;
    target.periods_tv = null;
    target.end_time_tv = null;
    target.earnings_tv = null;
    target.new_rv = null;
    target.collect_iv = null;

    // Removing the listeners ends the views' references to the anonymous listeners, which hold the
    // activity.
    view7f0900da.setOnClickListener(null);
    view7f0900da = null;
    view7f0900bb.setOnClickListener(null);
    view7f0900bb = null;
    view7f0900c4.setOnClickListener(null);
    view7f0900c4 = null;
    view7f090335.setOnClickListener(null);
    view7f090335 = null;
  }
}
