/*
 * Finds the title bar of CarTypeDetailActivity in its view tree, stores it in the activity's field
 * and clears it on unbind. The one-argument constructor searches from the window's decor view.
 */
package com.obbero.youdaocar.view.ui.choose.choosecar.vehiclescreening;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;

public class CarTypeDetailActivity_ViewBinding implements Unbinder {
  private CarTypeDetailActivity target;

  @UiThread
  public CarTypeDetailActivity_ViewBinding(CarTypeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarTypeDetailActivity_ViewBinding(CarTypeDetailActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarTypeDetailActivity target = this.target;
    // Bindings are single use: unbind throws if it is called again after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
  }
}
