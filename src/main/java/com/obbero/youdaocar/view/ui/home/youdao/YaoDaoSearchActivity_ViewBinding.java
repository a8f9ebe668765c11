/*
 * Finds the five views of the search screen by id from the given root and stores them in the
 * activity's fields. unbind nulls these fields again and may run only once.
 */
package com.obbero.youdaocar.view.ui.home.youdao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbero.youdaocar.R;
import com.obbero.youdaocar.widgets.SearchView;
import com.jalravex.common.common.springview.widget.SpringView;

public class YaoDaoSearchActivity_ViewBinding implements Unbinder {
  private YaoDaoSearchActivity target;

  @UiThread
  public YaoDaoSearchActivity_ViewBinding(YaoDaoSearchActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YaoDaoSearchActivity_ViewBinding(YaoDaoSearchActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, naming the field in the
    // message.
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchView.class);
    target.mCouponRv = Utils.findRequiredViewAsType(source, R.id.coupon_rv, "field 'mCouponRv'", RecyclerView.class);
    target.mYouDaoRv = Utils.findRequiredViewAsType(source, R.id.new_rv, "field 'mYouDaoRv'", RecyclerView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'mSpringView'", SpringView.class);
    target.mNoDataLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'mNoDataLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YaoDaoSearchActivity target = this.target;
    // target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;
    target.mCouponRv = null;
    target.mYouDaoRv = null;
    target.mSpringView = null;
    target.mNoDataLl = null;
  }
}
