/*
 * Binds the single title bar of VehicleContrastDetailActivity, found by id under the window's
 * decor view or under a given root, and clears it again in unbind. unbind may run only once.
 */
package com.obbero.youdaocar.view.ui.choose.choosecar.vehiclecontrast;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;

public class VehicleContrastDetailActivity_ViewBinding implements Unbinder {
    private VehicleContrastDetailActivity target;

    @UiThread
    public VehicleContrastDetailActivity_ViewBinding(VehicleContrastDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VehicleContrastDetailActivity_ViewBinding(VehicleContrastDetailActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VehicleContrastDetailActivity target = this.target;
        // A null target means unbind already ran, so a second call fails here before it touches
        // the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;


    }
}
