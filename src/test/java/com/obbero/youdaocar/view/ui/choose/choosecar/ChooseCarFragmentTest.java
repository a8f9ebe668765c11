/*
 * Robolectric tests of the choose tab's main list in MainActivity: the hot-brand and
 * recommended-series rows, the search entry, the A–Z brand section with its letter titles, and the
 * side index bar. openChooseTab stores the activity and the list in fields that the tests read
 * afterwards, so it must run first in each test. Clicks are checked through the intents they
 * start, by target class and by extras such as brand and series ids. One captured intent is then
 * used to start CarSeriesActivity and check its series list.
 */
package com.obbero.youdaocar.view.ui.choose.choosecar;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.obbero.youdaocar.AppTestBase;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.view.ui.MainActivity;
import com.obbero.youdaocar.view.ui.SearchActivity;
import com.obbero.youdaocar.view.ui.choose.choosecar.vehiclescreening.CarSeriesActivity;
import com.obbero.youdaocar.view.ui.choose.choosecar.vehiclescreening.VehicleScreeningDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J16: the choose tab's hot brands, recommended series and A–Z brand list lead to a brand's series and a series' detail.
 */
public class ChooseCarFragmentTest extends AppTestBase {

    private MainActivity mMain;
    private RecyclerView mList;

    private RecyclerView openChooseTab() throws InterruptedException {
        mMain = mainOnTab(1);
        mList = mMain.findViewById(R.id.choose_car_rv);
        // 13 items means the 5 top rows and all 8 brands have loaded.
        waitFor(() -> mList.getAdapter().getItemCount() == 5 + 8);
        return mList;
    }

    @Test
    public void aBrandOpensItsSeriesAndASeriesItsDetail() throws Exception {
        openChooseTab();
        // Row 1 holds the hot-brand grid of 6 cells, and its second cell is 宝马 with brand id b2.
        RecyclerView hot = mList.getChildAt(1).findViewById(R.id.recycler_view);
        assertEquals(6, hot.getAdapter().getItemCount());
        assertEquals("宝马", text(hot.getChildAt(1), R.id.car_tv));
        Intent series = clickAndGetStarted(mMain, hot.getChildAt(1).findViewById(R.id.base_ll));
        assertOpens(CarSeriesActivity.class, series);
        assertEquals("b2", series.getStringExtra("brandId"));
        assertEquals("宝马", series.getStringExtra("name"));

        // findViewByPosition returns only laid-out views, so position 3 is scrolled into view and
        // the looper idled first.
        mList.scrollToPosition(3);
        idle();
        RecyclerView recommended = mList.getLayoutManager().findViewByPosition(3).findViewById(R.id.recycler_view);
        assertEquals(5, recommended.getAdapter().getItemCount());
        Intent detail = clickAndGetStarted(mMain, recommended.getChildAt(0).findViewById(R.id.base_ll));
        assertOpens(VehicleScreeningDetailActivity.class, detail);
        assertEquals("s1", detail.getStringExtra("carSeriesId"));
        assertEquals("奥迪A4L", detail.getStringExtra("series"));

        // The search box opens the search screen with searchType 1.
        Intent search = clickAndGetStarted(mMain, mMain.findViewById(R.id.search_view));
        assertOpens(SearchActivity.class, search);
        assertEquals(1, search.getIntExtra("searchType", 0));

        // The intent from the hot-brand click is reused, so the series screen loads brand b2 and
        // lists its 2 series.
        CarSeriesActivity seriesScreen = start(CarSeriesActivity.class, series);
        RecyclerView seriesList = seriesScreen.findViewById(R.id.recycler_view);
        waitFor(() -> seriesList.getAdapter().getItemCount() == 2);
        idle();
        View row = seriesList.getChildAt(1);
        assertEquals("宝马X3", text(row, R.id.car_name_tv));
        row.findViewById(R.id.base_ll).performClick();
        Intent fromSeries = next(seriesScreen, VehicleScreeningDetailActivity.class);
        assertEquals("s4", fromSeries.getStringExtra("carSeriesId"));
    }

    @Test
    public void theBrandListHasLetterTitlesAndALetterOfTheIndexBarScrollsToIt() throws Exception {
        openChooseTab();
        LinearLayoutManager manager = (LinearLayoutManager) mList.getLayoutManager();
        // rows 5.. are 奥迪 | 宝马 奔驰 比亚迪 | 大众 | 丰田 | 哈弗 | 吉利: a title above the first of each letter
        mList.scrollToPosition(7);
        idle();
        assertTrue(manager.getTopDecorationHeight(manager.findViewByPosition(6)) > 0);
        assertEquals(0, manager.getTopDecorationHeight(manager.findViewByPosition(7)));

        View indexBar = mMain.findViewById(R.id.indexBar);
        // the index holds 热 荐 A B D F H J; press D
        float y = indexBar.getHeight() * 4.5f / 8;
        long now = SystemClock.uptimeMillis();
        indexBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        idle();
        TextView hint = mMain.findViewById(R.id.tvSideBarHint);
        assertEquals("D", hint.getText().toString());
        assertTrue(hint.isShown());
        // 大众, the first D brand, is position 9. Its top equals its title height, so the list moved
        // it to the top with its title just above.
        View dazhong = manager.findViewByPosition(9);
        assertEquals("大众", text(dazhong, R.id.car_tv));
        assertEquals(manager.getTopDecorationHeight(dazhong), dazhong.getTop());
        // Lifting the finger hides the letter hint again.
        indexBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, y, 0));
        assertFalse(hint.isShown());

        // The 大众 row opens its series screen with brand id b5.
        Intent series = clickAndGetStarted(mMain, dazhong.findViewById(R.id.base_ll));
        assertOpens(CarSeriesActivity.class, series);
        assertEquals("b5", series.getStringExtra("brandId"));
    }
}
