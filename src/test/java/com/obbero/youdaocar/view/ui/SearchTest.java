/*
 * Tests searching through the shared helpers, against a StubServer whose replies the assertions
 * rely on. For articles, the hot words are eight starting with 奥迪A4L; 奥迪 finds three coupons and
 * three articles, and 火星车 finds nothing. searchFromHomePage opens the search screen from a home
 * page. search types words into any screen's search box and fires the search key. row and count
 * read one RecyclerView by id. The tests cover the search history and how long it lasts, both
 * result screens, and how the screens behave once StubServer.stop has cut the replies.
 */
package com.obbero.youdaocar.view.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.obbero.youdaocar.AppTestBase;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.server.StubServer;
import com.obbero.youdaocar.view.ui.home.find.FindSearchActivity;
import com.obbero.youdaocar.view.ui.home.find.NewDetailActivity;
import com.obbero.youdaocar.view.ui.home.find.NewDetailVideoActivity;
import com.obbero.youdaocar.view.ui.home.youdao.YaoDaoSearchActivity;
import com.obbero.youdaocar.view.ui.welfare.carcoupon.CarCouponDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Searching from the home pages: the search screen with hot words and history, and the two result screens.
 */
public class SearchTest extends AppTestBase {

    /** Taps the search box of the home page at that index and follows it to the search screen. */
    private static SearchActivity searchFromHomePage(int index) {
        // Page 2 leads to the article search and page 1 to the quick-read search. The page's
        // context is cast to MainActivity, so the page must belong to it.
        View page = homePage(index);
        click(page.findViewById(R.id.search_view));
        return followTo((MainActivity) page.getContext(), SearchActivity.class);
    }

    /** Types the words in the screen's search box and presses the keyboard's search key. */
    private static void search(Activity activity, String words) {
        // The box is taken as the first child of the search_view group. The search screen and both
        // result screens share this id, so search works on all three.
        EditText box = (EditText) ((ViewGroup) activity.findViewById(R.id.search_view)).getChildAt(0);
        box.setText(words);
        // onEditorAction with the search action runs the box's editor-action handling as the
        // keyboard key would, and idle lets the resulting work finish.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    private static View row(Activity activity, int list, int position) {
        // findViewByPosition only returns rows that are laid out; a row off screen gives null.
        return ((RecyclerView) activity.findViewById(list)).getLayoutManager().findViewByPosition(position);
    }

    private static int count(Activity activity, int list) {
        return ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount();
    }

    @Test
    public void searchingArticlesKeepsHistoryAndShowsCouponsAndArticles() throws Exception {
        SearchActivity search = searchFromHomePage(2);
        waitFor(() -> texts(search.findViewById(R.id.hot_search_fl), R.id.tv).size() == 8);
        assertEquals("奥迪A4L", texts(search.findViewById(R.id.hot_search_fl), R.id.tv).get(0));
        assertTrue(search.findViewById(R.id.no_data_tv).isShown());

        // A lone space counts as empty: a toast appears and nothing is started.
        search(search, " ");
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());

        search(search, "奥迪");
        Intent results = next(search, FindSearchActivity.class);
        assertEquals("奥迪", results.getStringExtra("searchContent"));
        // Tapping the second hot word, SUV, searches for it.
        click(((ViewGroup) search.findViewById(R.id.hot_search_fl)).getChildAt(1));
        assertEquals("SUV", next(search, FindSearchActivity.class).getStringExtra("searchContent"));
        // The history now reads SUV, 奥迪 with the newest first, so child 1 is 奥迪.
        click(((ViewGroup) search.findViewById(R.id.search_history_fl)).getChildAt(1));
        assertEquals("奥迪", next(search, FindSearchActivity.class).getStringExtra("searchContent"));
        // Searching 奥迪 again moved it to the front without adding it twice.
        assertEquals(Arrays.asList("奥迪", "SUV"), texts(search.findViewById(R.id.search_history_fl), R.id.tv));
        assertFalse(search.findViewById(R.id.no_data_tv).isShown());

        // the history is kept for the next search screen, until it is cleared
        SearchActivity again = start(SearchActivity.class, new Intent().putExtra("searchType", 1));
        waitFor(() -> texts(again.findViewById(R.id.search_history_fl), R.id.tv).size() == 2);
        click(again.findViewById(R.id.clear_search_history_tv));
        assertTrue(texts(again.findViewById(R.id.search_history_fl), R.id.tv).isEmpty());
        assertTrue(again.findViewById(R.id.no_data_tv).isShown());
        SearchActivity cleared = start(SearchActivity.class, new Intent().putExtra("searchType", 1));
        waitFor(() -> texts(cleared.findViewById(R.id.hot_search_fl), R.id.tv).size() == 8);
        assertTrue(texts(cleared.findViewById(R.id.search_history_fl), R.id.tv).isEmpty());

        // The result intent taken from the first search above still carries 奥迪.
        FindSearchActivity found = start(FindSearchActivity.class, results);
        waitFor(() -> count(found, R.id.coupon_rv) == 3 && count(found, R.id.new_rv) == 3);
        assertFalse(found.findViewById(R.id.no_data_ll).isShown());
        click(row(found, R.id.coupon_rv, 0).findViewById(R.id.base_ll));
        Intent coupon = next(found, CarCouponDetailActivity.class);
        assertEquals("c1", coupon.getStringExtra("id"));
        assertEquals("12", coupon.getStringExtra("periodId"));
        // The tapped part decides the target: row 0 opens the article screen, while row 1's
        // item3_ll opens the video screen.
        click(row(found, R.id.new_rv, 0).findViewById(R.id.item1_ll));
        assertEquals("奥迪A4L深度试驾：操控与舒适兼得的中型车", next(found, NewDetailActivity.class).getStringExtra("title"));
        click(row(found, R.id.new_rv, 1).findViewById(R.id.item3_ll));
        assertEquals("a8", next(found, NewDetailVideoActivity.class).getStringExtra("id"));

        // a search from the top bar that finds nothing: the no-data panel in place of the earlier results
        search(found, "火星车");
        waitFor(() -> found.findViewById(R.id.no_data_ll).isShown());
        assertEquals(0, count(found, R.id.coupon_rv) + count(found, R.id.new_rv));
        search(found, "奥迪");
        waitFor(() -> count(found, R.id.new_rv) == 3);
        assertFalse(found.findViewById(R.id.no_data_ll).isShown());
    }

    @Test
    public void searchingQuickReadsShowsTheirDaysOrTheCouponsAsTheReplyDecides() throws Exception {
        SearchActivity search = searchFromHomePage(1);
        waitFor(() -> texts(search.findViewById(R.id.hot_search_fl), R.id.tv).size() == 8);
        // Searching 领券 on the quick-read screen opens YaoDaoSearchActivity.
        search(search, "领券");
        YaoDaoSearchActivity found = followTo(search, YaoDaoSearchActivity.class);
        // no coupon for these words: the quick reads that name them, by day
        waitFor(() -> count(found, R.id.new_rv) == 2);
        assertFalse(found.findViewById(R.id.coupon_rv).isShown());
        assertFalse(found.findViewById(R.id.no_data_ll).isShown());
        View today = row(found, R.id.new_rv, 0);
        assertEquals("今天", text(today, R.id.time_tv));
        // Each day row holds its own inner list; today's has two entries.
        assertEquals(2, ((RecyclerView) today.findViewById(R.id.item_rv)).getAdapter().getItemCount());

        // a second search from the results: its coupons in place of the last search's days
        search(found, "奥迪");
        waitFor(() -> found.findViewById(R.id.coupon_rv).isShown());
        assertEquals(3, count(found, R.id.coupon_rv));
        // The coupons replace the days, so the day list is left empty.
        assertEquals(0, count(found, R.id.new_rv));
        click(row(found, R.id.coupon_rv, 0).findViewById(R.id.base_ll));
        assertEquals("c1", next(found, CarCouponDetailActivity.class).getStringExtra("id"));

        search(found, "领券");
        waitFor(() -> count(found, R.id.new_rv) == 2 && !found.findViewById(R.id.coupon_rv).isShown());
        search(found, "火星车");
        waitFor(() -> found.findViewById(R.id.no_data_ll).isShown());
        assertFalse(found.findViewById(R.id.coupon_rv).isShown());
        assertEquals(0, count(found, R.id.new_rv));
    }

    @Test
    public void aSearchWhileTheHotWordsFailAddsToTheSavedHistory() {
        // 奥迪 is saved while the server answers; SUV is then searched after StubServer.stop. It
        // still goes to the front of the history, and a third screen reads the same order, so the
        // history is stored and not only shown.
        search(start(SearchActivity.class, new Intent().putExtra("searchType", 1)), "奥迪");
        StubServer.stop();
        SearchActivity offline = start(SearchActivity.class, new Intent().putExtra("searchType", 1));
        search(offline, "SUV");
        assertEquals(Arrays.asList("SUV", "奥迪"), texts(offline.findViewById(R.id.search_history_fl), R.id.tv));
        SearchActivity again = start(SearchActivity.class, new Intent().putExtra("searchType", 1));
        assertEquals(Arrays.asList("SUV", "奥迪"), texts(again.findViewById(R.id.search_history_fl), R.id.tv));
    }

    @Test
    public void aFailedRefreshOrNextPageOfTheResultsEnds() throws Exception {
        FindSearchActivity articles = start(FindSearchActivity.class, new Intent().putExtra("searchContent", "奥迪"));
        waitFor(() -> count(articles, R.id.new_rv) == 3);
        StubServer.stop();
        ViewGroup spring = articles.findViewById(R.id.spring_view);
        // The 300 px pull goes downward on the coupon list to refresh. The spring view's first
        // child shows during the refresh and is hidden again once the failure toast appears.
        pull(spring, articles.findViewById(R.id.coupon_rv), 300);
        assertTrue(spring.getChildAt(0).isShown());
        waitFor(() -> "网络连接失败，请稍后重试".equals(toast()));
        assertFalse(spring.getChildAt(0).isShown());

        // quick reads: the page that failed is the one the next pull asks for
        restartServer();
        YaoDaoSearchActivity quickReads = start(YaoDaoSearchActivity.class, new Intent().putExtra("searchContent", "元"));
        // The first page holds six rows; after the failed next page and a retry there are eight.
        waitFor(() -> count(quickReads, R.id.new_rv) == 6);
        StubServer.stop();
        // The toast is reset so that the earlier failure toast cannot satisfy the wait below.
        ShadowToast.reset();
        pullForNextPage(quickReads);
        waitFor(() -> "网络连接失败，请稍后重试".equals(toast()));
        restartServer();
        pullForNextPage(quickReads);
        waitFor(() -> count(quickReads, R.id.new_rv) == 8);
    }

    private static void pullForNextPage(Activity activity) {
        // The test takes the spring view's third child as its scroll view.
        NestedScrollView scroll = (NestedScrollView) ((ViewGroup) activity.findViewById(R.id.spring_view)).getChildAt(2);
        // the spring view's last animation ends and rows grow as their pictures arrive: let the scroll view
        // settle at its end before the gesture
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The first round always scrolls, even when no scrolling is possible. Later rounds repeat
        // while rows that grew still leave room below, for at most 50 frames of 16 ms.
        for (int i = 0; i < 50 && (i == 0 || scroll.canScrollVertically(1)); i++) {
            scroll.scrollTo(0, scroll.getChildAt(0).getHeight() - scroll.getHeight());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        // A negative distance pulls upward at the bottom of the list, which asks for the next
        // page.
        pull(activity.findViewById(R.id.spring_view), activity.findViewById(R.id.new_rv), -400);
    }
}
