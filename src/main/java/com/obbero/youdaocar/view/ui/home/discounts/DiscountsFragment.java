/*
 * A home tab that only inflates home_discounts_fragment. initUI adds nothing, so the screen shows
 * whatever that layout holds.
 */
package com.obbero.youdaocar.view.ui.home.discounts;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.obbero.youdaocar.R;
import com.jalravex.common.base.fragment.BaseFragment;
import com.jalravex.common.utils.annotations.ContentView;

/**
 * 优惠券
 */
@ContentView(R.layout.home_discounts_fragment)
public class DiscountsFragment extends BaseFragment{

    /**
     * Attaches an empty arguments Bundle, as the other home tabs do, so getArguments returns a
     * Bundle rather than null.
     */
    public static DiscountsFragment newInstance() {
        Bundle args = new Bundle();
        DiscountsFragment fragment = new DiscountsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initUI(View rootView, @Nullable Bundle savedInstanceState) {
    }
}
