/*
 * Fills ProvinceSearchActivity's search view and recycler view fields from the view tree, and sets
 * them back to null on unbind. Without an explicit root, the window's decor view is searched,
 * which works only once the layout is in place. The binding can be undone only once.
 */
package com.obbero.youdaocar.view.ui.mine.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbero.youdaocar.R;
import com.obbero.youdaocar.widgets.SearchView;

public class ProvinceSearchActivity_ViewBinding implements Unbinder {
  private ProvinceSearchActivity target;

  @UiThread
  public ProvinceSearchActivity_ViewBinding(ProvinceSearchActivity target) {
    // Delegates to the two-argument form, with the decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProvinceSearchActivity_ViewBinding(ProvinceSearchActivity target, View source) {
    this.target = target;

    // Both lookups are required: a missing id or a different view class throws, and the field name
    // appears in the message.
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProvinceSearchActivity target = this.target;
    // The target is cleared before the fields, so a repeated call stops at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's fields are null and must not be used.
    target.mSearchView = null;
    target.mRecyclerView = null;
  }
}
