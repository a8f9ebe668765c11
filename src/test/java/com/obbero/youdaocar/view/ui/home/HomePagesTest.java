/*
 * Exercises three home tabs besides the feed, each reached through homePage with its index. The
 * quick-reads tab is checked with its calendar marks, month paging, day filtering and entry links.
 * The test-drive reviews are checked with paging, refreshing, their links and the rebinding of a
 * row, and the coupon plaza with its banner, cards, paging and a retry after a failed load. The
 * helpers share one pattern: the server's seed is read or edited with seedRow and serverData
 * before a page loads, and rows are reached through the layout manager after scrolling. Further
 * tests check the web screen opened by a card, a video that keeps playing while the list scrolls,
 * and the main screen after it is recreated.
 */
package com.obbero.youdaocar.view.ui.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseViewHolder;
import com.haibin.calendarview.CalendarView;
import com.obbero.youdaocar.AppTestBase;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.home.youdao.YoudaoEntity;
import com.obbero.youdaocar.server.StubServer;
import com.obbero.youdaocar.view.adapter.home.find.FindAdapter;
import com.obbero.youdaocar.view.adapter.home.youdao.YoudaoAdapter;
import com.obbero.youdaocar.view.ui.MainActivity;
import com.obbero.youdaocar.view.ui.choose.choosecar.vehiclescreening.VehicleScreeningDetailActivity;
import com.obbero.youdaocar.view.ui.home.find.NewDetailActivity;
import com.obbero.youdaocar.view.ui.home.find.NewDetailVideoActivity;
import com.obbero.youdaocar.view.ui.login.ServiceAgreementActivity;
import com.obbero.youdaocar.view.ui.welfare.carcoupon.CarCouponDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jzvd.Jzvd;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab's pages past the feed: quick reads by date, test-drive reviews and the coupon plaza.
 */
public class HomePagesTest extends AppTestBase {
    /** Days ago of the seed's quick reads. */
    private static final int[] QUICK_READ_DAYS = {0, 1, 2, 3, 4, 5, 6, 9};

    /**
     * findViewByPosition returns null for a position that is not laid out, so rows far down the
     * list go through scrollTo first.
     */
    private static View row(RecyclerView list, int position) {
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The page of a pager that is on screen. */
    private static View shownPage(ViewPager pager) {
        // The page whose left edge equals the pager's scroll offset is the one showing. For
        // example, on a 1080-pixel-wide pager at item 1, the scroll offset is 1080 and so is that
        // page's left edge. While the pager is mid-scroll no page matches, and the helper throws.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    /** The server stand-in's row of that table with that id. */
    private static JSONObject seedRow(String table, String id) throws Exception {
        // Returns the seed's own row object, so the tests that edit it before loading a page
        // change what the server answers.
        for (Object row : serverData().getJSONArray(table)) {
            if (id.equals(((JSONObject) row).getString("id"))) {
                return (JSONObject) row;
            }
        }
        throw new AssertionError(id);
    }

    private static View scrollTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return row(list, position);
    }

    /**
     * CalendarView keeps its marked days in a private map, so the map is read through reflection.
     * Its keys are copied into a sorted set that compares directly with quickReadDays.
     */
    @SuppressWarnings("unchecked")
    private static TreeSet<String> markedDays(CalendarView calendar) {
        try {
            Field schemes = CalendarView.class.getDeclaredField("mSchemes");
            schemes.setAccessible(true);
            return new TreeSet<>(((Map<String, ?>) schemes.get(calendar)).keySet());
        } catch (ReflectiveOperationException e) {
            // A renamed or inaccessible field fails the test instead of returning an empty set.
            throw new AssertionError(e);
        }
    }

    /** yyyyMMdd of the seed's quick-read days in the month of the day given. */
    private static TreeSet<String> quickReadDays(LocalDate month) {
        TreeSet<String> days = new TreeSet<>();
        for (int ago : QUICK_READ_DAYS) {
            // Each offset counts back from today. If today is the 3rd of a month, offsets 0 to 2
            // land in this month, and 3, 4, 5, 6 and 9 land in the month before.
            LocalDate day = LocalDate.now().minusDays(ago);
            if (day.getYear() == month.getYear() && day.getMonth() == month.getMonth()) {
                // LocalDate prints yyyy-MM-dd, so removing the dashes gives the yyyyMMdd form used
                // as the calendar's keys.
                days.add(day.toString().replace("-", ""));
            }
        }
        return days;
    }

    /** Taps the day's cell in the month grid that is shown. */
    private static void tapDay(ViewPager monthPager, LocalDate day) {
        View grid = shownPage(monthPager);
        LocalDate first = day.withDayOfMonth(1);
        // getValue runs from Monday = 1 to Sunday = 7, so taking it modulo 7 puts Sunday in column
        // 0, and the grid is assumed to start its weeks on Sunday. For example, in a month that
        // starts on a Wednesday, the 10th falls in cell 3 + 10 − 1 = 12, which is row 1, column 5.
        int cell = first.getDayOfWeek().getValue() % 7 + day.getDayOfMonth() - 1;
        // The tap lands at the centre of the cell, with the grid divided into 7 columns and 6
        // rows. Cell 12 gives x = 5.5 × width / 7 and y = 1.5 × height / 6.
        float x = (cell % 7 + 0.5f) * grid.getWidth() / 7, y = (cell / 7 + 0.5f) * grid.getHeight() / 6;
        long t = SystemClock.uptimeMillis();
        // A down event followed by an up at the same point 50 ms later makes a tap, and idling
        // afterwards lets the day selection and the reload that follows it run.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void quickReadsShowByDayWithMarkedDaysAndATappedDayFiltersTheList() throws Exception {
        // Index 1 of the home pager is the quick-reads page.
        View page = homePage(1);
        MainActivity main = (MainActivity) page.getContext();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        YoudaoAdapter days = (YoudaoAdapter) list.getAdapter();
        CalendarView calendar = page.findViewById(R.id.calendarView);
        // Both the list and the calendar marks have to be filled before anything is compared.
        waitFor(() -> days.getItemCount() > 0 && !markedDays(calendar).isEmpty());
        LocalDate today = LocalDate.now();
        assertEquals(quickReadDays(today), markedDays(calendar));
        // the last 7 days, a page of 10 entries: days 0 to 5
        assertEquals(6, days.getItemCount());
        // Today's group is labelled "今天" rather than with its date, while other groups keep the
        // ISO date.
        assertEquals("今天", text(row(list, 0), R.id.time_tv));
        assertEquals(today.minusDays(1).toString(), days.getData().get(1).getDate());

        // the week row opens into the month with its label and arrows
        assertTrue(calendar.getWeekViewPager().isShown());
        assertFalse(page.findViewById(R.id.now_date_rl).isShown());
        click(page.findViewById(R.id.close_or_open_tv));
        assertTrue(calendar.getMonthViewPager().isShown());
        TextView label = page.findViewById(R.id.now_date_tv);
        // The month label has no zero padding, for example a year followed by "年5月".
        assertEquals(today.getYear() + "年" + today.getMonthValue() + "月", label.getText().toString());
        click(page.findViewById(R.id.date_left_iv));
        LocalDate before = today.minusMonths(1);
        assertEquals(before.getYear() + "年" + before.getMonthValue() + "月", label.getText().toString());
        // Paging to the previous month marks that month's seed days instead of the current
        // month's.
        waitFor(() -> quickReadDays(before).equals(markedDays(calendar)));
        click(page.findViewById(R.id.date_right_iv));
        waitFor(() -> quickReadDays(today).equals(markedDays(calendar)));

        // a tapped day without quick reads: the server's message and the empty page
        LocalDate empty = today.withDayOfMonth(1);
        while (quickReadDays(today).contains(empty.toString().replace("-", ""))) {
            empty = empty.plusDays(1);
        }
        tapDay(calendar.getMonthViewPager(), empty);
        waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(list.isShown());

        // a tapped day: only that day's entries
        tapDay(calendar.getMonthViewPager(), today);
        // Filtering by a day leaves a single group, holding that day's three entries.
        waitFor(() -> days.getItemCount() == 1);
        YoudaoEntity day = days.getData().get(0);
        assertEquals(today.toString(), day.getDate());
        assertEquals(3, day.getFastReadingDtoList().size());
        // Collapsing the calendar brings back the week row, which the following steps rely on.
        click(page.findViewById(R.id.close_or_open_tv));
        assertTrue(calendar.getWeekViewPager().isShown());

        // an entry's related article, car series and coupon open their screens
        View entry = row((RecyclerView) row(list, 0).findViewById(R.id.item_rv), 0);
        assertEquals("奥迪A4L本月优惠3000元", text(entry, R.id.title_tv));
        click(entry.findViewById(R.id.related_articles_tv));
        Intent web = next(main, ServiceAgreementActivity.class);
        assertEquals("相关文章", web.getStringExtra("page_title"));
        assertTrue(web.getStringExtra("web_url").endsWith("/a1.html"));
        // The banner widget's first child is its ViewPager, and the tap goes to the page that is
        // showing.
        click(shownPage((ViewPager) ((ViewGroup) entry.findViewById(R.id.banner)).getChildAt(0)));
        assertEquals("s1", next(main, VehicleScreeningDetailActivity.class).getStringExtra("carSeriesId"));
        click(entry.findViewById(R.id.discount_coupon_ll));
        Intent coupon = next(main, CarCouponDetailActivity.class);
        assertEquals("c1", coupon.getStringExtra("id"));
        // The coupon is opened with both its id and its period id.
        assertEquals("12", coupon.getStringExtra("periodId"));
    }

    @Test
    public void aQuickReadRowBoundAgainShowsWhatTheNewEntryHas() throws Exception {
        // today's second quick read: one screenshot, no picture, related article or series (so no coupon)
        JSONObject bare = seedRow("quickReads", "q2");
        bare.remove("imageUrlList");
        bare.remove("relateArticle");
        bare.put("seriesIds", new JSONArray());
        View page = homePage(1);
        RecyclerView days = page.findViewById(R.id.recycler_view);
        waitFor(() -> days.getChildCount() > 0);
        RecyclerView today = row(days, 0).findViewById(R.id.item_rv);
        RecyclerView.Adapter<BaseViewHolder> entries = today.getAdapter();
        // A single holder is bound to entry 0, then to the bare entry, then to entry 0 again. This
        // checks that binding sets visibility in both directions, so a row reused after a bare
        // entry shows all four parts again.
        BaseViewHolder holder = entries.createViewHolder(today, 0);
        entries.bindViewHolder(holder, 0);
        entries.bindViewHolder(holder, 1);
        assertEquals(View.GONE, holder.getView(R.id.comment_ll2).getVisibility());
        entries.bindViewHolder(holder, 0);
        for (int id : new int[]{R.id.new_iv, R.id.related_articles_tv, R.id.banner, R.id.discount_coupon_ll}) {
            assertEquals(View.VISIBLE, holder.getView(id).getVisibility());
        }
    }

    @Test
    public void testDriveReviewsRefreshPageAndOpenTheirScreens() throws Exception {
        // Emptying a7's pictures happens before the page loads, which is what the rebinding check
        // at the end relies on.
        seedRow("articles", "a7").put("imageUrlList", new JSONArray());
        View page = homePage(2);
        MainActivity main = (MainActivity) page.getContext();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // A negative pull drags up to load the next page, which adds one row to the first ten. A
        // positive pull refreshes the list back to its first page.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        pull(page.findViewById(R.id.spring_view), list, -400);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        pull(page.findViewById(R.id.spring_view), list, -400);
        waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(11, list.getAdapter().getItemCount());
        pull(page.findViewById(R.id.spring_view), list, 400);
        waitFor(() -> list.getAdapter().getItemCount() == 10);

        click(scrollTo(list, 0).findViewById(R.id.item1_ll));
        assertEquals("a1", next(main, NewDetailActivity.class).getStringExtra("id"));
        click(scrollTo(list, 1).findViewById(R.id.item3_ll));
        assertEquals("a3", next(main, NewDetailVideoActivity.class).getStringExtra("id"));
        // The web-link review sits at position 8, so the list is scrolled before its row is taken.
        click(scrollTo(list, 8).findViewById(R.id.item4_ll));
        assertTrue(next(main, ServiceAgreementActivity.class).getStringExtra("web_url").endsWith("/a2.html"));

        // a review without pictures (a7), bound to a row that showed one, shows none
        FindAdapter reviews = (FindAdapter) list.getAdapter();
        // The holder first shows row 0's picture, so the later null drawable proves that binding a
        // picture-less review clears it.
        BaseViewHolder holder = reviews.createViewHolder(list, 0);
        reviews.bindViewHolder(holder, 0);
        ImageView picture = holder.getView(R.id.img1);
        waitFor(() -> picture.getDrawable() != null);
        int bare = 0;
        // The position of a7 is looked up in the adapter data instead of being hard-coded.
        while (!"a7".equals(reviews.getData().get(bare).getId())) {
            bare++;
        }
        reviews.bindViewHolder(holder, bare);
        assertNull(picture.getDrawable());
    }

    @Test
    public void theCouponPlazaShowsItsBannerAndCardsAndACardWithALinkOpensIt() throws Exception {
        View page = homePage(3);
        MainActivity main = (MainActivity) page.getContext();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // the banner and a spacer above six cards
        waitFor(() -> list.getAdapter().getItemCount() == 8);
        // The banner page opens the web screen for its link.
        click(shownPage((ViewPager) ((ViewGroup) row(list, 0).findViewById(R.id.banner)).getChildAt(0)));
        assertTrue(next(main, ServiceAgreementActivity.class).getStringExtra("web_url").endsWith("/a16.html"));

        // Position 2 is the first card, after the banner at 0 and the spacer at 1.
        View card = row(list, 2);
        assertEquals("夏日购车节", text(card, R.id.title_tv));
        assertEquals("999+", text(card, R.id.page_view_tv));
        click(card.findViewById(R.id.base_card));
        Intent web = next(main, ServiceAgreementActivity.class);
        assertEquals("夏日购车节", web.getStringExtra("page_title"));
        assertTrue(web.getStringExtra("web_url").endsWith("/a2.html"));
        // 豪华车限时优惠 has no link
        click(scrollTo(list, 5).findViewById(R.id.base_card));
        // A card without a link starts no screen at all.
        assertNull(shadowOf(main).getNextStartedActivity());

        pull(page.findViewById(R.id.spring_view), list, -400);
        waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        // Asking for another page adds nothing, and the count stays at the banner, the spacer and
        // six cards.
        assertEquals(8, list.getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "h1280dp")
    public void aCouponPlazaPageThatFailedToLoadIsAskedAgainByTheNextPull() throws Exception {
        View page = homePage(3);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 8);
        // With the server stopped, the pull for page 2 fails with the network message.
        StubServer.stop();
        pull(page.findViewById(R.id.spring_view), list, -400);
        waitFor(() -> "网络连接失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        restartServer();
        // twelve cards: the second page holds two
        serverData().getJSONArray("plaza").addAll(new ArrayList<>(serverData().getJSONArray("plaza")));
        // Advancing the main looper's clock by 300 ms runs work posted with delays up to then,
        // before the next pull.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        pull(page.findViewById(R.id.spring_view), list, -400);
        // Ten rows are the banner, the spacer, ten cards from page 1 and two from page 2. That
        // proves the failed page is asked for again and not skipped.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void theWebScreenShowsTheLinkedPageUnderItsOwnTitleAndCloses() throws Exception {
        View page = homePage(3);
        MainActivity main = (MainActivity) page.getContext();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 8);
        click(row(list, 2).findViewById(R.id.base_card));
        ServiceAgreementActivity screen = followTo(main, ServiceAgreementActivity.class);
        ViewGroup bar = screen.findViewById(R.id.title_bar);
        // The bar's second child is its title text, and its first child is a group whose second
        // child is the back button.
        TextView title = (TextView) bar.getChildAt(1);
        assertEquals("夏日购车节", title.getText().toString());
        WebView web = screen.findViewById(R.id.web_view);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url.endsWith("/a2.html"));

        // the page's own title, handed on as the web engine does once it has the page
        String html;
        // The page is fetched from the URL the web view was given, so the title comes from the
        // served HTML.
        try (InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Adding 7 skips the length of the "<title>" tag, leaving only the text between the tags.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, html.substring(html.indexOf("<title>") + 7, html.indexOf("</title>")));
        assertEquals("夏日购车节开启 多款车型最高补贴8000元", title.getText().toString());

        click(((ViewGroup) bar.getChildAt(0)).getChildAt(1));
        assertTrue(screen.isFinishing());
    }

    /** Pulls up for the next page with no server, then again once it is back; waits for the rows. */
    private static void loadMoreAfterANetworkFailure(View page, int rows) throws Exception {
        RecyclerView list = page.findViewById(R.id.recycler_view);
        StubServer.stop();
        // Clearing the toasts means a failure message from an earlier step cannot satisfy the
        // wait.
        ShadowToast.reset();
        pull(page.findViewById(R.id.spring_view), list, -400);
        waitFor(() -> "网络连接失败，请稍后重试".equals(toast()));
        restartServer();
        // from the top, as the first pull came, so that the list settles at its end
        scrollTo(list, 0);
        pull(page.findViewById(R.id.spring_view), list, -400);
        waitFor(() -> list.getAdapter().getItemCount() == rows);
    }

    @Test
    public void quickReadsAndTestDrivesLoadTheNextPageAgainAfterAFailedOne() throws Exception {
        View quickReads = homePage(1);
        waitFor(() -> ((RecyclerView) quickReads.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 6);
        // The quick reads grow from six rows to seven, and the test drives from ten to eleven,
        // once the failed page is loaded.
        loadMoreAfterANetworkFailure(quickReads, 7);
        View testDrives = homePage(2);
        waitFor(() -> ((RecyclerView) testDrives.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 10);
        loadMoreAfterANetworkFailure(testDrives, 11);
    }

    @Test
    public void aPlayingTestDriveVideoPlaysOnWhileTheRowAboveScrollsAway() throws Exception {
        View page = homePage(2);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        scrollTo(list, 0);
        Jzvd player = row(list, 1).findViewById(R.id.video_player);
        // Starting playback raises a dialog, and its positive button has to be pressed before the
        // player becomes the current one.
        click(player.startButton);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertSame(player, Jzvd.CURRENT_JZVD);
        // Scrolling one pixel past row 0's bottom moves that row fully off screen while the video
        // row stays.
        list.scrollBy(0, row(list, 0).getBottom() + 1);
        idle();
        assertTrue(player.isShown());
        assertSame(player, Jzvd.CURRENT_JZVD);
    }

    @Test
    public void aRecreatedMainScreenKeepsItsHomePages() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.recreate();
        idle();
        for (Fragment tab : controller.get().getSupportFragmentManager().getFragments()) {
            if (tab instanceof HomeFragment) {
                // After recreation, each home fragment's pager again holds four page views.
                assertEquals(4, ((ViewGroup) tab.getView().findViewById(R.id.vp_contentFastLib)).getChildCount());
            }
        }
    }
}
