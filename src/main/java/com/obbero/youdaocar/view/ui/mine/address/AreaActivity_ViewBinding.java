/*
 * Binds AreaActivity's recycler view and title bar fields by looking them up in the view tree, and
 * clears them on unbind. The one-argument constructor uses the window's decor view as the root, so
 * it has to run after the content view is set. unbind works only once.
 */
package com.obbero.youdaocar.view.ui.mine.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;

public class AreaActivity_ViewBinding implements Unbinder {
  private AreaActivity target;

  @UiThread
  public AreaActivity_ViewBinding(AreaActivity target) {
    // The decor view contains the whole window, so every id in the content layout can be reached
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AreaActivity_ViewBinding(AreaActivity target, View source) {
    this.target = target;

    // If a view is missing or has the wrong type, this throws, and the message names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, and any later use of them in the activity fails.
    target.mRecyclerView = null;
    target.mTitleBar = null;
  }
}
