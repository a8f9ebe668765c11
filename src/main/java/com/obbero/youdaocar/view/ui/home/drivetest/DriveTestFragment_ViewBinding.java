/*
 * Connects DriveTestFragment to its layout. The constructor looks up spring_view, recycler_view
 * and v_15 in the given root, stores them in the fragment's fields, and routes clicks on
 * search_view to onViewClicked through a DebouncingOnClickListener. unbind reverses this, nulling
 * the fields and the click listener. Calling unbind a second time throws IllegalStateException
 * because target is already null.
 */
package com.obbero.youdaocar.view.ui.home.drivetest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbero.youdaocar.R;
import com.jalravex.common.common.springview.widget.SpringView;

public class DriveTestFragment_ViewBinding implements Unbinder {
  private DriveTestFragment target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View searchView;

  @UiThread
  public DriveTestFragment_ViewBinding(final DriveTestFragment target, View source) {
    this.target = target;

    View view;
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'mSpringView'", SpringView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mV15 = Utils.findRequiredView(source, R.id.v_15, "field 'mV15'");
    // search_view must be present too, but only its click is bound; no field receives it.
    view = Utils.findRequiredView(source, R.id.search_view, "method 'onViewClicked'");
    searchView = view;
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
    DriveTestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpringView = null;
    target.mRecyclerView = null;
    target.mV15 = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
