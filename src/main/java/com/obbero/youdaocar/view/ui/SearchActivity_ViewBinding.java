/*
 * Connects SearchActivity's annotated fields to views in the layout and wires the clear-history
 * view to onViewClicked. The constructor finds every view by id and assigns it to the activity,
 * attaching a listener only to the clear-history view. unbind clears all five fields and that
 * listener, and throws if run a second time.
 */
package com.obbero.youdaocar.view.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbero.youdaocar.R;
import com.obbero.youdaocar.widgets.SearchView;
import com.jalravex.common.widgets.flowlayout.FlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View clearSearchHistoryTvView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mHotFl = Utils.findRequiredViewAsType(source, R.id.hot_search_fl, "field 'mHotFl'", FlowLayout.class);
    target.mHistoryFl = Utils.findRequiredViewAsType(source, R.id.search_history_fl, "field 'mHistoryFl'", FlowLayout.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchView.class);
    // The clear-history view is looked up once, then cast for the field and reused for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.clear_search_history_tv, "field 'mClearSearchHistoryTv' and method 'onViewClicked'");
    target.mClearSearchHistoryTv = Utils.castView(view, R.id.clear_search_history_tv, "field 'mClearSearchHistoryTv'", TextView.class);
    clearSearchHistoryTvView = view;
    // The debouncing listener drops a tap that arrives before the previous tap's posted re-enable
    // has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mNoDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'mNoDataTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHotFl = null;
    target.mHistoryFl = null;
    target.mSearchView = null;
    target.mClearSearchHistoryTv = null;
    target.mNoDataTv = null;

    // Removes the listener so the view no longer holds the listener that references the activity.
    clearSearchHistoryTvView.setOnClickListener(null);
    clearSearchHistoryTvView = null;
  }
}
