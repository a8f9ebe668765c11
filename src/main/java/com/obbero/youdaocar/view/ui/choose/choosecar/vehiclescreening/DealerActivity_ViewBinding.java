/*
 * Connects DealerActivity to its layout: four views are stored in the activity's fields, and two
 * clickable views pass their taps to onViewClicked, which switches on the view id. The clickable
 * views are kept here so that unbind can detach their listeners as well as null the activity's
 * fields. The one-argument constructor searches from the window's decor view.
 */
package com.obbero.youdaocar.view.ui.choose.choosecar.vehiclescreening;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;
import com.jalravex.common.common.springview.widget.SpringView;

public class DealerActivity_ViewBinding implements Unbinder {
  private DealerActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View addressLlView;

  private View enquiryPriceTvView;

  @UiThread
  public DealerActivity_ViewBinding(DealerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealerActivity_ViewBinding(final DealerActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'mSpringView'", SpringView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
    // view is reused for both clickable lookups. Each listener receives the tapped view as p0, and
    // onViewClicked uses it to pick the branch.
    View view;
    view = Utils.findRequiredView(source, R.id.address_ll, "method 'onViewClicked'");
    addressLlView = view;
    // DebouncingOnClickListener passes a tap on only while no other tap is being handled, so a
    // quick double tap does not open two screens or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enquiry_price_tv, "method 'onViewClicked'");
    enquiryPriceTvView = view;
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
    DealerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mSpringView = null;
    target.mAddressTv = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // cleared activity.
    addressLlView.setOnClickListener(null);
    addressLlView = null;
    enquiryPriceTvView.setOnClickListener(null);
    enquiryPriceTvView = null;
  }
}
