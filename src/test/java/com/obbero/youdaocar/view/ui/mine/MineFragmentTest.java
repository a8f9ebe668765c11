/*
 * Checks the mine tab in both login states against the stub backend's figures. Logged out, the tab
 * shows the claim card with the coupon total, and each of six entry points leads to the login
 * screen. Logged in, either before the tab opens or from the tab itself, it shows the user's name,
 * counts and message badge. The login-from-tab test keeps an ActivityController so that it can
 * replay the lifecycle a return from login would trigger.
 */
package com.obbero.youdaocar.view.ui.mine;

import android.view.ViewGroup;

import com.obbero.youdaocar.AppTestBase;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.view.ui.MainActivity;
import com.obbero.youdaocar.view.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The mine tab, logged out and logged in, on the server stand-in.
 */
public class MineFragmentTest extends AppTestBase {

    @Test
    public void loggedOutTheCardShowsTheCouponsStillToClaimAndEachLinkLeadsToLogin() throws Exception {
        MainActivity main = mineTab();
        assertTrue(main.findViewById(R.id.no_login_card).isShown());
        assertFalse(main.findViewById(R.id.login_card).isShown());
        assertFalse(main.findViewById(R.id.user_name_tv).isShown());
        // The coupon total is fetched even when logged out, so it is awaited rather than read at
        // once.
        waitFor(() -> text(main, R.id.cash_coupon_tv).equals("71300"));

        int[] links = {R.id.login_tv, R.id.register_tv, R.id.head_img, R.id.gift_voucher_btn, R.id.mine_msg_rl,
                R.id.mine_collect_rl};
        // Each link has to be visible and lead to LoginActivity; next consumes the started intent,
        // so every pass checks only the intent from its own tap.
        for (int link : links) {
            assertTrue(main.findViewById(link).isShown());
            click(main, link);
            next(main, LoginActivity.class);
        }
    }

    @Test
    public void loggingInFromTheTabShowsThatUsersFigures() throws Exception {
        ActivityController<MainActivity> back = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = back.get();
        // The tab layout's fourth child is the mine tab, reached by tapping because this activity
        // is built directly and not through mineTab.
        click(((ViewGroup) main.findViewById(R.id.tl)).getChildAt(3));
        waitFor(() -> text(main, R.id.cash_coupon_tv).equals("71300"));
        click(main, R.id.login_tv);
        login(followTo(main, LoginActivity.class), "13800000000", "abc123");
        // Replaying pause, stop, restart, start and resume imitates coming back from the login
        // screen; the tab refreshes its figures on that return.
        back.pause().stop().restart().start().resume();
        // The badge and the second coupon figure arrive in separate responses, so both are awaited
        // together before the remaining counts are read.
        waitFor(() -> text(main, R.id.msg_count_tv).equals("3") && text(main, R.id.cash_coupon_tv2).equals("58300"));
        assertEquals("3", text(main, R.id.available_vouchers_tv));
        assertEquals("5500", text(main, R.id.convertible_amount_tv));
        assertEquals("1", text(main, R.id.to_expire_tv));
    }

    @Test
    public void loggedInTheTabShowsTheUserHisCountsAndTheMessageBadge() throws Exception {
        login("13800000000", "abc123");

        MainActivity main = mineTab();
        assertTrue(main.findViewById(R.id.login_card).isShown());
        assertFalse(main.findViewById(R.id.no_login_card).isShown());
        assertEquals("车友8000", text(main, R.id.user_name_tv));
        assertTrue(main.findViewById(R.id.user_name_tv).isShown());
        // counted on the server for the user that the token names
        waitFor(() -> text(main, R.id.msg_count_tv).equals("3"));
        assertEquals("3", text(main, R.id.available_vouchers_tv));
        assertEquals("5500", text(main, R.id.convertible_amount_tv));
        assertEquals("1", text(main, R.id.to_expire_tv));
        waitFor(() -> text(main, R.id.cash_coupon_tv2).equals("58300"));

        click(main, R.id.mine_msg_rl);
        // A logged-in user reaches the message centre instead of the login screen.
        next(main, MessageCenterActivity.class);
    }
}
