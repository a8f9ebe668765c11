/*
 * Tests the app's shell: the start route, the guide pages, the overlay, the tabs and Back. It uses
 * the shared start, followTo and idle helpers. The first two tests differ only in the stored
 * "isFirst" value: without it, Welcome leads to the three-page guide, and with "1" it leads
 * straight to the main screen. pressBack sends one Back press. drag makes a 100 px leftward fake
 * drag on a ViewPager and lets it settle.
 */
package com.obbero.youdaocar.view.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jalravex.common.utils.SpUtils;
import com.obbero.youdaocar.AppTestBase;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.view.ui.choose.ChooseFragment;
import com.obbero.youdaocar.view.ui.home.HomeFragment;
import com.obbero.youdaocar.view.ui.login.SplashActivity;
import com.obbero.youdaocar.view.ui.login.WelcomeActivity;
import com.obbero.youdaocar.view.ui.mine.MineFragment;
import com.obbero.youdaocar.view.ui.welfare.WelfareFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's shell: first start and later starts, the first-run overlay, the four tabs and leaving with Back.
 */
public class AppShellTest extends AppTestBase {

    private static void pressBack(Activity activity) {
        // Only the key-down event is sent; the tests expect the activity to react to that alone.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private static void drag(ViewPager pager) {
        // Two 50 px steps to the left make up a drag toward the next page. idle then lets the
        // pager settle and its page-change work run.
        pager.beginFakeDrag();
        pager.fakeDragBy(-50);
        pager.fakeDragBy(-50);
        pager.endFakeDrag();
        idle();
    }

    @Test
    public void firstStartShowsTheThreePageGuideAndADragOnItsLastPageOpensTheMainScreen() {
        WelcomeActivity welcome = start(WelcomeActivity.class, null);
        // Welcome finishes at once and only hands on to the next screen.
        assertTrue(welcome.isFinishing());
        SplashActivity guide = followTo(welcome, SplashActivity.class);
        ViewPager pager = (ViewPager) ((ViewGroup) guide.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());

        // A drag on the first page only turns the page; nothing is started.
        drag(pager);
        assertNull(shadowOf(guide).getNextStartedActivity());
        // The jump to the last page, index 2, has no animation. A drag there stores "isFirst" as
        // "1" and opens the main screen.
        pager.setCurrentItem(2, false);
        drag(pager);

        assertEquals("1", SpUtils.getString(guide, "isFirst", ""));
        assertTrue(guide.isFinishing());
        followTo(guide, MainActivity.class);
        // Exactly one activity is started.
        assertNull(shadowOf(guide).getNextStartedActivity());
    }

    @Test
    public void aLaterStartGoesStraightToTheMainScreen() {
        // Storing the flag first makes this a later start.
        SpUtils.putString(RuntimeEnvironment.getApplication(), "isFirst", "1");
        WelcomeActivity welcome = start(WelcomeActivity.class, null);
        assertTrue(welcome.isFinishing());
        followTo(welcome, MainActivity.class);
    }

    @Test
    public void theFirstRunOverlayStepsThroughItsThreeArrowsAndIsNotShownAgain() {
        MainActivity main = start(MainActivity.class, null);
        View guide = main.findViewById(R.id.guide_rl);
        int[] arrows = {R.id.arrow1_ll, R.id.arrow2_ll, R.id.arrow3_ll};
        // At each step only that step's arrow is shown, and each click on the overlay moves on to
        // the next one. After three clicks the overlay is gone, and a fresh main screen does not
        // show it again, so that choice is stored.
        for (int step = 0; step < 3; step++) {
            for (int i = 0; i < 3; i++) {
                assertEquals(i == step, main.findViewById(arrows[i]).isShown());
            }
            guide.performClick();
            idle();
        }
        assertFalse(guide.isShown());

        assertFalse(start(MainActivity.class, null).findViewById(R.id.guide_rl).isShown());
    }

    @Test
    public void theFourTabsEachShowTheirScreen() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        ViewGroup tabs = main.findViewById(R.id.tl);
        Class<?>[] screens = {HomeFragment.class, ChooseFragment.class, WelfareFragment.class, MineFragment.class};
        for (int tab = 0; tab < 4; tab++) {
            tabs.getChildAt(tab).performClick();
            idle();
            // Every fragment in the frg container must be shown exactly when its class matches the
            // tab just clicked. The order of screens follows the order of the tabs.
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment.getId() == R.id.frg) {
                    assertEquals(fragment.getClass() == screens[tab], fragment.getView().isShown());
                }
            }
        }

        tabs.getChildAt(1).performClick();
        idle();
        ViewPager choosePages = main.findViewById(R.id.view_pager);
        assertEquals("选车", choosePages.getAdapter().getPageTitle(0));
        assertEquals("新能源", choosePages.getAdapter().getPageTitle(1));

        tabs.getChildAt(2).performClick();
        final RecyclerView coupons = main.findViewById(R.id.welfare_container).findViewById(R.id.recycler_view);
        // The coupon rows arrive only after the welfare tab is clicked, so the test waits for them
        // rather than asserting at once.
        waitFor(() -> coupons.getAdapter().getItemCount() > 0);
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesForTheHomeScreen() {
        MainActivity main = start(MainActivity.class, null);
        pressBack(main);
        // 2100 ms is past the 2 s window, so the next press counts as a first press again and
        // starts nothing. The third press falls inside the window and sends the home intent while
        // the activity stays open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        pressBack(main);
        assertNull(shadowOf(main).getNextStartedActivity());

        pressBack(main);
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(main.isFinishing());
        // the window of the last press ends, so no later test starts inside it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
    }
}
