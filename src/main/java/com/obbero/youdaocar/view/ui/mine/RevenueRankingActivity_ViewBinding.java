/*
 * Connects RevenueRankingActivity's annotated fields and its click handler to the views under a
 * root view, and undoes this in unbind. The one-argument constructor uses the activity window's
 * decor view as that root. Every lookup is required, so a missing id or a view of the wrong type
 * fails while the binding is built rather than later. The one clickable view is kept in
 * view2131296859 so unbind can detach its listener.
 */
package com.obbero.youdaocar.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;
import com.jalravex.common.common.springview.widget.SpringView;

public class RevenueRankingActivity_ViewBinding implements Unbinder {
  private RevenueRankingActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on it.
   */
  private View view2131296859;

  @UiThread
  public RevenueRankingActivity_ViewBinding(RevenueRankingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RevenueRankingActivity_ViewBinding(final RevenueRankingActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mHeadImgTv = Utils.findRequiredViewAsType(source, R.id.head_img_tv, "field 'mHeadImgTv'", ImageView.class);
    target.mRankTv = Utils.findRequiredViewAsType(source, R.id.rank_tv, "field 'mRankTv'", TextView.class);
    target.mEarningsTv = Utils.findRequiredViewAsType(source, R.id.earnings_tv, "field 'mEarningsTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'mSpringView'", SpringView.class);
    target.mBottomHintTv = Utils.findRequiredViewAsType(source, R.id.bottom_hint_tv, "field 'mBottomHintTv'", TextView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.promote_ranking_tv, "method 'onViewClicked'");
    view2131296859 = view;
    // DebouncingOnClickListener drops a tap that follows another too closely, so rapid taps reach
    // onViewClicked once.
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
    RevenueRankingActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mHeadImgTv = null;
    target.mRankTv = null;
    target.mEarningsTv = null;
    target.mRecyclerView = null;
    target.mSpringView = null;
    target.mBottomHintTv = null;
    target.mNestedScrollView = null;

    // The listener is removed before the reference is dropped, so the view no longer reaches back
    // to the activity.
    view2131296859.setOnClickListener(null);
    view2131296859 = null;
  }
}
