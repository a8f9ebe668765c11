/*
 * Robolectric tests that open each entry of the choose tab's menu from MainActivity and check the
 * screen it starts against the served data. The screens are the sales ranking, with its badges and
 * per-type pages, the new-car pages by month, with date groups, a notice dialog and a refresh, and
 * the buying-knowledge web page. Each test reaches its screen through fromChooseMenu. Lists fill
 * asynchronously, so assertions wait for rows first. Pager pages are found among the fragment
 * manager's fragments by their arguments rather than by position.
 */
package com.obbero.youdaocar.view.ui.choose;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalravex.common.helper.utils.AppConfig;
import com.obbero.youdaocar.AppTestBase;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.view.adapter.choose.choosecar.NewCarMarketAdapter;
import com.obbero.youdaocar.view.ui.MainActivity;
import com.obbero.youdaocar.view.ui.choose.choosecar.NewCarMarketActivity;
import com.obbero.youdaocar.view.ui.choose.choosecar.NewCarMarketFragment;
import com.obbero.youdaocar.view.ui.welfare.consider.AllConsiderFragment;
import com.obbero.youdaocar.view.ui.welfare.consider.ConsiderActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The car research screens of the choose tab's menu: sales ranking (J18), new cars (J19), buying knowledge (J20).
 */
@Config(qualifiers = "h1280dp")
public class CarResearchTest extends AppTestBase {

    /** Opens the choose tab and taps its menu entry, following to the screen it starts. */
    private static <T extends Activity> T fromChooseMenu(int entry, Class<T> cls) {
        // Tab index 1 is the choose tab, whose menu holds the entry views that the tests pass in.
        MainActivity main = mainOnTab(1);
        main.findViewById(entry).performClick();
        // The class parameter returns the started screen typed as the caller's activity, so tests
        // need no cast.
        return followTo(main, cls);
    }

    @Test
    public void theSalesRankingShowsMedalsForTheTopThreeAndEachTypeItsOwnCars() throws Exception {
        ConsiderActivity ranking = fromChooseMenu(R.id.home_rank_ll, ConsiderActivity.class);
        RecyclerView all = ranking.findViewById(R.id.recycler_view);
        // The loop below reads children 0 to 4, so the wait needs at least five laid-out rows
        // before it can go on.
        waitFor(() -> all.getChildCount() > 4);
        assertEquals(Arrays.asList("大众朗逸", "哈弗H6", "比亚迪宋PLUS", "丰田凯美瑞"), texts(all, R.id.car_name_tv).subList(0, 4));
        assertEquals("9.99-15.89万", text(all.getChildAt(0), R.id.price_tv));
        // Rows 0 to 2 show the medal image and hide the number, and later rows do the reverse. The
        // number text is one more than the index, so index 3 reads "4" and index 4 reads "5".
        for (int i = 0; i < 5; i++) {
            View row = all.getChildAt(i);
            assertEquals(i < 3, row.findViewById(R.id.ranking_iv).isShown());
            assertEquals(i >= 3, row.findViewById(R.id.ranking_tv).isShown());
        }
        assertEquals(Arrays.asList("4", "5"), texts(all, R.id.ranking_tv).subList(3, 5));

        // Clicking the fourth tab must move the pager to page 3, whose fragment carries the "type"
        // argument 3.
        ranking.findViewById(R.id.ll3).performClick();
        idle();
        assertEquals(3, ((ViewPager) ranking.findViewById(R.id.vp_contentFastLib)).getCurrentItem());
        RecyclerView mpv = null;
        for (Fragment page : ranking.getSupportFragmentManager().getFragments()) {
            if (page instanceof AllConsiderFragment && page.getArguments().getInt("type") == 3) {
                mpv = page.getView().findViewById(R.id.recycler_view);
            }
        }
        // mpv is reassigned in the loop, so a final copy is needed for the lambda to capture it.
        final RecyclerView mpvList = mpv;
        waitFor(() -> mpvList.getChildCount() > 0);
        // Only the two type-3 cars appear, which shows that the page asks for its own type and
        // does not reuse the full ranking.
        assertEquals(Arrays.asList("丰田赛那", "大众威然"), texts(mpvList, R.id.car_name_tv));
    }

    /** The list of the new-car page that asks for this month ("" for the cars still to come), once it shows rows. */
    private static RecyclerView newCarPage(NewCarMarketActivity market, String month) throws Exception {
        RecyclerView list = null;
        for (Fragment page : market.getSupportFragmentManager().getFragments()) {
            if (page instanceof NewCarMarketFragment && month.equals(page.getArguments().getString("month"))) {
                list = page.getView().findViewById(R.id.recycler_view);
            }
        }
        final RecyclerView rows = list;
        // The method returns only once rows exist, so callers can read children at once.
        waitFor(() -> rows.getChildCount() > 0);
        return rows;
    }

    @Test
    public void newCarsComeByMonthGroupedByDateAndACarShowsItsNotice() throws Exception {
        NewCarMarketActivity market = fromChooseMenu(R.id.home_car_ll, NewCarMarketActivity.class);
        ViewPager pages = market.findViewById(R.id.view_pager);
        // One Calendar supplies this month's title, today's date and, after stepping back a month,
        // last month's key. The expectations therefore follow the clock the test runs on.
        Calendar month = Calendar.getInstance();
        assertEquals("即将上市", pages.getAdapter().getPageTitle(0));
        // Calendar.MONTH is zero-based, hence the +1. For example, a value of 2 means the title
        // must read "3月".
        assertEquals((month.get(Calendar.MONTH) + 1) + "月", pages.getAdapter().getPageTitle(1));

        String today = new SimpleDateFormat("yyyy-MM-dd").format(month.getTime());
        // Zero-padded yyyy-MM-dd strings compare in date order, so a strict compareTo checks that
        // every upcoming car comes after today.
        for (String day : texts(newCarPage(market, ""), R.id.time_tv)) {
            assertTrue(day.compareTo(today) > 0);
        }

        // Calendar.add wraps January back to December of the previous year, so the title and the
        // "yyyy-MM" key stay consistent.
        month.add(Calendar.MONTH, -1);
        String last = new SimpleDateFormat("yyyy-MM").format(month.getTime());
        assertEquals((month.get(Calendar.MONTH) + 1) + "月", pages.getAdapter().getPageTitle(2));
        // Page 2 is selected before the lookup so that its fragment and view exist when newCarPage
        // searches.
        pages.setCurrentItem(2);
        idle();
        RecyclerView lastMonth = newCarPage(market, last);
        // Last month's cars are grouped by day with the later date first: the 20th comes before
        // the 3rd.
        assertEquals(Arrays.asList(last + "-20", last + "-03"), texts(lastMonth, R.id.time_tv));
        // Each date row holds its own inner list, and the first group has a single car.
        RecyclerView cars = lastMonth.getChildAt(0).findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("比亚迪汉"), texts(cars, R.id.car_tv));
        assertEquals("20.98-32.98万", text(cars.getChildAt(0), R.id.price_tv));

        // Tapping a car shows a dialog rather than a detail screen. ShadowDialog returns it as the
        // latest dialog, and its text is read from the platform message id.
        cars.getChildAt(0).findViewById(R.id.base_ll).performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals("新车详细参数，小编努力收集中~",
                ((TextView) notice.findViewById(android.R.id.message)).getText().toString());

        // a refresh binds the date rows again: each inner list keeps one divider
        Object shown = ((NewCarMarketAdapter) lastMonth.getAdapter()).getData();
        // A downward pull of 300 on the list's parent starts a refresh. The adapter's data object
        // changes when the new response is set, so the identity check tells when the reload has
        // finished.
        pull((View) lastMonth.getParent(), lastMonth, 300);
        waitFor(() -> ((NewCarMarketAdapter) lastMonth.getAdapter()).getData() != shown);
        idle();
        // After rebinding, every visible date row must still report exactly one decoration on its
        // inner list.
        for (int i = 0; i < lastMonth.getChildCount(); i++) {
            assertEquals(1, ((RecyclerView) lastMonth.getChildAt(i).findViewById(R.id.recycler_view)).getItemDecorationCount());
        }
    }

    @Test
    public void buyingKnowledgeShowsTheServersPageInTheWebScreen() throws Exception {
        KnowledgeActivity knowledge = fromChooseMenu(R.id.home_choose_car_ll, KnowledgeActivity.class);
        String url = shadowOf((WebView) knowledge.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The URL is also the failure message. The page must live under the API base URL with the
        // "platform/" segment removed.
        assertTrue(url, url.startsWith(AppConfig.getBaseUrl().replace("platform/", "")));

        // A real HTTP request checks that the page answers 200 with HTML, and not only that a URL
        // was built.
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        assertTrue(page.getContentType().startsWith("text/html"));
    }
}
