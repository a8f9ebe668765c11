/*
 * Connects a NewCarMarketActivity to its views: the constructor finds the tab strip, pager, title
 * bar and six text views by id and stores each one, cast to its type, in the activity's fields.
 * unbind clears them all. A view that is missing or of the wrong type makes the lookup throw
 * during construction instead of leaving a null field. The target is held until unbind, which can
 * run only once.
 */
package com.obbero.youdaocar.view.ui.choose.choosecar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.flyco.tablayout.SlidingTabLayout;
import com.obbero.youdaocar.R;

public class NewCarMarketActivity_ViewBinding implements Unbinder {
    private NewCarMarketActivity target;

    @UiThread
    public NewCarMarketActivity_ViewBinding(NewCarMarketActivity target) {
        // With no root given, the lookups search the window's decor view, which holds the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewCarMarketActivity_ViewBinding(NewCarMarketActivity target, View source) {
        this.target = target;

        target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mSlidingTab'", SlidingTabLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'vpContent'", ViewPager.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
        target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTv1'", TextView.class);
        target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'mTv2'", TextView.class);
        target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'mTv3'", TextView.class);
        target.mTv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'mTv4'", TextView.class);
        target.mTv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'mTv5'", TextView.class);
        target.mTv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'mTv6'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewCarMarketActivity target = this.target;
        // The first unbind nulls target below, so a repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSlidingTab = null;
        target.vpContent = null;
        target.mTitleBar = null;
        target.mTv1 = null;
        target.mTv2 = null;
        target.mTv3 = null;
        target.mTv4 = null;
        target.mTv5 = null;
        target.mTv6 = null;
    }
}
