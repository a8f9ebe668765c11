/*
 * Fills ChooseBrandActivity's title bar, brand list, index bar and hint text fields by looking up
 * their IDs under a root view, and sets them back to null on unbind. findRequiredViewAsType fails
 * when an ID is missing or its view has another type, and the quoted field name labels that
 * failure. Each binding can be unbound only once.
 */
package com.obbero.youdaocar.view.ui.choose.choosecar.vehiclecontrast;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.common.suspension.IndexBar.widget.IndexBar;

/**
 * 绑定
 */
public class ChooseBrandActivity_ViewBinding implements Unbinder {
    private ChooseBrandActivity target;

    @UiThread
    public ChooseBrandActivity_ViewBinding(ChooseBrandActivity target) {
        // Uses the window's decor view as the root, so the lookup covers the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseBrandActivity_ViewBinding(ChooseBrandActivity target, View source) {
        this.target = target;
        target.mTitleBar = Utils.findRequiredViewAsType(source,R.id.title_bar,"field 'mTitleBar'",TitleBarView.class);
        target.mChooseCarRv =Utils.findRequiredViewAsType(source,R.id.address_rv,"field 'mChooseCarRv'",RecyclerView.class);
        target.mIndexBar = Utils.findRequiredViewAsType(source,R.id.indexBar,"field 'mIndexBar'",IndexBar.class);
        target.mSideBarHintTv = Utils.findRequiredViewAsType(source,R.id.tvSideBarHint,"field 'mSideBarHintTv'",TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ChooseBrandActivity target = this.target;
        // target is nulled by the first unbind, so a second call throws instead of passing
        // silently.
        if(target==null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTitleBar = null;
        target.mChooseCarRv=null;
        target.mIndexBar=null;
        target.mSideBarHintTv=null;
    }
}
