/*
 * Binds the title bar, the all-types text view and the two recycler views of CarTypeActivity from
 * its view tree, and nulls all four fields on unbind. The lookups search the decor view unless a
 * source view is given, and each one throws at once if its view is missing or of the wrong type.
 */
package com.obbero.youdaocar.view.ui.choose.choosecar.vehiclescreening;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;

public class CarTypeActivity_ViewBinding implements Unbinder {
  private CarTypeActivity target;

  @UiThread
  public CarTypeActivity_ViewBinding(CarTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarTypeActivity_ViewBinding(CarTypeActivity target, View source) {
    this.target = target;

    // Lookups run in field order, so the first missing view stops the remaining bindings.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mAllCarType = Utils.findRequiredViewAsType(source, R.id.all_car_type, "field 'mAllCarType'", TextView.class);
    target.mTitleRv = Utils.findRequiredViewAsType(source, R.id.title_rv, "field 'mTitleRv'", RecyclerView.class);
    target.mContentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'mContentRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarTypeActivity target = this.target;
    // Clearing target before nulling the fields makes a repeated unbind throw instead of touching
    // the activity twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mAllCarType = null;
    target.mTitleRv = null;
    target.mContentRv = null;
  }
}
