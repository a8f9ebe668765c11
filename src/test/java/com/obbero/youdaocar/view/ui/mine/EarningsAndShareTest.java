/*
 * Covers the revenue ranking with its paging and recovery from failed pages, the exchange details
 * with its two tabs, and the app share dialog. Screens are reached from the mine tab of
 * MainActivity through mineTab, mine and followTo, or started directly. The ranking loads in pages
 * that a pull-up adds: the seed's 5 rows fit on one page, and 25 ranked users arrive as 10, 20 and
 * then 25 rows. moreRanks adds rows to the server data, and more asks for the next page.
 */
package com.obbero.youdaocar.view.ui.mine;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalravex.common.helper.utils.AppConfig;
import com.obbero.youdaocar.AppTestBase;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.server.StubServer;
import com.obbero.youdaocar.view.ui.MainActivity;
import com.obbero.youdaocar.view.ui.mine.conversion.ConversionDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J38 the revenue ranking, J39 the exchange details and their two tabs, J40 sharing the app.
 */
public class EarningsAndShareTest extends AppTestBase {

    @Test
    public void theRankingShowsMyEarningsAndTheWeeksRanksWithMedalsForTheFirstThree() throws Exception {
        // This user's own earnings are 5000, and the top row earns 7000元.
        login("13800000000", "abc123");
        MainActivity main = mineTab();
        click(mine(main).findViewById(R.id.revenue_ranking_tv));
        RevenueRankingActivity screen = followTo(main, RevenueRankingActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        idle();
        assertEquals("5000", text(screen, R.id.earnings_tv));
        assertEquals("车友小林", text(list.getChildAt(0), R.id.user_name_tv));
        assertEquals("7000元", text(list.getChildAt(0), R.id.money_tv));
        // Ranks 1 to 3 show a medal image with a drawable, and ranks 4 and 5 show a number
        // instead. Index 3 shows 4, its index plus one.
        for (int i = 0; i < 5; i++) {
            ImageView medal = list.getChildAt(i).findViewById(R.id.ranking_iv);
            assertEquals(i < 3, medal.isShown() && medal.getDrawable() != null);
            assertEquals(i >= 3, list.getChildAt(i).findViewById(R.id.ranking_tv).isShown());
        }
        assertEquals("4", text(list.getChildAt(3), R.id.ranking_tv));
        // a row that showed a medal, bound again to rank 4, shows the number
        RecyclerView.Adapter<BaseViewHolder> ranks = list.getAdapter();
        // A holder bound to rank 1 and then to rank 4 must hide the medal and show the number, so
        // binding has to set both views each time.
        BaseViewHolder row = ranks.createViewHolder(list, 0);
        ranks.bindViewHolder(row, 0);
        ranks.bindViewHolder(row, 3);
        assertEquals(View.GONE, row.getView(R.id.ranking_iv).getVisibility());
        assertEquals(View.VISIBLE, row.getView(R.id.ranking_tv).getVisibility());

        NestedScrollView scroll = screen.findViewById(R.id.nested_scroll_view);
        // Scrolling to the content's end lets the upward pull of 300 reach the footer. With 5 rows
        // in all, the pull toasts that there is no more data and adds nothing.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        pull(screen.findViewById(R.id.spring_view), list, -300);
        waitFor(() -> screen.getString(R.string.no_more_data).equals(toast()));
        assertEquals(5, list.getAdapter().getItemCount());
    }

    /** Twenty more users ranked this week, past the five of the seed. */
    private static void moreRanks() throws Exception {
        // Each clone of user 1 and of claim 4 is a separate object, so changing its ids leaves the
        // seed entries alone. The ids run x0 to x19, and each claim points at its own user.
        JSONArray users = serverData().getJSONArray("users"), claims = serverData().getJSONArray("userCoupons");
        for (int i = 0; i < 20; i++) {
            users.add(((JSONObject) users.getJSONObject(1).clone()).fluentPut("id", "x" + i));
            claims.add(((JSONObject) claims.getJSONObject(4).clone()).fluentPut("id", "xc" + i).fluentPut("userId", "x" + i));
        }
    }

    /** Scrolls the ranking to its end and pulls up for the next page, once the last pull has settled. */
    private static void more(RevenueRankingActivity screen) {
        // The second of idle time lets the previous pull spring back before the next one starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        NestedScrollView scroll = screen.findViewById(R.id.nested_scroll_view);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        pull(screen.findViewById(R.id.spring_view), screen.findViewById(R.id.recycler_view), -300);
    }

    @Test
    public void aPageOfTheRankingThatFailsComesOnTheNextPull() throws Exception {
        login("13800000000", "abc123");
        moreRanks();
        RevenueRankingActivity screen = start(RevenueRankingActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // the spring view's footer, put in front of its other children
        View footer = ((ViewGroup) screen.findViewById(R.id.spring_view)).getChildAt(0);
        // The first page holds 10 of the 25 ranked users.
        waitFor(() -> list.getAdapter().getItemCount() == 10);

        // a business error shows nothing, but the footer goes and the next pull asks that page again
        String token = AppConfig.getAuthorization();
        // A token the server rejects gives a business error rather than a network error.
        AppConfig.setAuthorization("Bearer gone");
        more(screen);
        assertTrue(footer.isShown());
        // The footer hides on a delay, so each poll advances the main looper by 100 ms.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !footer.isShown();
        });
        AppConfig.setAuthorization(token);
        more(screen);
        // Reaching 20 rows, not 15, shows that the failed second page was asked for again instead
        // of being skipped.
        waitFor(() -> list.getAdapter().getItemCount() == 20);

        // no network, then the same pull again
        StubServer.stop();
        more(screen);
        waitFor(() -> screen.getString(R.string.fast_network_error).equals(toast()));
        restartServer();
        login("13800000000", "abc123");
        moreRanks();
        more(screen);
        // The last pull brings the remaining 5 rows, for 25.
        waitFor(() -> list.getAdapter().getItemCount() == 25);
    }

    @Test
    public void theExchangeDetailsCountBothKindsAndEachTabShowsItsListOrNoData() throws Exception {
        login("13800000002", "abc123");
        MainActivity main = mineTab();
        click(mine(main).findViewById(R.id.conversion_detail_tv));
        ConversionDetailActivity screen = followTo(main, ConversionDetailActivity.class);
        RecyclerView done = screen.findViewById(R.id.has_change_rv);
        // This user has one finished exchange and none in progress.
        waitFor(() -> done.isShown() && done.getChildCount() == 1);
        // The two counters are looked up from the window's root view.
        assertEquals("1", text(screen.findViewById(R.id.title_bar).getRootView(), R.id.conversion_ok_tv));
        assertEquals("0", text(screen.findViewById(R.id.title_bar).getRootView(), R.id.conversion_in_tv));
        assertEquals("购车现金券-第12期", text(done.getChildAt(0), R.id.title_tv));
        assertEquals("6000元", text(done.getChildAt(0), R.id.money_tv));
        assertEquals("兑换成功", text(done.getChildAt(0), R.id.state_tv));

        click(screen, R.id.changing_tv);
        // The in-progress tab has no rows, so it shows the no-data panel and hides the list.
        // Switching back reverses both.
        assertTrue(screen.findViewById(R.id.no_data_ll).isShown());
        assertFalse(done.isShown());
        click(screen, R.id.has_change_tv);
        assertTrue(done.isShown());
        assertFalse(screen.findViewById(R.id.no_data_ll).isShown());
    }

    @Test
    public void sharingTheAppThroughAPlatformToastsAndClosesTheDialog() {
        MainActivity main = mineTab();
        click(mine(main).findViewById(R.id.mine_share_rl));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        // the panel sits at the bottom of the whole-screen window
        View cancel = share.findViewById(R.id.cancel_tv);
        int[] at = new int[2];
        cancel.getLocationInWindow(at);
        // The cancel button's bottom edge equals the decor view's height.
        assertEquals(share.getWindow().getDecorView().getHeight(), at[1] + cancel.getHeight());
        click(share.findViewById(R.id.wechat_ll));
        idle();
        // Choosing a platform toasts and dismisses the dialog.
        assertEquals("分享成功", toast());
        assertFalse(share.isShowing());

        click(mine(main).findViewById(R.id.mine_share_rl));
        // The second tap shows the same Dialog object again, and cancel_tv dismisses it.
        assertTrue(share.isShowing());
        click(share.findViewById(R.id.cancel_tv));
        assertFalse(share.isShowing());
    }
}
