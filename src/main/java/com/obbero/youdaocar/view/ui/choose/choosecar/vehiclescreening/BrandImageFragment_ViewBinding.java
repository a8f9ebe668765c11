/*
 * Binds BrandImageFragment's grid, image viewer, enquiry button and pull-to-refresh container, and
 * clears them in unbind. There is only the two-argument constructor, so the caller passes the
 * fragment's inflated root as the search root. The enquiry view is also kept here, with a
 * debounced listener that calls onViewClicked without arguments.
 */
package com.obbero.youdaocar.view.ui.choose.choosecar.vehiclescreening;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liyi.grid.AutoGridView;
import com.obbero.youdaocar.R;
import com.jalravex.common.common.springview.widget.SpringView;

import indi.liyi.viewer.ImageViewer;

public class BrandImageFragment_ViewBinding implements Unbinder {
    private BrandImageFragment target;

    private View view2131296540;

    @UiThread
    public BrandImageFragment_ViewBinding(final BrandImageFragment target, View source) {
        this.target = target;

        View view;
        target.mAutoGridView = Utils.findRequiredViewAsType(source, R.id.autoGridView, "field 'mAutoGridView'", AutoGridView.class);
        target.mImageViewer = Utils.findRequiredViewAsType(source, R.id.imageViewer, "field 'mImageViewer'", ImageViewer.class);
        view = Utils.findRequiredView(source, R.id.enquiry_price_tv, "field 'mEnquiryPriceTv' and method 'onViewClicked'");
        target.mEnquiryPriceTv = Utils.castView(view, R.id.enquiry_price_tv, "field 'mEnquiryPriceTv'", TextView.class);
        // Keeps the enquiry view so unbind can remove its listener after the fragment's field has
        // been set to null.
        view2131296540 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mSpringView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'mSpringView'", SpringView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BrandImageFragment target = this.target;
        // Nulling target before the fields makes a second unbind throw at once rather than clear
        // bindings again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAutoGridView = null;
        target.mImageViewer = null;
        target.mEnquiryPriceTv = null;
        target.mSpringView = null;

        // Detaching the listener releases the anonymous class that holds the fragment.
        view2131296540.setOnClickListener(null);
        view2131296540 = null;


    }
}
