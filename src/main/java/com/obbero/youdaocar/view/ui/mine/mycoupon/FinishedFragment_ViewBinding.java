/*
 * Binds FinishedFragment's views by id when constructed and clears them in unbind. The recycler,
 * spring view, panels, checkbox and delete bar are looked up as required views and cast to their
 * field types. The three clickable ids all forward to the fragment's onViewClicked through
 * debouncing listeners. Those clickable views are also kept in fields so unbind can remove their
 * listeners.
 */
package com.obbero.youdaocar.view.ui.mine.mycoupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbero.youdaocar.R;
import com.jalravex.common.common.springview.widget.SpringView;

public class FinishedFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, and a null value is how a second unbind is
   * detected.
   */
  private FinishedFragment target;

  private View howChangeTvView;

  private View getCouponTvView;

  private View deleteTvView;

  @UiThread
  public FinishedFragment_ViewBinding(final FinishedFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'mSpringView'", SpringView.class);
    target.mGetCouponLl = Utils.findRequiredViewAsType(source, R.id.get_coupon_ll, "field 'mGetCouponLl'", LinearLayout.class);
    View view;
    // how_change_tv is both a field and a click source, so it is looked up once, kept for its
    // listener and then cast for the field.
    view = Utils.findRequiredView(source, R.id.how_change_tv, "field 'mHowChangeTv' and method 'onViewClicked'");
    target.mHowChangeTv = Utils.castView(view, R.id.how_change_tv, "field 'mHowChangeTv'", TextView.class);
    howChangeTvView = view;
    // A debouncing listener, so rapid repeat taps do not all reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAllCheckBox = Utils.findRequiredViewAsType(source, R.id.all_check_box, "field 'mAllCheckBox'", CheckBox.class);
    target.mDeleteLl = Utils.findRequiredViewAsType(source, R.id.delete_ll, "field 'mDeleteLl'", LinearLayout.class);
    // get_coupon_tv and delete_tv have no field; only their click handlers are bound.
    view = Utils.findRequiredView(source, R.id.get_coupon_tv, "method 'onViewClicked'");
    getCouponTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_tv, "method 'onViewClicked'");
    deleteTvView = view;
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
    FinishedFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSpringView = null;
    target.mGetCouponLl = null;
    target.mHowChangeTv = null;
    target.mAllCheckBox = null;
    target.mDeleteLl = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    howChangeTvView.setOnClickListener(null);
    howChangeTvView = null;
    getCouponTvView.setOnClickListener(null);
    getCouponTvView = null;
    deleteTvView.setOnClickListener(null);
    deleteTvView = null;
  }
}
