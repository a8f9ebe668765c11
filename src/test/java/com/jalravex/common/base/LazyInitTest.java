/*
 * Checks BaseFragment.onLazyInitView through PageFragment, which counts its calls and can add a
 * nested child fragment when its view is built. One test pages through a ViewPager backed by
 * BaseFragmentAdapter; the other adds one tab hidden, then switches tabs with hide and show
 * transactions. After each step idle() drains the main looper, and the counts are compared as
 * strings so a failure shows all three numbers.
 */
package com.jalravex.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.jalravex.common.base.adapter.BaseFragmentAdapter;
import com.jalravex.common.base.fragment.BaseFragment;
import com.jalravex.common.utils.annotations.ContentView;
import com.obbero.youdaocar.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static com.obbero.youdaocar.AppTestBase.idle;
import static org.junit.Assert.assertEquals;

/**
 * onLazyInitView runs once per created view, when that view first shows: in a ViewPager, and in
 * tabs that are added hidden and then shown (with the fragments nested in such a tab).
 */
@RunWith(RobolectricTestRunner.class)
public class LazyInitTest {

    @ContentView(R.layout.fast_layout_spring_recycler_view)
    public static class PageFragment extends BaseFragment {
        /**
         * onLazyInitView calls on this instance.
         */
        int lazyInits;
        /**
         * Optional nested fragment added once this page's view is built.
         */
        BaseFragment child;

        @Override
        public void initUI(View view, @Nullable Bundle savedInstanceState) {
            if (child != null) {
                // Added by tag with no container; commit is asynchronous, so the add runs on a
                // later looper pass.
                getChildFragmentManager().beginTransaction().add(child, "child").commit();
            }
        }

        @Override
        public void onLazyInitView(@Nullable Bundle savedInstanceState) {
            // Runs the base's handling before counting.
            super.onLazyInitView(savedInstanceState);
            lazyInits++;
        }
    }

    private FragmentActivity host;

    @Before
    public void setUp() {
        // A plain host activity brought to resumed.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * A snapshot of each page's count, in argument order.
     */
    private static int[] counts(PageFragment... pages) {
        int[] counts = new int[pages.length];
        for (int i = 0; i < pages.length; i++) {
            counts[i] = pages[i].lazyInits;
        }
        return counts;
    }

    @Test
    public void viewPagerPagesInitWhenFirstShownAndAgainAfterTheirViewIsRebuilt() {
        PageFragment p0 = new PageFragment();
        PageFragment p1 = new PageFragment();
        PageFragment p2 = new PageFragment();
        List<Fragment> pages = Arrays.<Fragment>asList(p0, p1, p2);
        ViewPager pager = new ViewPager(host);
        // Gives the pager an id from the app's resources; the pages are placed under it.
        pager.setId(R.id.vp_contentFastLib);
        host.setContentView(pager);
        pager.setAdapter(new BaseFragmentAdapter(host.getSupportFragmentManager(), pages, Arrays.asList("a", "b", "c")));
        // Lets pending fragment transactions run before counting.
        idle();
        // page 1 is built beside page 0 but not shown yet
        assertEquals(Arrays.toString(new int[]{1, 0, 0}), Arrays.toString(counts(p0, p1, p2)));

        // Page 1 already has a view, so showing it triggers its first lazy init.
        pager.setCurrentItem(1);
        idle();
        assertEquals(Arrays.toString(new int[]{1, 1, 0}), Arrays.toString(counts(p0, p1, p2)));

        // page 0's view is dropped at page 2 and rebuilt on the way back
        pager.setCurrentItem(2);
        idle();
        pager.setCurrentItem(0);
        idle();
        // With the ViewPager's default of one page kept on each side, page 0 loses its view at
        // page 2. It is counted again when rebuilt, giving 2; page 2 was shown once, giving 1.
        assertEquals(Arrays.toString(new int[]{2, 1, 1}), Arrays.toString(counts(p0, p1, p2)));
    }

    @Test
    public void hiddenTabAndItsChildInitWhenTheTabIsShown() {
        PageFragment tab0 = new PageFragment();
        PageFragment tab1 = new PageFragment();
        PageFragment child = new PageFragment();
        tab1.child = child;
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, tab0).add(android.R.id.content, tab1).hide(tab1).commitNow();
        idle();
        // Only the visible tab is counted; the hidden tab and its child stay at 0.
        assertEquals(Arrays.toString(new int[]{1, 0, 0}), Arrays.toString(counts(tab0, tab1, child)));

        host.getSupportFragmentManager().beginTransaction().hide(tab0).show(tab1).commitNow();
        idle();
        // Showing tab1 initialises it and its nested child together.
        assertEquals(Arrays.toString(new int[]{1, 1, 1}), Arrays.toString(counts(tab0, tab1, child)));

        host.getSupportFragmentManager().beginTransaction().hide(tab1).show(tab0).commitNow();
        idle();
        // Switching back changes nothing: tab0 kept its view while hidden, and each view is
        // counted only once.
        assertEquals(Arrays.toString(new int[]{1, 1, 1}), Arrays.toString(counts(tab0, tab1, child)));
    }
}
