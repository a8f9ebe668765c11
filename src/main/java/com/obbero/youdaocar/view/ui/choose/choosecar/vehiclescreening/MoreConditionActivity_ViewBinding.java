/*
 * Looks up MoreConditionActivity's four view fields and its two clickable views under a root view,
 * routes both clicks to onViewClicked, and undoes all of it in unbind. The activity-only
 * constructor uses the window's decor view as that root.
 */
package com.obbero.youdaocar.view.ui.choose.choosecar.vehiclescreening;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;
import com.jalravex.common.widgets.flowlayout.FlowLayoutScrollView;

public class MoreConditionActivity_ViewBinding implements Unbinder {
  private MoreConditionActivity target;

  /**
   * Holds the reset view only so unbind can remove its click listener.
   */
  private View view2131296755;

  /**
   * Holds the look view only so unbind can remove its click listener.
   */
  private View view2131296753;

  @UiThread
  public MoreConditionActivity_ViewBinding(MoreConditionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreConditionActivity_ViewBinding(final MoreConditionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must contain all four ids.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mMoreConditionFls = Utils.findRequiredViewAsType(source, R.id.more_condition_fls, "field 'mMoreConditionFls'", FlowLayoutScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mMoreConditionLookTv = Utils.findRequiredViewAsType(source, R.id.more_condition_look_tv, "field 'mMoreConditionLookTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_condition_reset_tv, "method 'onViewClicked'");
    view2131296755 = view;
    // The debouncing listener skips clicks that come in quick succession, so a double tap does not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_condition_look_ll, "method 'onViewClicked'");
    view2131296753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreConditionActivity target = this.target;
    // Reads the target into a local before clearing the field; a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mMoreConditionFls = null;
    target.mRecyclerView = null;
    target.mMoreConditionLookTv = null;

    // The listeners hold the activity, so they are removed before the view references are dropped.
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    view2131296753.setOnClickListener(null);
    view2131296753 = null;
  }
}
