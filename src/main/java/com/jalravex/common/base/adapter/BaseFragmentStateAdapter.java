/*
 * State-saving pager adapter over a caller-supplied fragment list, where position indexes the list
 * and its size is the page count; the list is held as given, not copied.
 */
package com.jalravex.common.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class BaseFragmentStateAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> mFragments;

    public BaseFragmentStateAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
