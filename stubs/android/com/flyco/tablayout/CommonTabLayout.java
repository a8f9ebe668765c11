// Stand-in for FlycoTabLayout's CommonTabLayout (no android.support build of it is served): icon-over-title tabs that switch fragments.
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {
    private static final int SELECTED_COLOR = 0xFF2D7CF6;
    private static final int UNSELECTED_COLOR = 0xFF999999;
    private ArrayList<CustomTabEntity> mTabs;
    private ArrayList<Fragment> mFragments;
    private FragmentManager mFragmentManager;

    /**
     * The layout attributes are ignored here. Colours, the 11sp title and the 24dp icon are fixed,
     * and no indicator is drawn. FlycoTabLayout reads its tl_ attributes for these instead.
     */
    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * One tab per entry; tab i shows fragments[i] in containerViewId and hides the others. Tab 0 starts selected.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntitys, FragmentActivity fa, int containerViewId, ArrayList<Fragment> fragments) {
        mTabs = tabEntitys;
        mFragments = fragments;
        mFragmentManager = fa.getSupportFragmentManager();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(containerViewId, fragment);
        }
        transaction.commit();
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < tabEntitys.size(); i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            tab.addView(icon, new LayoutParams((int) (24 * density), (int) (24 * density)));
            TextView title = new TextView(getContext());
            title.setText(tabEntitys.get(i).getTabTitle());
            title.setTextSize(11);
            tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        select(0);
    }

    /**
     * This stub has no tab-select listener to call on a tap or on the initial select(0), unlike
     * FlycoTabLayout's OnTabSelectListener.
     */
    private void select(int index) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (int i = 0; i < getChildCount(); i++) {
            boolean selected = i == index;
            LinearLayout tab = (LinearLayout) getChildAt(i);
            CustomTabEntity entity = mTabs.get(i);
            ((ImageView) tab.getChildAt(0)).setImageResource(selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            ((TextView) tab.getChildAt(1)).setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
            if (i < mFragments.size()) {
                if (selected) {
                    transaction.show(mFragments.get(i));
                } else {
                    transaction.hide(mFragments.get(i));
                }
            }
        }
        transaction.commit();
    }
}
