/*
 * Connects RechargeCardFragment's two view fields to views under a given root and later clears
 * them. The constructor finds recycler_view and spring_view by id, checks each against its field's
 * type and assigns it. unbind drops the fragment reference first and then nulls both fields, so
 * one instance serves a single bind and unbind cycle.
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

public class RechargeCardFragment_ViewBinding implements Unbinder {
  private RechargeCardFragment target;

  @UiThread
  public RechargeCardFragment_ViewBinding(RechargeCardFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'mSpringView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSpringView = null;
  }
}
