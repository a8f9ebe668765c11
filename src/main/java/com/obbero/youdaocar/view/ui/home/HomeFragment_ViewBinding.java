/*
 * Connects HomeFragment's ViewPager and SlidingTabLayout fields to the views vp_contentFastLib and
 * tabLayout_segment under a root, checking each view's type. unbind later nulls both fields. It
 * drops its own target first, so calling unbind again throws IllegalStateException rather than
 * running twice.
 */
package com.obbero.youdaocar.view.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obbero.youdaocar.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_contentFastLib, "field 'vpContent'", ViewPager.class);
    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.tabLayout_segment, "field 'mSlidingTab'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpContent = null;
    target.mSlidingTab = null;
  }
}
