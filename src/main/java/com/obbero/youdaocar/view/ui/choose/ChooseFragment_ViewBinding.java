/*
 * Connects a ChooseFragment to its layout. Given the fragment's root view, it stores the tab
 * layout, view pager and address text in the fragment's fields, and sends debounced clicks on the
 * address row to onViewClicked. Each lookup is required, so a missing id or wrong view type fails
 * while binding. unbind() nulls the fields and the click listener, and a repeat call throws
 * IllegalStateException.
 */
package com.obbero.youdaocar.view.ui.choose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obbero.youdaocar.R;

public class ChooseFragment_ViewBinding implements Unbinder {
  private ChooseFragment target;

  private View addressLl;

  /**
   * There is no one-argument form here, so the caller must supply the fragment's inflated root
   * view as source.
   */
  @UiThread
  public ChooseFragment_ViewBinding(final ChooseFragment target, View source) {
    this.target = target;

    View view;
    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mSlidingTab'", SlidingTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'vpContent'", ViewPager.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_ll, "method 'onViewClicked'");
    addressLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTab = null;
    target.vpContent = null;
    target.mAddressTv = null;

    addressLl.setOnClickListener(null);
    addressLl = null;
  }
}
