/*
 * Connects a ChooseCarFragment to its layout: the constructor finds the list, index bar and
 * side-bar hint views by id and stores them in the fragment's fields, and it sends clicks on the
 * search view to onViewClicked. unbind reverses both steps and may run only once.
 */
package com.obbero.youdaocar.view.ui.choose.choosecar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbero.youdaocar.R;
import com.obbero.youdaocar.common.suspension.IndexBar.widget.IndexBar;

public class ChooseCarFragment_ViewBinding implements Unbinder {
    private ChooseCarFragment target;

    private View searchView;

    @UiThread
    public ChooseCarFragment_ViewBinding(final ChooseCarFragment target, View source) {
        this.target = target;

        target.mChooseCarRv = Utils.findRequiredViewAsType(source, R.id.choose_car_rv, "field 'mChooseCarRv'", RecyclerView.class);
        target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
        target.mSideBarHintTv = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mSideBarHintTv'", TextView.class);

        // Kept in a field rather than a local so that unbind can detach this listener later.
        searchView = Utils.findRequiredView(source, R.id.search_view, "method 'onViewClicked'");
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseCarFragment target = this.target;
        // The first unbind nulls target, so a second call ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mChooseCarRv = null;
        target.mIndexBar = null;
        target.mSideBarHintTv = null;

        searchView.setOnClickListener(null);
        searchView = null;
    }
}
