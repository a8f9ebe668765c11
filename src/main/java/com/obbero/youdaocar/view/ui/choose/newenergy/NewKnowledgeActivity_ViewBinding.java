/*
 * Links NewKnowledgeActivity's title bar, tab strip and pager fields to views of its layout, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view, so
 * every view of the activity's window can be found.
 */
package com.obbero.youdaocar.view.ui.choose.newenergy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.flyco.tablayout.SlidingTabLayout;
import com.obbero.youdaocar.R;

public class NewKnowledgeActivity_ViewBinding implements Unbinder {
  private NewKnowledgeActivity target;

  @UiThread
  public NewKnowledgeActivity_ViewBinding(NewKnowledgeActivity target) {
    // Uses the whole window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewKnowledgeActivity_ViewBinding(NewKnowledgeActivity target, View source) {
    this.target = target;

    // Throws if any of these ids is missing or has another view type, so a layout change shows up
    // as soon as the activity binds.
    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mSlidingTab'", SlidingTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'vpContent'", ViewPager.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewKnowledgeActivity target = this.target;
    // Calling unbind twice fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTab = null;
    target.vpContent = null;
    target.mTitleBar = null;
  }
}
