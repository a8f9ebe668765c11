/*
 * Binds ConsiderActivity's pager, tab strip and title bar fields by id, and attaches a click
 * listener to each of the four row views ll0 to ll3. Each listener forwards the clicked view to
 * onViewClicked, which tells the rows apart by their id. The row views are kept in fields so that
 * unbind can detach their listeners and clear every reference it set.
 */
package com.obbero.youdaocar.view.ui.welfare.consider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.flyco.tablayout.SlidingTabLayout;
import com.obbero.youdaocar.R;

public class ConsiderActivity_ViewBinding implements Unbinder {
  private ConsiderActivity target;

  private View view2131296694;

  private View view2131296695;

  private View view2131296696;

  private View view2131296697;

  @UiThread
  public ConsiderActivity_ViewBinding(ConsiderActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsiderActivity_ViewBinding(final ConsiderActivity target, View source) {
    this.target = target;

    View view;
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_contentFastLib, "field 'vpContent'", ViewPager.class);
    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.tabLayout_segment, "field 'mSlidingTab'", SlidingTabLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    // The description string only appears in the error thrown when the row is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.ll0, "method 'onViewClicked'");
    view2131296694 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's handling
    // has finished on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll1, "method 'onViewClicked'");
    view2131296695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll2, "method 'onViewClicked'");
    view2131296696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll3, "method 'onViewClicked'");
    view2131296697 = view;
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
    ConsiderActivity target = this.target;
    // A second unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpContent = null;
    target.mSlidingTab = null;
    target.mTitleBar = null;

    // Each anonymous listener holds the activity target, so the listeners are removed to drop
    // those references.
    view2131296694.setOnClickListener(null);
    view2131296694 = null;
    view2131296695.setOnClickListener(null);
    view2131296695 = null;
    view2131296696.setOnClickListener(null);
    view2131296696 = null;
    view2131296697.setOnClickListener(null);
    view2131296697 = null;
  }
}
