/*
 * Welfare tab that hosts the car coupon list as a child fragment in its container.
 */
package com.obbero.youdaocar.view.ui.welfare;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.obbero.youdaocar.R;
import com.obbero.youdaocar.view.ui.welfare.carcoupon.CarCouponFragment;
import com.jalravex.common.base.fragment.BaseFragment;
import com.jalravex.common.utils.annotations.ContentView;

/**
 * 福利：购车现金券列表
 */
@ContentView(R.layout.welfare_fragment)
public class WelfareFragment extends BaseFragment {

    /**
     * Sets an empty argument bundle, so the fragment always has a non-null one.
     */
    public static WelfareFragment newInstance() {
        Bundle args = new Bundle();
        WelfareFragment fragment = new WelfareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // The list is added only when the container is empty, which keeps a second copy from
        // stacking on top when the child fragment manager restores the first, for example after a
        // configuration change.
        if (getChildFragmentManager().findFragmentById(R.id.welfare_container) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.welfare_container, CarCouponFragment.newInstance())
                    .commit();
        }
    }
}
