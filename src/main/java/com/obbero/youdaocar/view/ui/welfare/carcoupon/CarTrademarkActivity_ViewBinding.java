/*
 * Binds CarTrademarkActivity's five view fields by id from a source view and clears them on
 * unbind. The one-argument constructor uses the activity window's decor view as the source.
 * findRequiredViewAsType throws when a view is missing or of the wrong type, naming the field in
 * its message.
 */
package com.obbero.youdaocar.view.ui.welfare.carcoupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.common.suspension.IndexBar.widget.IndexBar;
import com.jalravex.common.common.springview.widget.SpringView;

public class CarTrademarkActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private CarTrademarkActivity target;

  @UiThread
  public CarTrademarkActivity_ViewBinding(CarTrademarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarTrademarkActivity_ViewBinding(CarTrademarkActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'mSpringView'", SpringView.class);
    target.mChooseCarRv = Utils.findRequiredViewAsType(source, R.id.choose_car_rv, "field 'mChooseCarRv'", RecyclerView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
    target.mSideBarHintTv = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mSideBarHintTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarTrademarkActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mSpringView = null;
    target.mChooseCarRv = null;
    target.mIndexBar = null;
    target.mSideBarHintTv = null;
  }
}
