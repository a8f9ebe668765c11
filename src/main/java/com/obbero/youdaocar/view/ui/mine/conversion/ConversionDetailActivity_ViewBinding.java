/*
 * Connects ConversionDetailActivity's fields to views found under a root view and sends taps on
 * the two tab labels to onViewClicked. unbind later clears those fields, detaches both listeners
 * and rejects a second call.
 */
package com.obbero.youdaocar.view.ui.mine.conversion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;

/**
 * Must be built after the activity's content view is set, because every lookup searches the given
 * root view.
 */
public class ConversionDetailActivity_ViewBinding implements Unbinder {
  private ConversionDetailActivity target;

  /**
   * Holds the "has changed" label so unbind can remove its click listener.
   */
  private View view2131296604;

  /**
   * Holds the "changing" label so unbind can remove its click listener.
   */
  private View view2131296419;

  @UiThread
  public ConversionDetailActivity_ViewBinding(ConversionDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversionDetailActivity_ViewBinding(final ConversionDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type, so a layout change fails here
    // instead of later with a null field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mConversionOkTv = Utils.findRequiredViewAsType(source, R.id.conversion_ok_tv, "field 'mConversionOkTv'", TextView.class);
    target.mConversionInTv = Utils.findRequiredViewAsType(source, R.id.conversion_in_tv, "field 'mConversionInTv'", TextView.class);
    // Found once and then used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.has_change_tv, "field 'mHasChangeTv' and method 'onViewClicked'");
    target.mHasChangeTv = Utils.castView(view, R.id.has_change_tv, "field 'mHasChangeTv'", TextView.class);
    view2131296604 = view;
    // The debouncing listener drops a tap that closely follows one just handled, then forwards the
    // view to onViewClicked, which uses its id to pick the tab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHasChangeV = Utils.findRequiredView(source, R.id.has_change_v, "field 'mHasChangeV'");
    view = Utils.findRequiredView(source, R.id.changing_tv, "field 'mChangingTv' and method 'onViewClicked'");
    target.mChangingTv = Utils.castView(view, R.id.changing_tv, "field 'mChangingTv'", TextView.class);
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mChangingV = Utils.findRequiredView(source, R.id.changing_v, "field 'mChangingV'");
    target.mHasChangeRv = Utils.findRequiredViewAsType(source, R.id.has_change_rv, "field 'mHasChangeRv'", RecyclerView.class);
    target.mChangingRv = Utils.findRequiredViewAsType(source, R.id.changing_rv, "field 'mChangingRv'", RecyclerView.class);
    target.mNoDataLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'mNoDataLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversionDetailActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mConversionOkTv = null;
    target.mConversionInTv = null;
    target.mHasChangeTv = null;
    target.mHasChangeV = null;
    target.mChangingTv = null;
    target.mChangingV = null;
    target.mHasChangeRv = null;
    target.mChangingRv = null;
    target.mNoDataLl = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which in turn
    // hold the activity.
    view2131296604.setOnClickListener(null);
    view2131296604 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
  }
}
