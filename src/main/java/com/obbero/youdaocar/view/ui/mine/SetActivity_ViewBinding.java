/*
 * Binds SetActivity's title bar, cache row and logout row fields, and routes clicks on five views
 * to its single onViewClicked handler. The clicked view is passed along, so the handler can switch
 * on its id. The cache and logout rows serve as both a field and a click target, so each is found
 * once and then cast; the other three are click-only. Every view that gets a listener is kept in
 * its own field so unbind can detach it.
 */
package com.obbero.youdaocar.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;
import com.jalravex.common.widgets.ClauseView;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  /**
   * One field per clickable view, kept only for unbind.
   */
  private View view2131296282;

  private View view2131296432;

  private View view2131296549;

  private View view2131296719;

  private View view2131297170;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    // Found once as a plain View and then cast, because the same view is both the field and the
    // click source; a view of the wrong type fails at the cast.
    view = Utils.findRequiredView(source, R.id.clear_cache_cv, "field 'mClearCacheCv' and method 'onViewClicked'");
    target.mClearCacheCv = Utils.castView(view, R.id.clear_cache_cv, "field 'mClearCacheCv'", ClauseView.class);
    view2131296432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_ll, "field 'mLogoutLl' and method 'onViewClicked'");
    target.mLogoutLl = Utils.castView(view, R.id.logout_ll, "field 'mLogoutLl'", LinearLayout.class);
    view2131296719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_version_cv, "method 'onViewClicked'");
    view2131297170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exchange_cv, "method 'onViewClicked'");
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us_cv, "method 'onViewClicked'");
    view2131296282 = view;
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
    SetActivity target = this.target;
    // Bindings can be cleared only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mClearCacheCv = null;
    target.mLogoutLl = null;

    // Removes each of the five listeners set in the constructor and drops the view references.
    view2131296432.setOnClickListener(null);
    view2131296432 = null;
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
    view2131297170.setOnClickListener(null);
    view2131297170 = null;
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131296282.setOnClickListener(null);
    view2131296282 = null;
  }
}
