/*
 * Sets AllConsiderFragment's recycler and spring view fields from the inflated layout by id, and
 * unbind sets them back to null.
 */
package com.obbero.youdaocar.view.ui.welfare.consider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbero.youdaocar.R;
import com.jalravex.common.common.springview.widget.SpringView;

public class AllConsiderFragment_ViewBinding implements Unbinder {
  private AllConsiderFragment target;

  @UiThread
  public AllConsiderFragment_ViewBinding(AllConsiderFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has another type, so a layout change
    // fails at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'mSpringView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllConsiderFragment target = this.target;
    // A second unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSpringView = null;
  }
}
