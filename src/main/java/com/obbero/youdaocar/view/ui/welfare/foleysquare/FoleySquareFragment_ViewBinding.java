/*
 * Binds FoleySquareFragment's recycler and spring view fields by id and routes clicks on the
 * search view to onViewClicked. The banner field is not bound here. unbind clears the fields and
 * detaches the click listener.
 */
package com.obbero.youdaocar.view.ui.welfare.foleysquare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbero.youdaocar.R;
import com.jalravex.common.common.springview.widget.SpringView;

public class FoleySquareFragment_ViewBinding implements Unbinder {
  private FoleySquareFragment target;

  private View view2131296957;

  @UiThread
  public FoleySquareFragment_ViewBinding(final FoleySquareFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'mSpringView'", SpringView.class);
    view = Utils.findRequiredView(source, R.id.search_view, "method 'onViewClicked'");
    view2131296957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because onViewClicked takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FoleySquareFragment target = this.target;
    // Calling unbind twice fails here because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSpringView = null;

    // The listener holds the fragment target, so detaching it stops the view from referencing the
    // fragment.
    view2131296957.setOnClickListener(null);
    view2131296957 = null;
  }
}
