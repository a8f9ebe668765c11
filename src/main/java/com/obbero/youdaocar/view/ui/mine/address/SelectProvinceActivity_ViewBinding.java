/*
 * Wires SelectProvinceActivity's annotated fields and click handler to views in its layout, using
 * ButterKnife's lookup helpers. The constructor finds the title bar, recycler view, index bar and
 * hint text view by id, failing if any is missing or of the wrong type. It then attaches a
 * debounced click listener to the search view that calls onViewClicked. unbind undoes this once:
 * it nulls the fields and removes the listener.
 */
package com.obbero.youdaocar.view.ui.mine.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.common.suspension.IndexBar.widget.IndexBar;

public class SelectProvinceActivity_ViewBinding implements Unbinder{
    private SelectProvinceActivity target;

    /**
     * Kept only so that unbind can remove the click listener it set.
     */
    private View searchView;

    @UiThread
    public SelectProvinceActivity_ViewBinding(SelectProvinceActivity target) {
        // The single-argument form searches the activity window's decor view, so ids anywhere in
        // the content are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectProvinceActivity_ViewBinding(final SelectProvinceActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
        target.mAddressRv = Utils.findRequiredViewAsType(source, R.id.address_rv, "field 'mAddressRv'", RecyclerView.class);
        target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
        target.mSideBarHintTv = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mSideBarHintTv'", TextView.class);
        // The description string is used in the error raised when the view is absent.
        View view = Utils.findRequiredView(source, R.id.search_view, "method 'onViewClicked'");
        searchView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not open the
        // search screen twice.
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
        SelectProvinceActivity target = this.target;
        // A second unbind throws, because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTitleBar = null;
        target.mAddressRv = null;
        target.mIndexBar = null;
        target.mSideBarHintTv = null;
        // Removing the listener drops the view's reference to the activity through the click
        // handler.
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
