package com.obbero.youdaocar.view.ui.mine;

import android.app.Dialog;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obbero.youdaocar.AppTestBase;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.view.ui.MainActivity;
import com.obbero.youdaocar.view.ui.mine.conversion.ConversionDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J38 the revenue ranking, J39 the exchange details and their two tabs, J40 sharing the app.
 */
public class EarningsAndShareTest extends AppTestBase {

    @Test
    public void theRankingShowsMyEarningsAndTheWeeksRanksWithMedalsForTheFirstThree() throws Exception {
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
        for (int i = 0; i < 5; i++) {
            ImageView medal = list.getChildAt(i).findViewById(R.id.ranking_iv);
            assertEquals(i < 3, medal.isShown() && medal.getDrawable() != null);
            assertEquals(i >= 3, list.getChildAt(i).findViewById(R.id.ranking_tv).isShown());
        }
        assertEquals("4", text(list.getChildAt(3), R.id.ranking_tv));
        // a row that showed a medal, bound again to rank 4, shows the number
        RecyclerView.Adapter<BaseViewHolder> ranks = list.getAdapter();
        BaseViewHolder row = ranks.createViewHolder(list, 0);
        ranks.bindViewHolder(row, 0);
        ranks.bindViewHolder(row, 3);
        assertEquals(View.GONE, row.getView(R.id.ranking_iv).getVisibility());
        assertEquals(View.VISIBLE, row.getView(R.id.ranking_tv).getVisibility());

        NestedScrollView scroll = screen.findViewById(R.id.nested_scroll_view);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        pull(screen.findViewById(R.id.spring_view), list, -300);
        waitFor(() -> screen.getString(R.string.no_more_data).equals(toast()));
        assertEquals(5, list.getAdapter().getItemCount());
    }

    @Test
    public void theExchangeDetailsCountBothKindsAndEachTabShowsItsListOrNoData() throws Exception {
        login("13800000002", "abc123");
        MainActivity main = mineTab();
        click(mine(main).findViewById(R.id.conversion_detail_tv));
        ConversionDetailActivity screen = followTo(main, ConversionDetailActivity.class);
        RecyclerView done = screen.findViewById(R.id.has_change_rv);
        waitFor(() -> done.isShown() && done.getChildCount() == 1);
        assertEquals("1", text(screen.findViewById(R.id.title_bar).getRootView(), R.id.conversion_ok_tv));
        assertEquals("0", text(screen.findViewById(R.id.title_bar).getRootView(), R.id.conversion_in_tv));
        assertEquals("购车现金券-第12期", text(done.getChildAt(0), R.id.title_tv));
        assertEquals("6000元", text(done.getChildAt(0), R.id.money_tv));
        assertEquals("兑换成功", text(done.getChildAt(0), R.id.state_tv));

        click(screen, R.id.changing_tv);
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
        assertEquals(share.getWindow().getDecorView().getHeight(), at[1] + cancel.getHeight());
        click(share.findViewById(R.id.wechat_ll));
        idle();
        assertEquals("分享成功", toast());
        assertFalse(share.isShowing());

        click(mine(main).findViewById(R.id.mine_share_rl));
        assertTrue(share.isShowing());
        click(share.findViewById(R.id.cancel_tv));
        assertFalse(share.isShowing());
    }
}
