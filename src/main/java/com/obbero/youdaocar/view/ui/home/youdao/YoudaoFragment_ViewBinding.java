/*
 * Connects YoudaoFragment to its layout. The constructor looks up each required view by id, casts
 * it to the type of its field and stores it on the fragment. It gives the search view, the fold
 * toggle and both date arrows click listeners that pass the clicked view to onViewClicked. These
 * four clickable views are kept in fields so unbind can remove their listeners. unbind clears
 * every bound field on the fragment and drops the target, and a second call throws
 * IllegalStateException.
 */
package com.obbero.youdaocar.view.ui.home.youdao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.widgets.SearchView;
import com.jalravex.common.common.springview.widget.SpringView;

public class YoudaoFragment_ViewBinding implements Unbinder {
  private YoudaoFragment target;

  /**
   * The clicked views are held only so that unbind can detach their listeners.
   */
  private View view2131296957;

  private View view2131296484;

  private View view2131296485;

  private View view2131296440;

  @UiThread
  public YoudaoFragment_ViewBinding(final YoudaoFragment target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, fails here, and the quoted field and method names
    // go into the error message.
    view = Utils.findRequiredView(source, R.id.search_view, "field 'mSearchView' and method 'onViewClicked'");
    target.mSearchView = Utils.castView(view, R.id.search_view, "field 'mSearchView'", SearchView.class);
    view2131296957 = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a burst of taps
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mNowDateTv = Utils.findRequiredViewAsType(source, R.id.now_date_tv, "field 'mNowDateTv'", TextView.class);
    target.mNowDateRl = Utils.findRequiredViewAsType(source, R.id.now_date_rl, "field 'mNowDateRl'", RelativeLayout.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'mSpringView'", SpringView.class);
    view = Utils.findRequiredView(source, R.id.close_or_open_tv, "field 'mCloseOrOpenIv' and method 'onViewClicked'");
    target.mCloseOrOpenIv = Utils.castView(view, R.id.close_or_open_tv, "field 'mCloseOrOpenIv'", ImageView.class);
    view2131296440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_left_iv, "method 'onViewClicked'");
    view2131296484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_right_iv, "method 'onViewClicked'");
    view2131296485 = view;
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
    YoudaoFragment target = this.target;
    // Guards against a second unbind, since target is set to null right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;
    target.mCalendarView = null;
    target.mRecyclerView = null;
    target.mNowDateTv = null;
    target.mNowDateRl = null;
    target.mSpringView = null;
    target.mCloseOrOpenIv = null;

    // Removing the listeners releases their references to the fragment.
    view2131296957.setOnClickListener(null);
    view2131296957 = null;
    view2131296440.setOnClickListener(null);
    view2131296440 = null;
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
    view2131296485.setOnClickListener(null);
    view2131296485 = null;
  }
}
