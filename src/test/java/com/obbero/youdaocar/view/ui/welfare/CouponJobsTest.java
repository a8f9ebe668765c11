/*
 * Walks the coupon journeys from start to finish against StubServer and the mutable server data:
 * browsing, sorting and filtering the coupon list, claiming from a coupon's detail, the user's
 * coupons by status, and the user's collections. Touch helpers build real MotionEvent sequences
 * for swipes, range-bar drags and pull-to-refresh, because the custom views respond to gestures
 * and not to clicks. Several tests edit serverData before logging in, or stop and restart the
 * server, to reach paging, empty and failure cases, and each test needs those edits to happen
 * before the screens load. Adapter data is read straight from the lists, so assertions see the
 * app's loaded entities and not only the drawn rows.
 */
package com.obbero.youdaocar.view.ui.welfare;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalravex.common.helper.utils.AppConfig;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.jalravex.common.widgets.recyclerview.SwipeItemLayout;
import com.obbero.youdaocar.AppTestBase;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.mine.mycoupon.MyCouponEntity;
import com.obbero.youdaocar.entity.welfare.carcoupon.CarCouponEntity;
import com.obbero.youdaocar.server.StubServer;
import com.obbero.youdaocar.view.adapter.welfare.carcoupon.CarCouponAdapter;
import com.obbero.youdaocar.view.ui.MainActivity;
import com.obbero.youdaocar.view.ui.choose.choosecar.WelfareCashbackActivity;
import com.obbero.youdaocar.view.ui.choose.choosecar.vehiclescreening.CarTypeActivity;
import com.obbero.youdaocar.view.ui.login.LoginActivity;
import com.obbero.youdaocar.view.ui.mine.address.AreaActivity;
import com.obbero.youdaocar.view.ui.mine.address.SelectCityActivity;
import com.obbero.youdaocar.view.ui.mine.address.SelectProvinceActivity;
import com.obbero.youdaocar.view.ui.mine.mycollect.ArticleVideoFragment;
import com.obbero.youdaocar.view.ui.mine.mycollect.CouponFragment;
import com.obbero.youdaocar.view.ui.mine.mycollect.MyCollectActivity;
import com.obbero.youdaocar.view.ui.mine.mycoupon.ChangInFragment;
import com.obbero.youdaocar.view.ui.mine.mycoupon.ConvertibleFragment;
import com.obbero.youdaocar.view.ui.mine.mycoupon.FinishedFragment;
import com.obbero.youdaocar.view.ui.mine.mycoupon.MyCouponActivity;
import com.obbero.youdaocar.view.ui.mine.set.ExchangeActivity;
import com.obbero.youdaocar.view.ui.welfare.carcoupon.CarCouponDetailActivity;
import com.obbero.youdaocar.view.ui.welfare.carcoupon.CarTrademarkActivity;
import com.obbero.youdaocar.view.ui.welfare.carcoupon.ScreenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Purchase coupons (jobs J21–J24): browse and filter, a coupon's detail and claim, my coupons and my collections,
 * each from its start on the server stand-in.
 */
public class CouponJobsTest extends AppTestBase {

    /** A finger drag on the view from one fraction of its width to another, at y. */
    private static void drag(View view, float y, float from, float to) {
        // Five equal steps carry the finger from the start fraction to the end fraction; with a
        // width of 1000, from 0.9 to 0.1 starts at x 900, steps by -160 and ends at 100.
        float x = from * view.getWidth(), step = (to - from) * view.getWidth() / 5;
        // Every event shares the same down time and moves 10 ms apart, so the views see one
        // continuous gesture that ends at 60 ms.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + i * step, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x + 5 * step, y, 0));
    }

    /** Swipes the row leftwards across its first line and gives the delete button it shows. */
    private static View swipe(View row) {
        // The drag runs at y 10 so it stays on the row's first line, from 90% to 10% of its width,
        // enough to open the swipe layout.
        drag(row, 10, 0.9f, 0.1f);
        View delete = row.findViewById(R.id.delete);
        // The row must be a SwipeItemLayout; the cast fails for any other row type.
        assertTrue(((SwipeItemLayout) row).isOpen() && delete.isShown());
        return delete;
    }

    /** The list row that shows the text. */
    private static View row(View root, String text) {
        // The text must lie inside a RecyclerView row, because the climb below stops only at a
        // parent that is a RecyclerView.
        View view = find(root, text);
        assertNotNull(text, view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @SuppressWarnings("unchecked")
    private static List<MyCouponEntity> mine(View page) {
        // getData gives the adapter's list, so after a load or a delete the sizes here follow what
        // the fragment holds.
        return ((FastBaseAdapter<MyCouponEntity>) ((RecyclerView) page.findViewById(R.id.recycler_view)).getAdapter()).getData();
    }

    /** Pulls the list down (dy &gt; 0, refresh) or up (dy &lt; 0, more). */
    private static void pull(View spring, float dy) {
        // Idling the looper for a second first lets any earlier pull's animation and load settle,
        // so this gesture is not merged into it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        float x = spring.getWidth() / 2f, y = spring.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of a tenth of dy each, from the view's centre, end at y plus dy; with dy
            // -600 every move goes 60 pixels up.
            spring.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    private static View popup() {
        // The latest popup window is taken from the application shadow, and it must be showing for
        // the filter's controls to be used.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        return window.getContentView();
    }

    private static List<CarCouponEntity> coupons(View list) {
        // The cast requires a CarCouponAdapter, which both coupon lists in this file use.
        return ((CarCouponAdapter) ((RecyclerView) list).getAdapter()).getData();
    }

    @Test
    public void j21BrowseAndFilterCouponsOnTheWelfareTab() throws Exception {
        MainActivity main = mainOnTab(2);
        View tab = main.findViewById(R.id.welfare_container);
        RecyclerView list = tab.findViewById(R.id.recycler_view);
        // The first page holds 20 coupons, and the claim ticker and period title fill in
        // separately, so all are awaited before the test goes on.
        waitFor(() -> coupons(list).size() == 20 && find(tab, "张先生领取了3000元购车券") != null);
        waitFor(() -> find(tab, "购车现金券 - 第12期") != null);

        // 补贴 after a pull-up starts again at page 1, the largest first; paging and refresh keep that order
        list.scrollToPosition(19);
        pull(tab.findViewById(R.id.spring_view), -600);
        // The second page holds two coupons, so a successful next page gives 22.
        waitFor(() -> coupons(list).size() == 22);
        click(tab.findViewById(R.id.welfare_discounts_ll));
        click(popup().findViewById(R.id.subsidy_rl));
        // Choosing a sort reloads from page one, so the list drops back to 20 with a new first
        // coupon.
        waitFor(() -> "奔驰GLC".equals(coupons(list).get(0).getSeries()));
        assertEquals(20, coupons(list).size());
        assertEquals("补贴", text(tab, R.id.welfare_discounts_tv));
        list.scrollToPosition(19);
        pull(tab.findViewById(R.id.spring_view), -600);
        waitFor(() -> coupons(list).size() == 22);
        list.scrollToPosition(0);
        pull(tab.findViewById(R.id.spring_view), 600);
        // A pull down refreshes to page one under the same sort, giving 20 again.
        waitFor(() -> coupons(list).size() == 20);

        click(tab.findViewById(R.id.all_brand_ll));
        CarTrademarkActivity brands = followAndClick(main, CarTrademarkActivity.class, "奔驰");
        assertTrue(brands.isFinishing());
        // A brand filter reloads the list; this brand has two coupons.
        waitFor(() -> coupons(list).size() == 2);

        // the range bar up to 38万, then a preset
        click(tab.findViewById(R.id.welfare_price_range_ll));
        View prices = popup();
        View bar = prices.findViewById(R.id.price_section_rsb);
        // Dragging the right end of the range bar from 100% to 39.5% of the bar's width sets the
        // upper bound shown below.
        drag(bar, bar.getHeight() / 2f, 1f, 0.395f);
        assertEquals("0万-38万", text(prices, R.id.price_section_tv));
        click(prices.findViewById(R.id.price_section_ok));
        waitFor(() -> coupons(list).size() == 1 && "奔驰C级".equals(coupons(list).get(0).getSeries()));
        click(tab.findViewById(R.id.welfare_price_range_ll));
        // A preset replaces the dragged range, and confirming applies it.
        clickText(popup(), "50万以上");
        click(popup().findViewById(R.id.price_section_ok));
        waitFor(() -> coupons(list).size() == 1 && "奔驰GLC".equals(coupons(list).get(0).getSeries()));

        // 更多筛选 starts from the filters in use
        click(tab.findViewById(R.id.welfare_screen_ll));
        ScreenActivity screen = followTo(main, ScreenActivity.class);
        // The filter screen opens with the range and brand already in use.
        assertEquals("50万-1000万", text(screen, R.id.price_section_tv));
        assertEquals("奔驰", text(screen, R.id.car_trademark_tv));
        click(screen.findViewById(R.id.car_trademark_ll));
        followAndClick(screen, CarTrademarkActivity.class, "大众");
        assertEquals("大众", text(screen, R.id.car_trademark_tv));
        // A brand chosen on the filter screen must not reload the list before the filter is
        // confirmed, so after idling the old first coupon is still shown.
        idle();
        assertEquals("奔驰GLC", coupons(list).get(0).getSeries());

        click(screen.findViewById(R.id.city_name_ll));
        SelectProvinceActivity province = followAndClick(screen, SelectProvinceActivity.class, "广东省");
        SelectCityActivity city = followAndClick(province, SelectCityActivity.class, "深圳市");
        followAndClick(city, AreaActivity.class, "南山区");
        assertEquals("南山区", text(screen, R.id.city_name_tv));
        // The preset text is tapped anywhere in the window, and it updates the range label on the
        // filter screen itself.
        clickText(screen.getWindow().getDecorView(), "20-30万");
        assertEquals("20-30万", text(screen, R.id.price_section_tv));
        click(screen.findViewById(R.id.price_section_ok));
        // Confirming closes the filter screen and applies brand, city and price together.
        assertTrue(screen.isFinishing());
        waitFor(() -> coupons(list).size() == 1 && "大众途观L".equals(coupons(list).get(0).getSeries()));
    }

    /** Pulls up past the last row with no server, then again with the server back: the failed page comes then. */
    private static void pullUpFailedThenAgain(View spring, RecyclerView list) throws Exception {
        // The first page must be in before the server stops, so the failure hits the second page.
        waitFor(() -> coupons(list).size() == 20);
        StubServer.stop();
        list.scrollToPosition(19);
        pull(spring, -600);
        // The toast from ShadowToast is read directly because the failure comes from the network
        // layer, not as a business error.
        waitFor(() -> "网络连接失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        restartServer();
        list.scrollToPosition(19);
        pull(spring, -600);
        // After the restart the same pull must still bring the second page, giving 22; if the page
        // number had moved on after the failure, the count would differ.
        waitFor(() -> coupons(list).size() == 22);
    }

    @Test
    public void aPageThatFailedToLoadIsAskedAgainByTheNextPullOnBothCouponLists() throws Exception {
        WelfareCashbackActivity offers = start(WelfareCashbackActivity.class, null);
        // Runs on the screen's own list first and then on the welfare tab's list, because the two
        // screens page separately.
        pullUpFailedThenAgain(offers.findViewById(R.id.spring_view), offers.findViewById(R.id.recycler_view));
        View tab = mainOnTab(2).findViewById(R.id.welfare_container);
        pullUpFailedThenAgain(tab.findViewById(R.id.spring_view), tab.findViewById(R.id.recycler_view));
    }

    @Test
    public void aPriceRangeThatNothingMatchesEmptiesTheChooseTabsCouponList() throws Exception {
        WelfareCashbackActivity offers = start(WelfareCashbackActivity.class, null);
        RecyclerView list = offers.findViewById(R.id.recycler_view);
        click(offers, R.id.all_brand_ll);
        followAndClick(offers, CarTrademarkActivity.class, "比亚迪");
        // This brand has four coupons, none above the highest preset, so the next filter must
        // leave the list empty.
        waitFor(() -> coupons(list).size() == 4);
        click(offers, R.id.welfare_price_range_ll);
        clickText(popup(), "50万以上");
        click(popup().findViewById(R.id.price_section_ok));
        waitFor(() -> coupons(list).isEmpty());
    }

    @Test
    public void j22ClaimACouponAfterLoggingInFromItsDetail() throws Exception {
        WelfareCashbackActivity offers = start(WelfareCashbackActivity.class, null);
        RecyclerView list = offers.findViewById(R.id.recycler_view);
        waitFor(() -> coupons(list).size() == 20);
        // Scrolling and idling lay the row out, so the text can be found and tapped.
        list.scrollToPosition(3);
        idle();
        clickText(list, "比亚迪汉");
        // The detail screen is built from the intent the list started, and its controller is kept
        // to replay the return from login.
        ActivityController<CarCouponDetailActivity> back =
                Robolectric.buildActivity(CarCouponDetailActivity.class, shadowOf(offers).getNextStartedActivity()).setup();
        CarCouponDetailActivity detail = back.get();
        waitFor(() -> "比亚迪汉".equals(text(detail, R.id.car_type_tv)));
        assertEquals("4000元", text(detail, R.id.earnings_tv));
        assertNotNull(find(detail.findViewById(R.id.title_bar), "第12期"));

        click(detail.findViewById(R.id.get_coupon_btn));
        login(followTo(detail, LoginActivity.class), "13800000000", "abc123");
        // Replaying the lifecycle is how the detail screen learns that the user logged in while it
        // was in the background.
        back.pause().stop().restart().start().resume();
        // The title bar's third child is the collect button.
        click(((ViewGroup) detail.findViewById(R.id.title_bar)).getChildAt(2));
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        // name and phone are asked for in turn
        click(detail.findViewById(R.id.get_coupon_btn));
        // Claiming checks the name before the phone, so each toast appears only once the fields
        // before it are filled.
        waitFor(() -> "请输入车友姓名".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) detail.findViewById(R.id.user_name_et)).setText("林芳");
        click(detail.findViewById(R.id.get_coupon_btn));
        waitFor(() -> "请输入车友手机号".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) detail.findViewById(R.id.phone_et)).setText("13700000001");

        click(detail.findViewById(R.id.relation_rl));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "亲属");
        assertEquals("亲属", text(detail, R.id.relation_tv));
        click(detail.findViewById(R.id.intended_model_rl));
        Intent pick = shadowOf(detail).getNextStartedActivity();
        // The trim picker is started from the intent the detail screen sent for a result.
        CarTypeActivity trims = start(CarTypeActivity.class, pick);
        waitFor(() -> find(trims.getWindow().getDecorView(), "2021款 EV 四驱高性能版旗舰型") != null);
        clickText(trims.getWindow().getDecorView(), "2021款 EV 四驱高性能版旗舰型");
        assertTrue(trims.isFinishing());
        // The picker's result is passed back to the detail screen by hand, as Robolectric does not
        // route it.
        shadowOf(detail).receiveResult(pick, shadowOf(trims).getResultCode(), shadowOf(trims).getResultIntent());
        assertEquals("2021款 EV 四驱高性能版旗舰型", text(detail, R.id.intended_model_tv));
        click(detail.findViewById(R.id.get_coupon_btn));
        // A complete claim swaps the form for the success section.
        waitFor(() -> detail.findViewById(R.id.successful_ll).isShown());
        assertFalse(detail.findViewById(R.id.begin_ll).isShown());

        // the claim is among my coupons, the collected coupon among my collections
        MyCouponActivity coupons = start(MyCouponActivity.class, null);
        waitFor(() -> find(coupons.getWindow().getDecorView(), "2021款 EV 四驱高性能版旗舰型") != null);
        MyCollectActivity collects = start(MyCollectActivity.class, null);
        // Both records are read from the server when these screens load, so they prove the claim
        // and the collect were stored.
        waitFor(() -> find(collects.getWindow().getDecorView(), "比亚迪汉") != null);
    }

    @Test
    public void aCouponClaimedBeforeShowsAsClaimedOnceTheUserLogsInFromItsDetail() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CarCouponDetailActivity.class)
                .putExtra("id", "c1").putExtra("periodId", "12");
        ActivityController<CarCouponDetailActivity> back = Robolectric.buildActivity(CarCouponDetailActivity.class, open).setup();
        CarCouponDetailActivity detail = back.get();
        waitFor(() -> "奥迪A4L".equals(text(detail, R.id.car_type_tv)));
        // Logged out, the claim form is shown even though the server already holds a claim of this
        // coupon for the user.
        assertTrue(detail.findViewById(R.id.begin_ll).isShown());

        click(((ViewGroup) detail.findViewById(R.id.title_bar)).getChildAt(2));
        login(followTo(detail, LoginActivity.class), "13800000000", "abc123");
        back.pause().stop().restart().start().resume();
        // After logging in from the collect button and returning, the detail reloads and shows the
        // claim as already made.
        waitFor(() -> detail.findViewById(R.id.successful_ll).isShown());
        assertFalse(detail.findViewById(R.id.begin_ll).isShown());
    }

    @Test
    public void j23MyCouponsByStatusSortedDeletedAndTheEmptyTabsLinks() throws Exception {
        login("13800000000", "abc123");
        MyCouponActivity mine = start(MyCouponActivity.class, null);
        View convertible = page(mine, ConvertibleFragment.class);
        // The convertible tab lists three coupons, with the one expiring first on top.
        waitFor(() -> mine(convertible).size() == 3);
        assertEquals("哈弗H6", mine(convertible).get(0).getSeriesName());
        assertNotNull(find(convertible, "点击立即兑换"));
        // a tap on the current 可兑换 tab turns the order: newest claim first, then expiring first again
        click(mine.findViewById(R.id.convertible_ll));
        assertEquals("可兑换(最新申领)", text(mine, R.id.convertible_tv));
        waitFor(() -> "奥迪A4L".equals(mine(convertible).get(0).getSeriesName()));
        click(mine.findViewById(R.id.convertible_ll));
        assertEquals("可兑换(即将到期)", text(mine, R.id.convertible_tv));
        waitFor(() -> "哈弗H6".equals(mine(convertible).get(0).getSeriesName()));

        click(mine.findViewById(R.id.change_in_ll));
        View changing = page(mine, ChangInFragment.class);
        waitFor(() -> find(changing, "已提交资料，兑换中...") != null);
        // Only one coupon is being exchanged.
        assertEquals(1, mine(changing).size());
        click(mine.findViewById(R.id.finished_ll));
        View finished = page(mine, FinishedFragment.class);
        waitFor(() -> find(finished, "已过期") != null && find(finished, "已兑换成功") != null);

        // delete mode: tick one and delete it, then select all and delete the rest
        View edit = ((ViewGroup) mine.findViewById(R.id.title_bar)).getChildAt(2);
        click(edit);
        assertTrue(finished.findViewById(R.id.delete_ll).isShown());
        assertFalse(finished.findViewById(R.id.how_change_tv).isShown());
        // The tick box is found in the row that shows the expired status, so that exact coupon is
        // deleted.
        click(row(finished, "已过期").findViewById(R.id.cb));
        click(finished.findViewById(R.id.delete_tv));
        // Exactly one coupon remains after the delete, and it is not the expired one.
        waitFor(() -> mine(finished).size() == 1 && find(finished, "已过期") == null);
        click(finished.findViewById(R.id.all_check_box));
        click(finished.findViewById(R.id.delete_tv));
        // Selecting all and deleting empties the tab, which then shows the get-coupon link.
        waitFor(() -> finished.findViewById(R.id.get_coupon_ll).isShown());
        click(edit);
        assertFalse(finished.findViewById(R.id.delete_ll).isShown());
        assertTrue(finished.findViewById(R.id.how_change_tv).isShown());

        click(finished.findViewById(R.id.how_change_tv));
        followTo(mine, ExchangeActivity.class);
        // The empty tab's links lead to the exchange help and to the coupon list.
        click(finished.findViewById(R.id.get_coupon_tv));
        WelfareCashbackActivity offers = followTo(mine, WelfareCashbackActivity.class);
        waitFor(() -> coupons(offers.findViewById(R.id.recycler_view)).size() == 20);
    }

    /** Binds a new row of the tab's list to its first coupon, ticks it, binds the row to the second as a recycled row is. */
    private static void tickAndBindAgain(View page) throws Exception {
        waitFor(() -> mine(page).size() == 2);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        RecyclerView.Adapter<BaseViewHolder> coupons = list.getAdapter();
        // A holder is made and bound by hand, as the RecyclerView does when it reuses a row for
        // another item.
        BaseViewHolder row = coupons.createViewHolder(list, 0);
        coupons.bindViewHolder(row, 0);
        click(row.getView(R.id.cb));
        // Binding the same holder to the second coupon must not carry the tick to it, so the state
        // has to live in the entity and not in the view.
        coupons.bindViewHolder(row, 1);
        assertTrue(mine(page).get(0).isSelect());
        assertFalse(mine(page).get(1).isSelect());
    }

    @Test
    public void aRowBoundToAnotherOfMyCouponsLeavesTheTickedOneTicked() throws Exception {
        // c5 in exchange: each tab holds two coupons
        for (Object claim : serverData().getJSONArray("userCoupons")) {
            // Moving this claim to status 1 puts it in the exchanging tab, leaving each tab with
            // two coupons; it must be done before login loads any list.
            if ("c5".equals(((JSONObject) claim).getString("couponId"))) {
                ((JSONObject) claim).put("statue", 1);
            }
        }
        login("13800000000", "abc123");
        MyCouponActivity mine = start(MyCouponActivity.class, null);
        // Delete mode shows the tick boxes that tickAndBindAgain taps.
        click(((ViewGroup) mine.findViewById(R.id.title_bar)).getChildAt(2));
        tickAndBindAgain(page(mine, ConvertibleFragment.class));
        click(mine.findViewById(R.id.change_in_ll));
        tickAndBindAgain(page(mine, ChangInFragment.class));
        click(mine.findViewById(R.id.finished_ll));
        tickAndBindAgain(page(mine, FinishedFragment.class));
    }

    /** Twenty more claims of the demo user for each of the three tabs, so that each has three pages. */
    private static void moreClaims() throws Exception {
        JSONArray claims = serverData().getJSONArray("userCoupons");
        // Sixty clones of the first claim with new ids and statuses 0, 1 and 2 in turn add twenty
        // claims to each status.
        for (int i = 0; i < 60; i++) {
            claims.add(((JSONObject) claims.getJSONObject(0).clone()).fluentPut("id", "x" + i).fluentPut("statue", i % 3));
        }
    }

    /** Pulls the page's list by dy (up for its next page), once the last pull has settled. */
    private static void pull(View page, int dy) {
        // The overload is picked for int arguments, so calls here that pass a spring view land
        // here too; findViewById also matches a view's own id, so the spring view then finds
        // itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pull(page.findViewById(R.id.spring_view), (RecyclerView) page.findViewById(R.id.recycler_view), dy);
    }

    @Test
    public void aPageOfMyCouponsThatFailsComesOnTheNextPull() throws Exception {
        login("13800000000", "abc123");
        moreClaims();
        MyCouponActivity mine = start(MyCouponActivity.class, null);
        int[] tabs = {R.id.convertible_ll, R.id.change_in_ll, R.id.finished_ll};
        // The expected totals once the third page is in: each tab's own claims plus its twenty
        // extra, for example 3 + 20 = 23 for the convertible tab.
        int[] sizes = {23, 21, 22};
        View[] pages = {page(mine, ConvertibleFragment.class), page(mine, ChangInFragment.class), page(mine, FinishedFragment.class)};
        String token = AppConfig.getAuthorization();
        for (int i = 0; i < 3; i++) {
            // The first tab is already selected when the screen opens, so only the later tabs are
            // tapped.
            if (i > 0) {
                click(mine, tabs[i]);
            }
            View page = pages[i];
            // Pages hold ten items, so the first load gives 10.
            waitFor(() -> mine(page).size() == 10);
            // a business error on the second page, then the same pull again
            AppConfig.setAuthorization("Bearer gone");
            // Resetting the toasts keeps an earlier toast from satisfying the wait below.
            ShadowToast.reset();
            pull(page, -300);
            // A rejected token gives a business error on the second page, and the list must stay
            // at ten.
            waitFor(() -> "请先登录".equals(toast()));
            AppConfig.setAuthorization(token);
            pull(page, -300);
            // The same pull with the good token must bring the second page, giving 20 rather than
            // skipping to the third.
            waitFor(() -> mine(page).size() == 20);
        }
        // no network for the third pages, then the same pulls again
        StubServer.stop();
        for (View page : pages) {
            ShadowToast.reset();
            pull(page, -300);
            // With the server stopped, each tab's third page fails with the app's network error
            // text.
            waitFor(() -> mine.getString(R.string.fast_network_error).equals(toast()));
        }
        restartServer();
        // The new server needs a new login and the extra claims again before the failed third
        // pages are asked for once more.
        login("13800000000", "abc123");
        moreClaims();
        for (int i = 0; i < 3; i++) {
            View page = pages[i];
            int size = sizes[i];
            pull(page, -300);
            waitFor(() -> mine(page).size() == size);
        }
    }

    @Test
    public void j24MyCollectionsSwipedAwayOrClearedAfterTheConfirm() throws Exception {
        login("13800000000", "abc123");
        MyCollectActivity mine = start(MyCollectActivity.class, null);
        View coupons = page(mine, CouponFragment.class);
        waitFor(() -> find(coupons, "奥迪Q5L") != null);
        // Tapping the delete button revealed by the swipe removes the collection on the server and
        // from the list.
        swipe(row(coupons, "奥迪Q5L")).performClick();
        waitFor(() -> find(coupons, "奥迪Q5L") == null);
        View clear = ((ViewGroup) mine.findViewById(R.id.title_bar)).getChildAt(2);
        click(clear);
        // Clearing asks for confirmation; confirming empties the coupon page, and the toast is
        // read right after the tap.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());

        // The second tab is chosen by its label.
        clickText(mine.getWindow().getDecorView(), "文章/视频");
        View articles = page(mine, ArticleVideoFragment.class);
        waitFor(() -> find(articles, "一分钟看懂比亚迪汉的刀片电池") != null
                && find(articles, "宝马3系与奔驰C级怎么选？一文讲清差别") != null);
        swipe(row(articles, "一分钟看懂比亚迪汉的刀片电池")).performClick();
        waitFor(() -> find(articles, "一分钟看懂比亚迪汉的刀片电池") == null);
        click(clear);
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The confirmation asks before removing everything.
        assertNotNull(find(confirm, "清空全部？"));
        clickText(confirm, "确认");
        waitFor(() -> find(articles, "暂无收藏") != null);

        // A new screen loads both pages from the server, so the empty states there show the
        // removals were stored.
        MyCollectActivity again = start(MyCollectActivity.class, null);
        waitFor(() -> find(page(again, CouponFragment.class), "暂无收藏") != null
                && find(page(again, ArticleVideoFragment.class), "暂无收藏") != null);
    }
}
