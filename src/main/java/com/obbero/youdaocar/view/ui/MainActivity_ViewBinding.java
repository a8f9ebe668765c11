/*
 * Connects MainActivity's annotated fields and its guide click handler to views in the layout. The
 * constructor looks up each view by id, stores it in the activity's field and gives the guide
 * overlay a listener that calls onViewClicked. unbind reverses this by clearing the fields and the
 * listener, and may be called only once.
 */
package com.obbero.youdaocar.view.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.obbero.youdaocar.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View guideRlView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or of another type; the quoted text names the field in that
    // error.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'mTabLayout'", CommonTabLayout.class);
    target.mArrow1Ll = Utils.findRequiredViewAsType(source, R.id.arrow1_ll, "field 'mArrow1Ll'", LinearLayout.class);
    target.mArrow2Ll = Utils.findRequiredViewAsType(source, R.id.arrow2_ll, "field 'mArrow2Ll'", LinearLayout.class);
    target.mArrow3Ll = Utils.findRequiredViewAsType(source, R.id.arrow3_ll, "field 'mArrow3Ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.guide_rl, "field 'mGuideRl' and method 'onViewClicked'");
    target.mGuideRl = Utils.castView(view, R.id.guide_rl, "field 'mGuideRl'", RelativeLayout.class);
    // Kept so unbind can remove the click listener.
    guideRlView = view;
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
    MainActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mArrow1Ll = null;
    target.mArrow2Ll = null;
    target.mArrow3Ll = null;
    target.mGuideRl = null;

    guideRlView.setOnClickListener(null);
    guideRlView = null;
  }
}
