/*
 * Links NewEnergyFragment to its layout: the constructor finds the three required views and puts
 * them in the fragment's fields, and it routes clicks on the search view to onViewClicked. unbind
 * must be called once, after which the fields and the click listener are cleared.
 */
package com.obbero.youdaocar.view.ui.choose.newenergy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbero.youdaocar.R;
import com.obbero.youdaocar.common.suspension.IndexBar.widget.IndexBar;

public class NewEnergyFragment_ViewBinding implements Unbinder {
  private NewEnergyFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View searchView;

  @UiThread
  public NewEnergyFragment_ViewBinding(final NewEnergyFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout or the view has the wrong type; the
    // description string names the field in that error.
    target.mChooseCarRv = Utils.findRequiredViewAsType(source, R.id.choose_car_rv, "field 'mChooseCarRv'", RecyclerView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
    target.mSideBarHintTv = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mSideBarHintTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_view, "method 'onViewClicked'");
    searchView = view;
    // The debouncing listener ignores a second tap that arrives right after the first, so
    // onViewClicked runs once per quick double tap.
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
    NewEnergyFragment target = this.target;
    // A second unbind call fails here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChooseCarRv = null;
    target.mIndexBar = null;
    target.mSideBarHintTv = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
