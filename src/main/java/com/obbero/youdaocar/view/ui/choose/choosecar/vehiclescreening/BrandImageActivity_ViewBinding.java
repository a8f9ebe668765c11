/*
 * Binds BrandImageActivity's tab strip, pager and title bar by id, under the window's decor view
 * or a given root, and clears them in unbind. Binding order does not matter, since each field is
 * looked up on its own. unbind nulls target first, so calling it twice throws instead of clearing
 * again.
 */
package com.obbero.youdaocar.view.ui.choose.choosecar.vehiclescreening;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.flyco.tablayout.SlidingTabLayout;
import com.obbero.youdaocar.R;

public class BrandImageActivity_ViewBinding implements Unbinder {
    private BrandImageActivity target;

    @UiThread
    public BrandImageActivity_ViewBinding(BrandImageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BrandImageActivity_ViewBinding(BrandImageActivity target, View source) {
        this.target = target;

        target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.tabLayout_segment, "field 'mSlidingTab'", SlidingTabLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_contentFastLib, "field 'vpContent'", ViewPager.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BrandImageActivity target = this.target;
        // Fails fast on a repeated unbind instead of silently nulling fields of an activity that
        // is already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSlidingTab = null;
        target.vpContent = null;
        target.mTitleBar = null;


    }
}
