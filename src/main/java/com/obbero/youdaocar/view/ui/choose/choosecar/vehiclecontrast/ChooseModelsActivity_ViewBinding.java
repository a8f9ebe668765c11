/*
 * Binds ChooseModelsActivity's title bar and its two RecyclerViews by ID under a root view,
 * failing if any view is missing or of another type. unbind sets all three fields back to null. A
 * binding can be cleared only once.
 */
package com.obbero.youdaocar.view.ui.choose.choosecar.vehiclecontrast;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;

public class ChooseModelsActivity_ViewBinding implements Unbinder {
    private ChooseModelsActivity target;

    @UiThread
    public ChooseModelsActivity_ViewBinding(ChooseModelsActivity target) {
        // Searches the activity's decor view so that all three IDs can be found.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseModelsActivity_ViewBinding(ChooseModelsActivity target, View source) {
        this.target = target;
        target.mTitleBar = Utils.findRequiredViewAsType(source,R.id.title_bar,"field 'mTitleBar'", TitleBarView.class);
        target.mTitleRv = Utils.findRequiredViewAsType(source, R.id.title_rv, "field 'mTitleRv'", RecyclerView.class);
        target.mContentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'mContentRv'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ChooseModelsActivity target = this.target;
        // target becomes null after the first unbind, so a second call throws an
        // IllegalStateException.
        if(target==null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is dropped before the fields are cleared, so a later unbind sees null and fails.
        this.target = null;
        target.mTitleBar = null;
        target.mTitleRv = null;
        target.mContentRv = null;
    }
}
