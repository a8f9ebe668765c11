/*
 * Attaches VehicleContrastActivity's views to its fields and wires click handling, then undoes all
 * of it in unbind. The one-argument constructor passes the window's decor view as the search root.
 * The two-argument constructor finds each required view by id, casts it and stores it on the
 * target. The two clickable views are also kept in this class so unbind can remove their
 * listeners. unbind works only once; a second call throws because target is already null.
 */
package com.obbero.youdaocar.view.ui.choose.choosecar.vehiclecontrast;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;

public class VehicleContrastActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first thing in unbind; null means the bindings are
     * already gone.
     */
    private VehicleContrastActivity target;

    /**
     * Holds the add_or_clear view so unbind can detach its listener after the activity's field is
     * nulled.
     */
    private View view2131296315;
    private View view2131296462;

    @UiThread
    public VehicleContrastActivity_ViewBinding(VehicleContrastActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VehicleContrastActivity_ViewBinding(final VehicleContrastActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mContentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'mContentLl'", LinearLayout.class);
        // Found as a plain View first so one reference serves both the typed field and the
        // listener registration.
        view = Utils.findRequiredView(source, R.id.add_or_clear, "field 'mAddOrClear' and method 'onViewClicked'");
        target.mAddOrClear = Utils.castView(view, R.id.add_or_clear, "field 'mAddOrClear'", TextView.class);
        view2131296315 = view;
        // Both clickable views send clicks to the same onViewClicked, which receives the clicked
        // view and can tell them apart by it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.contrast_or_delete_tv, "field 'mContrastOrDeleteTv' and method 'onViewClicked'");
        target.mContrastOrDeleteTv = Utils.castView(view, R.id.contrast_or_delete_tv, "field 'mContrastOrDeleteTv'", TextView.class);
        view2131296462 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mContrastOrDeleteSumTv = Utils.findRequiredViewAsType(source, R.id.contrast_or_delete_sum_tv, "field 'mContrastOrDeleteSumTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VehicleContrastActivity target = this.target;
        // Reading target into a local and nulling the field before clearing anything makes a
        // repeated unbind fail here instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mRecyclerView = null;
        target.mContentLl = null;
        target.mAddOrClear = null;
        target.mContrastOrDeleteTv = null;
        target.mContrastOrDeleteSumTv = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer reach it after unbind.
        view2131296315.setOnClickListener(null);
        view2131296315 = null;
        view2131296462.setOnClickListener(null);
        view2131296462 = null;


    }
}
