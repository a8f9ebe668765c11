/*
 * Finds the title bar in CarSeriesActivity's view tree, stores it in the activity's field, and
 * clears that field again on unbind. The one-argument constructor searches from the window's decor
 * view.
 */
package com.obbero.youdaocar.view.ui.choose.choosecar.vehiclescreening;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;

public class CarSeriesActivity_ViewBinding implements Unbinder {
  private CarSeriesActivity target;

  @UiThread
  public CarSeriesActivity_ViewBinding(CarSeriesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarSeriesActivity_ViewBinding(CarSeriesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if title_bar is missing or is another type, and names the
    // field in the message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarSeriesActivity target = this.target;
    // A second unbind fails at once instead of clearing an activity that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
  }
}
