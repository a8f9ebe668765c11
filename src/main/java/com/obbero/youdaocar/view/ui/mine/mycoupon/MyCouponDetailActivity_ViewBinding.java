/*
 * Binds only the title bar of MyCouponDetailActivity, found by id under the given root view.
 * unbind clears the field and the stored target, and a second call throws IllegalStateException
 * because the target is already null.
 */
package com.obbero.youdaocar.view.ui.mine.mycoupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;

public class MyCouponDetailActivity_ViewBinding implements Unbinder {
  private MyCouponDetailActivity target;

  @UiThread
  public MyCouponDetailActivity_ViewBinding(MyCouponDetailActivity target) {
    // Uses the window's decor view as the root, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponDetailActivity_ViewBinding(MyCouponDetailActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
  }
}
