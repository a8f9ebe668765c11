/*
 * Runs the home feed tab and the video screen it opens against the server's seed. Four header
 * rows, a banner, a gap, the menu and a gap, come before the articles, so article rows are
 * addressed as HEADERS plus their index. startMain fills the shared main, page and list fields,
 * and every test calls it, directly or through startFeed, before anything else. Besides the
 * content of the rows, the tests check paging to the end, refreshing, opening screens, the empty
 * layout, a retry after a failed load, and a video that keeps playing while the list scrolls.
 */
package com.obbero.youdaocar.view.ui.home.find;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.obbero.youdaocar.AppTestBase;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.server.StubServer;
import com.obbero.youdaocar.view.ui.MainActivity;
import com.obbero.youdaocar.view.ui.choose.KnowledgeActivity;
import com.obbero.youdaocar.view.ui.choose.choosecar.NewCarMarketActivity;
import com.obbero.youdaocar.view.ui.choose.choosecar.WelfareCashbackActivity;
import com.obbero.youdaocar.view.ui.login.ServiceAgreementActivity;
import com.obbero.youdaocar.view.ui.welfare.consider.ConsiderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;


import cn.jzvd.Jzvd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * 首页 > 发现 (J04) and the videos it plays (J06), on the server stand-in's seed: page 1 holds ten rows, page 2 six.
 */
public class FindFragmentTest extends AppTestBase {
    /** banner, gap, menu, gap */
    private static final int HEADERS = 4;

    /**
     * These fields are null until startMain runs at the start of each test.
     */
    private MainActivity main;
    private View page;
    private RecyclerView list;

    private void startMain() {
        // Index 0 of the home pager is the feed.
        page = homePage(0);
        main = (MainActivity) page.getContext();
        list = page.findViewById(R.id.recycler_view);
    }

    private void startFeed(int rows) throws Exception {
        startMain();
        waitFor(() -> list.getAdapter().getItemCount() == HEADERS + rows);
    }

    /**
     * The row is scrolled into view before its holder is looked up, because a holder only exists
     * for a bound position.
     */
    private View row(int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private ViewPager bannerPages() {
        // The banner widget's first child is its ViewPager.
        return (ViewPager) ((ViewGroup) row(0).findViewById(R.id.banner)).getChildAt(0);
    }

    @Test
    public void theFeedShowsBannerMenuAndMixedRowsAndPagesOnToItsEnd() throws Exception {
        startFeed(10);
        assertEquals(3, bannerPages().getAdapter().getCount());
        View article = row(HEADERS);
        assertEquals("奥迪A4L深度试驾：操控与舒适兼得的中型车", text(article, R.id.title_tv1));
        assertEquals("汽车资讯", text(article, R.id.from_tv1));
        View threePictures = row(HEADERS + 1);
        assertTrue(threePictures.findViewById(R.id.item2_ll).isShown());
        // The three-picture row lists its pictures in a nested list of three items.
        assertEquals(3, ((RecyclerView) threePictures.findViewById(R.id.image_rv)).getAdapter().getItemCount());
        View video = row(HEADERS + 2);
        assertEquals("一分钟看懂比亚迪汉的刀片电池", text(video, R.id.title_tv3));
        // The video row's player is loaded with the seed's video URL.
        assertTrue(((Jzvd) video.findViewById(R.id.video_player)).jzDataSource.getCurrentUrl().toString().endsWith("/video.mp4"));
        assertTrue(row(HEADERS + 4).findViewById(R.id.advertising_iv).isShown());

        pull(page.findViewById(R.id.spring_view), list, -300);
        // Page 2 adds six rows to the first ten, making sixteen below the headers.
        waitFor(() -> list.getAdapter().getItemCount() == HEADERS + 16);
        pull(page.findViewById(R.id.spring_view), list, -300);
        waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(HEADERS + 16, list.getAdapter().getItemCount());
        pull(page.findViewById(R.id.spring_view), list, 300);
        // Refreshing drops back to the first page's ten rows.
        waitFor(() -> list.getAdapter().getItemCount() == HEADERS + 10);
    }

    @Test
    public void rowsBannerAndMenuOpenTheirScreensAndTheVideoScreenPlaysTheRowsVideo() throws Exception {
        startFeed(10);
        Intent intent = clickAndGetStarted(main, row(HEADERS).findViewById(R.id.item1_ll));
        assertOpens(NewDetailActivity.class, intent);
        assertEquals("a1", intent.getStringExtra("id"));
        assertOpens(NewDetailActivity.class, clickAndGetStarted(main, row(HEADERS + 1).findViewById(R.id.item2_ll)));
        intent = clickAndGetStarted(main, row(HEADERS + 4).findViewById(R.id.item4_ll));
        assertOpens(ServiceAgreementActivity.class, intent);
        assertTrue(intent.getStringExtra("web_url").endsWith("/a2.html"));
        ViewPager banner = bannerPages();
        // The tap goes to the banner page at the current item.
        intent = clickAndGetStarted(main, banner.getChildAt(banner.getCurrentItem()));
        assertOpens(ServiceAgreementActivity.class, intent);
        assertTrue(intent.getStringExtra("web_url").endsWith("/a2.html"));
        View menu = row(2);
        // Each menu entry is paired by index with the screen it must open.
        int[] entries = {R.id.home_rank_ll, R.id.home_gift_ll, R.id.home_car_ll, R.id.home_choose_car_ll};
        Class<?>[] screens = {ConsiderActivity.class, WelfareCashbackActivity.class, NewCarMarketActivity.class, KnowledgeActivity.class};
        for (int i = 0; i < 4; i++) {
            assertOpens(screens[i], clickAndGetStarted(main, menu.findViewById(entries[i])));
        }

        intent = clickAndGetStarted(main, row(HEADERS + 2).findViewById(R.id.item3_ll));
        assertOpens(NewDetailVideoActivity.class, intent);
        // The URL is read from the feed's player so the video screen can be shown to play the same
        // one.
        String video = ((Jzvd) row(HEADERS + 2).findViewById(R.id.video_player)).jzDataSource.getCurrentUrl().toString();
        Activity detail = Robolectric.buildActivity(NewDetailVideoActivity.class, intent).setup().get();
        Jzvd player = detail.findViewById(R.id.video_player);
        assertEquals(video, player.jzDataSource.getCurrentUrl().toString());
        // The video screen starts preparing playback as soon as it is set up.
        assertEquals(Jzvd.STATE_PREPARING, player.state);
    }

    @Test
    public void anEmptyFeedShowsTheEmptyLayout() throws Exception {
        serverData().put("articles", new JSONArray());
        startMain();
        // The wait ends once the list is gone from the layout, which happens when the empty feed
        // has been shown.
        waitFor(() -> page.findViewById(R.id.recycler_view) == null);
        // The empty layout is the third child of the refresh container, and its second child
        // carries the message.
        View empty = ((ViewGroup) page.findViewById(R.id.spring_view)).getChildAt(2);
        assertEquals("暂无数据", ((TextView) ((ViewGroup) empty).getChildAt(1)).getText().toString());
    }

    @Test
    public void aLoadMoreWithoutNetworkEndsAndTheNextLoadsThatPage() throws Exception {
        startFeed(10);
        StubServer.stop();
        pull(page.findViewById(R.id.spring_view), list, -300);
        waitFor(() -> "网络连接失败，请稍后重试".equals(toast()));
        restartServer();
        pull(page.findViewById(R.id.spring_view), list, -300);
        // After the failure, the next pull still loads page 2, for sixteen rows, so the failed
        // page is not skipped.
        waitFor(() -> list.getAdapter().getItemCount() == HEADERS + 16);
    }

    @Test
    public void aPlayingVideoPlaysOnWhileOtherRowsScrollAway() throws Exception {
        startFeed(10);
        Jzvd player = row(HEADERS + 2).findViewById(R.id.video_player);
        click(player.startButton);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertSame(player, Jzvd.CURRENT_JZVD);
        // Scrolling just past the first visible child's bottom moves that row fully off screen
        // while the playing row stays.
        list.scrollBy(0, list.getChildAt(0).getBottom() + 1);
        idle();
        assertTrue(player.isShown());
        assertSame(player, Jzvd.CURRENT_JZVD);
    }
}
