/*
 * Opens a series detail, follows its picture link into BrandImageActivity, and checks the picture
 * grid of each tab and the full-screen viewer that a grid picture opens. The grid helper finds a
 * tab's page by its "type" argument, not by its place in the fragment manager's list, so the check
 * does not depend on the order the pages were added in.
 */
package com.obbero.youdaocar.view.ui.choose.choosecar.vehiclescreening;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obbero.youdaocar.AppTestBase;
import com.obbero.youdaocar.R;

import org.junit.Test;

import static com.obbero.youdaocar.view.ui.choose.choosecar.vehiclescreening.VehicleScreeningDetailActivityTest.openDetail;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * J17a: the pictures of a series, per tab, in the grid and the full-screen viewer.
 */
public class BrandImageActivityTest extends AppTestBase {

    /**
     * Returns the grid of the first fragment whose "type" argument equals the tab index, with 0
     * for the first tab and 1 for the second. The fragment's view must already exist, and when no
     * fragment matches, the AssertionError names the type that was asked for.
     */
    private static ViewGroup grid(BrandImageActivity screen, int type) {
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (page.getArguments().getInt("type") == type) {
                return page.getView().findViewById(R.id.autoGridView);
            }
        }
        throw new AssertionError("no page " + type);
    }

    @Test
    public void eachTabShowsTheSeriesPicturesAndAPictureOpensFullScreen() throws Exception {
        VehicleScreeningDetailActivity detail = openDetail();
        Intent intent = clickAndGetStarted(detail, detail.findViewById(R.id.brand_image_rl));
        assertOpens(BrandImageActivity.class, intent);
        BrandImageActivity screen = start(BrandImageActivity.class, intent);

        ViewGroup outside = grid(screen, 0);
        // The count alone could be met before any picture has loaded, so the wait also needs the
        // third image to have a drawable.
        waitFor(() -> outside.getChildCount() == 3 && ((ImageView) outside.getChildAt(2)).getDrawable() != null);
        // 内饰 shares a picture with 外观, which comes from the image cache at once
        ((ViewPager) screen.findViewById(R.id.vp_contentFastLib)).setCurrentItem(1);
        ViewGroup inside = grid(screen, 1);
        waitFor(() -> inside.getChildCount() == 2);

        // The viewer is reached three parents up from the grid, so adding or removing a wrapper in
        // the page layout breaks this lookup.
        View viewer = ((View) inside.getParent().getParent().getParent()).findViewById(R.id.imageViewer);
        // The second picture is tapped so the viewer has to open at index 1 and not at its first
        // page.
        inside.getChildAt(1).performClick();
        idle();
        assertEquals(View.VISIBLE, viewer.getVisibility());
        ViewPager pages = (ViewPager) ((ViewGroup) viewer).getChildAt(0);
        // The viewer pages through only this tab's two pictures and starts on the one that was
        // tapped.
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());
        assertNotNull(((ImageView) pages.getChildAt(0)).getDrawable());
    }
}
