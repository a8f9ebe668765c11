/*
 * Connects SubsidyPolicyFragment's RecyclerView and SpringView fields to views under a root, and
 * releases them again. The constructor looks up recycler_view and spring_view by id, checks each
 * against its expected class and stores it on the fragment. unbind clears its own target reference
 * before nulling those fields, which makes a second unbind call throw instead of repeating.
 */
package com.obbero.youdaocar.view.ui.choose.newenergy.newknowledge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbero.youdaocar.R;
import com.jalravex.common.common.springview.widget.SpringView;

public class SubsidyPolicyFragment_ViewBinding implements Unbinder {
  private SubsidyPolicyFragment target;

  @UiThread
  public SubsidyPolicyFragment_ViewBinding(SubsidyPolicyFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'mSpringView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubsidyPolicyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSpringView = null;
  }
}
