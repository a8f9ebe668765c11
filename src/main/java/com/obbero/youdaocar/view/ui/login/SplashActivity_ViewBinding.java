/*
 * Connects SplashActivity's annotated fields and its click handler to views in its layout, and
 * clears them again. The one-argument constructor looks up views from the window's decor view.
 * Each lookup fails if the banner or the go_home_tv text view is missing or has the wrong type.
 * unbind can run only once, because it clears target first and a second call throws.
 */
package com.obbero.youdaocar.view.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbero.youdaocar.R;
import com.stx.xhb.xbanner.XBanner;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    private View view2131296596;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        this.target = target;

        target.mXBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mXBanner'", XBanner.class);
        View view = Utils.findRequiredView(source, R.id.go_home_tv, "field 'mGoHomeTv' and method 'onViewClicked'");
        target.mGoHomeTv = Utils.castView(view, R.id.go_home_tv, "field 'mGoHomeTv'", TextView.class);
        // Kept here so unbind can remove the click listener after the activity's fields have been
        // cleared.
        view2131296596 = view;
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
        SplashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mXBanner = null;
        target.mGoHomeTv = null;

        view2131296596.setOnClickListener(null);
        view2131296596 = null;
    }
}
