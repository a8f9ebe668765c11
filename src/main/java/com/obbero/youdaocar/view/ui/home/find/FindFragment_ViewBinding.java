/*
 * Connects FindFragment to its layout. The constructor finds spring_view and recycler_view in the
 * given root, stores them in the fragment, and sends debounced clicks on search_view to
 * onViewClicked. unbind nulls those fields and removes the click listener, throwing
 * IllegalStateException if the bindings were already cleared. mXBanner is not touched here, since
 * the fragment sets it from a header row.
 */
package com.obbero.youdaocar.view.ui.home.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbero.youdaocar.R;
import com.jalravex.common.common.springview.widget.SpringView;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  /**
   * Held only so unbind can take off the listener set in the constructor.
   */
  private View searchView;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'mSpringView'", SpringView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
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
    FindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpringView = null;
    target.mRecyclerView = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
