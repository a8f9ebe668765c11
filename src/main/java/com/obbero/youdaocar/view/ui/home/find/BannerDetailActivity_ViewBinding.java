/*
 * Binds the title_bar view of BannerDetailActivity into its mTitleBar field and clears it again in
 * unbind, which throws if it runs twice.
 */
package com.obbero.youdaocar.view.ui.home.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;

public class BannerDetailActivity_ViewBinding implements Unbinder {
  private BannerDetailActivity target;

  @UiThread
  public BannerDetailActivity_ViewBinding(BannerDetailActivity target) {
    // Searches the window's decor view, so the content view must already be set; otherwise
    // title_bar is not found and the lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerDetailActivity_ViewBinding(BannerDetailActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
  }
}
