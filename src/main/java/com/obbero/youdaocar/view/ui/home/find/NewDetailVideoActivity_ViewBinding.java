/*
 * Looks up the views of a NewDetailVideoActivity layout by id, stores them in the activity's
 * fields and routes clicks on four of them (coupon_item_view, collect_ll, contact_service_tv and
 * to_top_iv) to the activity's onViewClicked. The views that carry listeners are also kept in this
 * object's own fields, so unbind can later null the activity's fields, detach those listeners and
 * drop the views. Binding happens once, in the constructor, and unbind may run only once after it.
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

import cn.jzvd.JzvdStd;

import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;
import com.jalravex.common.widgets.CustomWebView;
import com.stx.xhb.xbanner.XBanner;

public class NewDetailVideoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private NewDetailVideoActivity target;

  /**
   * The four View fields below keep the views that were given click listeners. The activity has no
   * field for three of them (collect_ll, contact_service_tv, to_top_iv), yet unbind must still
   * clear their listeners.
   */
  private View view2131296474;

  private View view2131296443;

  private View view2131296452;

  private View view2131297077;

  @UiThread
  public NewDetailVideoActivity_ViewBinding(NewDetailVideoActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set;
    // otherwise a required lookup fails and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewDetailVideoActivity_ViewBinding(final NewDetailVideoActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent or the view is not of the given
    // class; the quoted text names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.base_sv, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mXBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mXBanner'", XBanner.class);
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", JzvdStd.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mFromTv = Utils.findRequiredViewAsType(source, R.id.from_tv, "field 'mFromTv'", TextView.class);
    target.mLookSumTv = Utils.findRequiredViewAsType(source, R.id.look_sum_tv, "field 'mLookSumTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mRelevantRangeTv = Utils.findRequiredViewAsType(source, R.id.relevant_range_tv, "field 'mRelevantRangeTv'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", CustomWebView.class);
    // coupon_item_view is both a field and a click target, so it is found once as a plain View,
    // cast for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.coupon_item_view, "field 'coupon_item_view' and method 'onViewClicked'");
    target.coupon_item_view = Utils.castView(view, R.id.coupon_item_view, "field 'coupon_item_view'", RelativeLayout.class);
    view2131296474 = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // handled, so a double tap calls onViewClicked once. All four listeners pass the clicked view,
    // so the activity can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // collect_ll only needs a listener, so the found view is kept here and not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.collect_ll, "method 'onViewClicked'");
    view2131296443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_service_tv, "method 'onViewClicked'");
    view2131296452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_top_iv, "method 'onViewClicked'");
    view2131297077 = view;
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
    NewDetailVideoActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity let go of its views when it outlives them.
    target.mTitleBar = null;
    target.mNestedScrollView = null;
    target.mXBanner = null;
    target.mVideoPlayer = null;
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

    // Listeners are removed because each anonymous listener holds the final target; leaving them
    // would keep the activity reachable through the views.
    view2131296474.setOnClickListener(null);
    view2131296474 = null;
    view2131296443.setOnClickListener(null);
    view2131296443 = null;
    view2131296452.setOnClickListener(null);
    view2131296452 = null;
    view2131297077.setOnClickListener(null);
    view2131297077 = null;
  }
}
