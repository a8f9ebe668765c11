/*
 * Binds MyCouponActivity's title bar, tab labels, sort icon and pager by id, and routes clicks on
 * the three tab containers to the activity's onViewClicked. The one-argument constructor uses the
 * window's decor view as the root, so it must run after the content view is set. unbind clears the
 * fields and listeners and may be called only once.
 */
package com.obbero.youdaocar.view.ui.mine.mycoupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;

public class MyCouponActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the already-unbound flag.
   */
  private MyCouponActivity target;

  /**
   * The tab container views are kept only so unbind can detach their listeners.
   */
  private View convertibleLlView;

  private View changeInLlView;

  private View finishedLlView;

  @UiThread
  public MyCouponActivity_ViewBinding(MyCouponActivity target) {
    // Looks views up from the whole window, so every bound id must exist in the activity's layout
    // or the required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponActivity_ViewBinding(final MyCouponActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mConvertibleTv = Utils.findRequiredViewAsType(source, R.id.convertible_tv, "field 'mConvertibleTv'", TextView.class);
    target.mConvertibleIv = Utils.findRequiredViewAsType(source, R.id.convertible_iv, "field 'mConvertibleIv'", ImageView.class);
    target.mChangeInTv = Utils.findRequiredViewAsType(source, R.id.change_in_tv, "field 'mChangeInTv'", TextView.class);
    target.mFinishedTv = Utils.findRequiredViewAsType(source, R.id.finished_tv, "field 'mFinishedTv'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    View view;
    // The tab containers get no fields, only click bindings. Each debouncing listener passes the
    // clicked view on, so onViewClicked can switch on its id.
    view = Utils.findRequiredView(source, R.id.convertible_ll, "method 'onViewClicked'");
    convertibleLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_in_ll, "method 'onViewClicked'");
    changeInLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finished_ll, "method 'onViewClicked'");
    finishedLlView = view;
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
    MyCouponActivity target = this.target;
    // Throws on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mConvertibleTv = null;
    target.mConvertibleIv = null;
    target.mChangeInTv = null;
    target.mFinishedTv = null;
    target.mViewPager = null;

    // Listeners are detached before the references are dropped, so the views stop calling back
    // into the activity.
    convertibleLlView.setOnClickListener(null);
    convertibleLlView = null;
    changeInLlView.setOnClickListener(null);
    changeInLlView = null;
    finishedLlView.setOnClickListener(null);
    finishedLlView = null;
  }
}
