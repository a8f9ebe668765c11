/*
 * Fills ChangInFragment's annotated view fields from its inflated layout and sends clicks on
 * how_change_tv, get_coupon_tv and delete_tv to onViewClicked. The constructor looks up each view
 * and keeps the clickable ones in their own fields. unbind reverses this by nulling the fragment's
 * fields and removing the listeners, and it may run only once.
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

public class ChangInFragment_ViewBinding implements Unbinder {
  private ChangInFragment target;

  private View view2131296618;

  private View view2131296506;

  private View view2131296589;

  @UiThread
  public ChangInFragment_ViewBinding(final ChangInFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the view to exist with the given type; the quoted text names the field
    // in the failure message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'mSpringView'", SpringView.class);
    target.mGetCouponLl = Utils.findRequiredViewAsType(source, R.id.get_coupon_ll, "field 'mGetCouponLl'", LinearLayout.class);
    // how_change_tv is both a bound field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.how_change_tv, "field 'mHowChangeTv' and method 'onViewClicked'");
    target.mHowChangeTv = Utils.castView(view, R.id.how_change_tv, "field 'mHowChangeTv'", TextView.class);
    // Kept so that unbind can remove this listener later.
    view2131296618 = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after another one, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAllCheckBox = Utils.findRequiredViewAsType(source, R.id.all_check_box, "field 'mAllCheckBox'", CheckBox.class);
    target.mDeleteLl = Utils.findRequiredViewAsType(source, R.id.delete_ll, "field 'mDeleteLl'", LinearLayout.class);
    // get_coupon_tv has no field in the fragment; only its click is wired.
    view = Utils.findRequiredView(source, R.id.get_coupon_tv, "method 'onViewClicked'");
    view2131296589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // delete_tv only triggers the delete branch of onViewClicked.
    view = Utils.findRequiredView(source, R.id.delete_tv, "method 'onViewClicked'");
    view2131296506 = view;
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
    ChangInFragment target = this.target;
    // A second unbind fails here, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to views that are no longer in use.
    target.mRecyclerView = null;
    target.mSpringView = null;
    target.mGetCouponLl = null;
    target.mHowChangeTv = null;
    target.mAllCheckBox = null;
    target.mDeleteLl = null;

    // Removes the listeners, which hold the fragment, so the views stop referencing it.
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
    view2131296506.setOnClickListener(null);
    view2131296506 = null;
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
  }
}
