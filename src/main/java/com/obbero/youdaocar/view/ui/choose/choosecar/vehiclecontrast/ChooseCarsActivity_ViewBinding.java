/*
 * Looks up the title bar by ID under a root view and assigns it to ChooseCarsActivity.mTitleBar,
 * failing if the view is missing or of another type. unbind clears that field and may be called
 * only once.
 */
package com.obbero.youdaocar.view.ui.choose.choosecar.vehiclecontrast;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;

/**
 * 绑定
 */
public class ChooseCarsActivity_ViewBinding implements Unbinder {
    private ChooseCarsActivity target;

    @UiThread
    public ChooseCarsActivity_ViewBinding(ChooseCarsActivity target) {
        // The window's decor view serves as the root, so the whole layout is searched.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseCarsActivity_ViewBinding(ChooseCarsActivity target, View source) {
        this.target = target;
        target.mTitleBar = Utils.findRequiredViewAsType(source,R.id.title_bar,"field 'mTitleBar'", TitleBarView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ChooseCarsActivity target = this.target;
        // A null target means unbind already ran, so a repeat call throws.
        if(target==null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTitleBar = null;
    }
}
