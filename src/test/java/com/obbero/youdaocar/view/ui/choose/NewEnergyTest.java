/*
 * Robolectric tests for the new-energy page inside the choose tab and for the screens it opens.
 * They cover its brand list and menu entries, and vehicle comparison with its edit/delete mode and
 * its brand, series and model chain. They also cover condition screening with its sort, price and
 * brand pop-ups, paging and retry, and the more-conditions chip picker. Screens are reached by
 * following a click or started directly with start. Visible text is gathered by the local texts
 * helper. The paging and retry tests stop StubServer and restart it between requests, so those
 * steps depend on the order of the calls.
 */
package com.obbero.youdaocar.view.ui.choose;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalravex.common.common.springview.widget.SpringView;
import com.obbero.youdaocar.AppTestBase;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.server.StubServer;
import com.obbero.youdaocar.view.ui.MainActivity;
import com.obbero.youdaocar.view.ui.choose.choosecar.NewCarMarketActivity;
import com.obbero.youdaocar.view.ui.choose.choosecar.WelfareCashbackActivity;
import com.obbero.youdaocar.view.ui.choose.choosecar.vehiclecontrast.ChooseBrandActivity;
import com.obbero.youdaocar.view.ui.choose.choosecar.vehiclecontrast.ChooseCarsActivity;
import com.obbero.youdaocar.view.ui.choose.choosecar.vehiclecontrast.ChooseModelsActivity;
import com.obbero.youdaocar.view.ui.choose.choosecar.vehiclecontrast.VehicleContrastActivity;
import com.obbero.youdaocar.view.ui.choose.choosecar.vehiclecontrast.VehicleContrastDetailActivity;
import com.obbero.youdaocar.view.ui.choose.choosecar.vehiclescreening.MoreConditionActivity;
import com.obbero.youdaocar.view.ui.choose.choosecar.vehiclescreening.VehicleScreeningActivity;
import com.obbero.youdaocar.view.ui.choose.choosecar.vehiclescreening.VehicleScreeningDetailActivity;
import com.obbero.youdaocar.view.ui.choose.newenergy.NewEnergyFragment;
import com.obbero.youdaocar.view.ui.choose.newenergy.NewKnowledgeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The new-energy page of the choose tab (J47) and the screens only it opens: vehicle comparison (J45) and
 * condition screening (J46).
 */
@Config(qualifiers = "h1280dp")
public class NewEnergyTest extends AppTestBase {

    /** The texts shown under the view, in screen order. */
    private static List<String> texts(View view) {
        // The walk is depth-first with each parent before its children, so for linear layouts the
        // result follows reading order.
        List<String> texts = new ArrayList<>();
        // isShown also checks every ancestor, so text inside a hidden container is left out as
        // well.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        // The instanceof check runs on each pass, so a leaf view ends the loop before any cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private static PopupWindow popup() {
        // The application shadow records the latest PopupWindow, so the same call sees each new
        // pop-up after a click.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void theNewEnergyPageListsTheBrandsOfItsAssetAndItsMenuOpensItsScreens() {
        MainActivity main = mainOnTab(1);
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        idle();
        View page = null;
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            // NewEnergyFragment is a child fragment of a tab fragment, so the search goes through
            // each tab's child fragment manager.
            for (Fragment child : tab.getChildFragmentManager().getFragments()) {
                if (child instanceof NewEnergyFragment) {
                    page = child.getView();
                }
            }
        }
        RecyclerView list = page.findViewById(R.id.choose_car_rv);
        // The list holds 13 items: 5 rows that are not brands plus 8 brands. Only brand rows
        // contain car_tv, so the loop below collects just the 8 names.
        assertEquals(5 + 8, list.getAdapter().getItemCount());
        List<String> brands = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView brand = list.getChildAt(i).findViewById(R.id.car_tv);
            if (brand != null) {
                brands.add(brand.getText().toString());
            }
        }
        assertEquals(Arrays.asList("奥迪", "宝马", "奔驰", "比亚迪", "大众", "丰田", "哈弗", "吉利"), brands);

        // Each click is followed to its screen before the next click, so each followTo matches
        // exactly one start.
        clickText(list, "宝马");
        followTo(main, VehicleScreeningActivity.class);

        click(page.findViewById(R.id.home_rank_ll));
        NewKnowledgeActivity knowledge = followTo(main, NewKnowledgeActivity.class);
        ViewPager tabs = knowledge.findViewById(R.id.view_pager);
        // The knowledge screen has three tabs, whose titles are checked in pager order.
        assertEquals(3, tabs.getAdapter().getCount());
        assertEquals(Arrays.asList("补贴政策", "充电卡类别", "绿卡申请步骤"), Arrays.asList(tabs.getAdapter().getPageTitle(0),
                tabs.getAdapter().getPageTitle(1), tabs.getAdapter().getPageTitle(2)));
        click(page.findViewById(R.id.home_gift_ll));
        followTo(main, WelfareCashbackActivity.class);
        click(page.findViewById(R.id.home_car_ll));
        followTo(main, NewCarMarketActivity.class);
        click(page.findViewById(R.id.home_choose_car_ll));
        followTo(main, VehicleContrastActivity.class);
    }

    @Test
    public void vehicleComparisonEditsDeletesComparesAndAddsThroughBrandSeriesAndModel() {
        VehicleContrastActivity contrast = start(VehicleContrastActivity.class, null);
        View root = contrast.getWindow().getDecorView();
        TextView button = contrast.findViewById(R.id.contrast_or_delete_tv);
        // Four cars start in the comparison, so the counter and the adapter both read 4.
        assertEquals("4", text(contrast, R.id.contrast_or_delete_sum_tv));
        assertEquals(4, ((RecyclerView) contrast.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        // Edit mode relabels the toggle to 完成 and the action button to 删除. Pressing delete only
        // shows a toast, and getNextStartedActivity returning null shows that no screen was
        // opened.
        clickText(root, "编辑");
        assertTrue(texts(root).contains("完成"));
        assertEquals("删除", button.getText().toString());
        click(button);
        assertEquals("开始执行删除", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(contrast).getNextStartedActivity());

        // Leaving edit mode turns the button back into 开始对比, which opens the detail comparison.
        clickText(root, "完成");
        assertTrue(texts(root).contains("编辑"));
        assertEquals("开始对比", button.getText().toString());
        click(button);
        followTo(contrast, VehicleContrastDetailActivity.class);

        // The add button begins the chain. Picking a brand shows a toast with its name and then
        // opens its series.
        click(contrast.findViewById(R.id.add_or_clear));
        ChooseBrandActivity brands = followTo(contrast, ChooseBrandActivity.class);
        clickText(brands.findViewById(R.id.address_rv), "丰田");
        assertEquals("丰田", ShadowToast.getTextOfLatestToast());
        ChooseCarsActivity series = followTo(brands, ChooseCarsActivity.class);
        RecyclerView rows = series.findViewById(R.id.recycler_view);
        // a row bound again, as when it is recycled, keeps one divider in its inner list
        RecyclerView.Adapter<BaseViewHolder> adapter = rows.getAdapter();
        // A single holder is created and bound to positions 0 and then 1, as recycling does. Its
        // inner car_rv must still hold one decoration, not one for each bind.
        BaseViewHolder row = adapter.createViewHolder(rows, 0);
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        assertEquals(1, ((RecyclerView) row.getView(R.id.car_rv)).getItemDecorationCount());
        // The first car of the first series group opens the model list, which has 15 entries. 关闭
        // finishes that screen.
        click(((RecyclerView) rows.getChildAt(0).findViewById(R.id.car_rv)).getChildAt(0).findViewById(R.id.base_ll));
        ChooseModelsActivity models = followTo(series, ChooseModelsActivity.class);
        assertEquals(15, ((RecyclerView) models.findViewById(R.id.content_rv)).getAdapter().getItemCount());
        clickText(models.getWindow().getDecorView(), "关闭");
        assertTrue(models.isFinishing());
    }

    private static VehicleScreeningActivity screening() throws Exception {
        VehicleScreeningActivity screening = start(VehicleScreeningActivity.class, null);
        // The list view may not exist until the first response arrives, so the wait checks for the
        // view before counting its children.
        waitFor(() -> screening.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) screening.findViewById(R.id.recycler_view)).getChildCount() > 0);
        return screening;
    }

    @Test
    public void conditionScreeningListsTheSeriesSortsByTheChosenKindAndOffersItsPopUps() throws Exception {
        VehicleScreeningActivity screening = screening();
        RecyclerView list = screening.findViewById(R.id.recycler_view);
        View flow = screening.findViewById(R.id.flsv);
        // The flow layout shows the preset conditions as chips, and tapping 奥迪 removes that chip.
        assertEquals(Arrays.asList("20-30万", "奥迪", "轿车"), texts(flow));
        clickText(flow, "奥迪");
        assertEquals(Arrays.asList("20-30万", "轿车"), texts(flow));

        // 优惠 first: the series with the largest discount coupon lead
        assertEquals(Arrays.asList("奥迪Q5L", "宝马X3"), texts(list, R.id.car_name_tv).subList(0, 2));
        assertEquals("2", text(list.getChildAt(0), R.id.car_number_tv));
        // Choosing 补贴 closes the sort pop-up, relabels the sort button and reloads the list. The
        // first row becomes 奔驰GLC once the new order arrives.
        click(screening.findViewById(R.id.welfare_discounts_ll));
        assertTrue(popup().isShowing());
        click(popup().getContentView().findViewById(R.id.subsidy_rl));
        assertFalse(popup().isShowing());
        assertEquals("补贴", text(screening, R.id.welfare_discounts_tv));
        waitFor(() -> texts(list, R.id.car_name_tv).get(0).equals("奔驰GLC"));

        // The price pop-up shows its range label, and OK closes it.
        click(screening.findViewById(R.id.welfare_price_range_ll));
        View prices = popup().getContentView();
        assertEquals("20万-80万", text(prices, R.id.price_section_tv));
        click(prices.findViewById(R.id.price_section_ok));
        assertFalse(popup().isShowing());

        click(screening.findViewById(R.id.brand_ll));
        View brands = popup().getContentView();
        // The brand pop-up lists 全部品牌 first, then the brands in order, and picking one closes it.
        assertEquals(Arrays.asList("全部品牌", "奥迪", "宝马"), texts(brands).subList(0, 3));
        clickText(brands, "宝马");
        assertFalse(popup().isShowing());

        // The row is clicked after the re-sort, so its intent carries series s6 and the name
        // 奔驰GLC.
        click(list.getChildAt(0).findViewById(R.id.base_ll));
        Intent detail = next(screening, VehicleScreeningDetailActivity.class);
        assertEquals("s6", detail.getStringExtra("carSeriesId"));
        assertEquals("奔驰GLC", detail.getStringExtra("series"));

        click(screening.findViewById(R.id.more_conditions_ll));
        followTo(screening, MoreConditionActivity.class);
    }

    @Test
    public void theScreeningListLoadsTheNextPageOnAPullUpAndSaysWhenThereIsNoMore() throws Exception {
        VehicleScreeningActivity screening = screening();
        RecyclerView list = screening.findViewById(R.id.recycler_view);
        // The first page holds 10 items and a pull-up adds 6 more, giving 16. A further pull-up
        // finds no data, shows the toast and leaves the count at 16.
        assertEquals(10, list.getAdapter().getItemCount());
        pullUp(screening.findViewById(R.id.spring_view), list);
        waitFor(() -> list.getAdapter().getItemCount() == 16);
        pullUp(screening.findViewById(R.id.spring_view), list);
        waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(16, list.getAdapter().getItemCount());
    }

    @Test
    public void theScreeningListOffersARetryWhenItFailsAndAsksAFailedPageAgain() throws Exception {
        // With the server stopped before the screen starts, the first load fails and shows the
        // retry text. Restarting the server and tapping that text loads page one.
        StubServer.stop();
        VehicleScreeningActivity screening = start(VehicleScreeningActivity.class, null);
        View root = screening.getWindow().getDecorView();
        waitFor(() -> find(root, "加载失败，点击重试") != null);
        restartServer();
        clickText(root, "加载失败，点击重试");
        waitFor(() -> screening.findViewById(R.id.recycler_view) != null);
        RecyclerView list = screening.findViewById(R.id.recycler_view);
        assertEquals(10, list.getAdapter().getItemCount());

        // A failed next-page request shows the network toast. After the restart, the same pull-up
        // must still reach 16, so the page that failed is asked for again and not skipped.
        StubServer.stop();
        pullUp(screening.findViewById(R.id.spring_view), list);
        waitFor(() -> "网络连接失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        restartServer();
        pullUp(screening.findViewById(R.id.spring_view), list);
        waitFor(() -> list.getAdapter().getItemCount() == 16);
    }

    private static void pullUp(SpringView springView, RecyclerView list) {
        // the footer of the last load is let go first
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // A negative distance drags upward, which reaches the list's load-more side.
        pull(springView, list, -400);
    }

    @Test
    public void moreConditionsCountTheChosenOptionsAndResetClearsThem() {
        MoreConditionActivity more = start(MoreConditionActivity.class, null);
        View chips = more.findViewById(R.id.more_condition_fls);
        TextView counter = more.findViewById(R.id.more_condition_look_tv);
        RecyclerView groups = more.findViewById(R.id.recycler_view);
        // There are 11 option groups. Three options start checked, so there are three chips and
        // the counter reads 3.
        assertEquals(11, groups.getAdapter().getItemCount());
        assertEquals(Arrays.asList("轿车", "中国", "美国"), texts(chips));
        assertEquals("3", counter.getText().toString());

        // Checked options add chips in tap order and raise the counter. Tapping a checked option
        // again, or tapping its chip, removes it.
        clickText(groups.getChildAt(0), "SUV");
        clickText(groups.getChildAt(1), "日本");
        assertEquals(Arrays.asList("轿车", "中国", "美国", "SUV", "日本"), texts(chips));
        assertEquals("5", counter.getText().toString());
        clickText(groups.getChildAt(1), "日本");
        clickText(chips, "中国");
        assertEquals(Arrays.asList("轿车", "美国", "SUV"), texts(chips));
        assertEquals("3", counter.getText().toString());
        // the chip's option is unchecked with it; the pre-checked 轿车 leaves the chips when its option is tapped
        clickText(groups.getChildAt(1), "中国");
        clickText(groups.getChildAt(0), "轿车");
        assertEquals(Arrays.asList("美国", "SUV", "中国"), texts(chips));

        // Reset clears every chip and sets the counter to 0. Later taps then start from an empty
        // set.
        click(more.findViewById(R.id.more_condition_reset_tv));
        assertEquals(new ArrayList<String>(), texts(chips));
        assertEquals("0", counter.getText().toString());
        clickText(groups.getChildAt(0), "SUV");
        assertEquals(Arrays.asList("SUV"), texts(chips));

        // The view-results button finishes the screen.
        click(more.findViewById(R.id.more_condition_look_ll));
        assertTrue(more.isFinishing());
    }
}
