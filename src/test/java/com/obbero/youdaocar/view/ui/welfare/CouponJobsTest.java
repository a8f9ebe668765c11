package com.obbero.youdaocar.view.ui.welfare;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obbero.youdaocar.AppTestBase;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.welfare.carcoupon.CarCouponEntity;
import com.obbero.youdaocar.view.adapter.welfare.carcoupon.CarCouponAdapter;
import com.obbero.youdaocar.view.ui.MainActivity;
import com.obbero.youdaocar.view.ui.choose.choosecar.WelfareCashbackActivity;
import com.obbero.youdaocar.view.ui.choose.choosecar.vehiclescreening.CarTypeActivity;
import com.obbero.youdaocar.view.ui.login.LoginActivity;
import com.obbero.youdaocar.view.ui.mine.mycollect.MyCollectActivity;
import com.obbero.youdaocar.view.ui.mine.mycoupon.MyCouponActivity;
import com.obbero.youdaocar.view.ui.welfare.carcoupon.CarCouponDetailActivity;
import com.obbero.youdaocar.view.ui.welfare.carcoupon.CarTrademarkActivity;
import com.obbero.youdaocar.view.ui.mine.address.SelectProvinceActivity;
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

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static <T extends Activity> T followTo(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return start(cls, next);
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first shown view under root whose text is the given one. */
    private static TextView text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text, or the row around it that takes the tap. */
    private static void tap(View root, String text) {
        View view = text(root, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** A finger drag on the view from one fraction of its width to another, across its middle. */
    private static void drag(View view, float from, float to) {
        float y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from * view.getWidth(), y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, to * view.getWidth(), y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, to * view.getWidth(), y, 0));
    }

    /** Pulls the list down (dy &gt; 0, refresh) or up (dy &lt; 0, more). */
    private static void pull(View spring, float dy) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        float x = spring.getWidth() / 2f, y = spring.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            spring.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    static void dump(View v, String ind) {
        System.out.println(ind + v.getClass().getSimpleName() + " " + v.isShown() + " " + v.getWidth() + "x" + v.getHeight() + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Logs in as the demo user on the login screen that the activity opened; the login screen closes. */
    private static void logIn(Activity from) throws InterruptedException {
        LoginActivity login = followTo(from, LoginActivity.class);
        ((EditText) login.findViewById(R.id.user_name_tv)).setText("13800000000");
        ((EditText) login.findViewById(R.id.pwd_et)).setText("abc123");
        click(login.findViewById(R.id.login_btn));
        waitFor(login::isFinishing);
    }

    private static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        return window.getContentView();
    }

    private static List<CarCouponEntity> coupons(RecyclerView list) {
        return ((CarCouponAdapter) list.getAdapter()).getData();
    }

    @Test
    public void j21BrowseAndFilterCouponsOnTheWelfareTab() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        ((ViewGroup) main.findViewById(R.id.tl)).getChildAt(2).performClick();
        View tab = main.findViewById(R.id.welfare_container);
        RecyclerView list = tab.findViewById(R.id.recycler_view);
        waitFor(() -> coupons(list).size() == 20 && text(tab, "张先生领取了3000元购车券") != null);
        waitFor(() -> text(tab, "购车现金券 - 第12期") != null);

        // 补贴 first, the largest first; paging and refresh keep that order
        click(tab.findViewById(R.id.welfare_discounts_ll));
        click(popup().findViewById(R.id.subsidy_rl));
        waitFor(() -> "奔驰GLC".equals(coupons(list).get(0).getSeries()));
        assertEquals("补贴", ((TextView) tab.findViewById(R.id.welfare_discounts_tv)).getText().toString());
        list.scrollToPosition(19);
        pull(tab.findViewById(R.id.spring_view), -600);
        waitFor(() -> coupons(list).size() == 22);
        list.scrollToPosition(0);
        pull(tab.findViewById(R.id.spring_view), 600);
        waitFor(() -> coupons(list).size() == 20);

        click(tab.findViewById(R.id.all_brand_ll));
        CarTrademarkActivity brands = followTo(main, CarTrademarkActivity.class);
        waitFor(() -> text(brands.getWindow().getDecorView(), "奔驰") != null);
        tap(brands.getWindow().getDecorView(), "奔驰");
        assertTrue(brands.isFinishing());
        waitFor(() -> coupons(list).size() == 2);

        // the range bar up to 38万, then a preset
        click(tab.findViewById(R.id.welfare_price_range_ll));
        View prices = popup();
        drag(prices.findViewById(R.id.price_section_rsb), 1f, 0.395f);
        assertEquals("0万-38万", ((TextView) prices.findViewById(R.id.price_section_tv)).getText().toString());
        click(prices.findViewById(R.id.price_section_ok));
        waitFor(() -> coupons(list).size() == 1 && "奔驰C级".equals(coupons(list).get(0).getSeries()));
        click(tab.findViewById(R.id.welfare_price_range_ll));
        tap(popup(), "50万以上");
        click(popup().findViewById(R.id.price_section_ok));
        waitFor(() -> coupons(list).size() == 1 && "奔驰GLC".equals(coupons(list).get(0).getSeries()));

        // 更多筛选 starts from the filters in use
        click(tab.findViewById(R.id.welfare_screen_ll));
        ScreenActivity screen = followTo(main, ScreenActivity.class);
        assertEquals("50万-1000万", ((TextView) screen.findViewById(R.id.price_section_tv)).getText().toString());
        assertEquals("奔驰", ((TextView) screen.findViewById(R.id.car_trademark_tv)).getText().toString());
        click(screen.findViewById(R.id.car_trademark_ll));
        CarTrademarkActivity screenBrands = followTo(screen, CarTrademarkActivity.class);
        waitFor(() -> text(screenBrands.getWindow().getDecorView(), "大众") != null);
        tap(screenBrands.getWindow().getDecorView(), "大众");
        assertEquals("大众", ((TextView) screen.findViewById(R.id.car_trademark_tv)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("奔驰GLC", coupons(list).get(0).getSeries());

        click(screen.findViewById(R.id.city_name_ll));
        Activity picker = followTo(screen, SelectProvinceActivity.class);
        for (String place : new String[]{"广东省", "深圳市", "南山区"}) {
            final Activity current = picker;
            waitFor(() -> text(current.getWindow().getDecorView(), place) != null);
            tap(current.getWindow().getDecorView(), place);
            Intent next = shadowOf(current).getNextStartedActivity();
            picker = next == null ? null : start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        }
        assertEquals("南山区", ((TextView) screen.findViewById(R.id.city_name_tv)).getText().toString());
        tap(screen.getWindow().getDecorView(), "20-30万");
        assertEquals("20-30万", ((TextView) screen.findViewById(R.id.price_section_tv)).getText().toString());
        click(screen.findViewById(R.id.price_section_ok));
        waitFor(() -> coupons(list).size() == 1 && "大众途观L".equals(coupons(list).get(0).getSeries()));
    }

    @Test
    public void j22ClaimACouponAfterLoggingInFromItsDetail() throws Exception {
        WelfareCashbackActivity offers = start(WelfareCashbackActivity.class, null);
        RecyclerView list = offers.findViewById(R.id.recycler_view);
        waitFor(() -> coupons(list).size() == 20);
        list.scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idle();
        tap(list, "比亚迪汉");
        ActivityController<CarCouponDetailActivity> back =
                Robolectric.buildActivity(CarCouponDetailActivity.class, shadowOf(offers).getNextStartedActivity()).setup();
        CarCouponDetailActivity detail = back.get();
        waitFor(() -> "比亚迪汉".equals(text(detail, R.id.car_type_tv)));
        assertEquals("4000元", text(detail, R.id.earnings_tv));
        assertNotNull(text(detail.findViewById(R.id.title_bar), "第12期"));

        click(detail.findViewById(R.id.get_coupon_btn));
        logIn(detail);
        back.pause().stop().restart().start().resume();
        click(((ViewGroup) detail.findViewById(R.id.title_bar)).getChildAt(2));
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        // name and phone are asked for in turn
        click(detail.findViewById(R.id.get_coupon_btn));
        waitFor(() -> "请输入车友姓名".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) detail.findViewById(R.id.user_name_et)).setText("林芳");
        click(detail.findViewById(R.id.get_coupon_btn));
        waitFor(() -> "请输入车友手机号".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) detail.findViewById(R.id.phone_et)).setText("13700000001");

        click(detail.findViewById(R.id.relation_rl));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "亲属");
        assertEquals("亲属", text(detail, R.id.relation_tv));
        click(detail.findViewById(R.id.intended_model_rl));
        Intent pick = shadowOf(detail).getNextStartedActivity();
        CarTypeActivity trims = start(CarTypeActivity.class, pick);
        waitFor(() -> text(trims.getWindow().getDecorView(), "2021款 EV 四驱高性能版旗舰型") != null);
        tap(trims.getWindow().getDecorView(), "2021款 EV 四驱高性能版旗舰型");
        assertTrue(trims.isFinishing());
        shadowOf(detail).receiveResult(pick, shadowOf(trims).getResultCode(), shadowOf(trims).getResultIntent());
        assertEquals("2021款 EV 四驱高性能版旗舰型", text(detail, R.id.intended_model_tv));
        click(detail.findViewById(R.id.get_coupon_btn));
        waitFor(() -> detail.findViewById(R.id.successful_ll).isShown());
        assertFalse(detail.findViewById(R.id.begin_ll).isShown());

        // the claim is among my coupons, the collected coupon among my collections
        MyCouponActivity coupons = start(MyCouponActivity.class, null);
        waitFor(() -> text(coupons.getWindow().getDecorView(), "2021款 EV 四驱高性能版旗舰型") != null);
        MyCollectActivity collects = start(MyCollectActivity.class, null);
        waitFor(() -> text(collects.getWindow().getDecorView(), "比亚迪汉") != null);
    }

    @Test
    public void aCouponClaimedBeforeShowsAsClaimedOnceTheUserLogsInFromItsDetail() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CarCouponDetailActivity.class)
                .putExtra("id", "c1").putExtra("periodId", "12");
        ActivityController<CarCouponDetailActivity> back = Robolectric.buildActivity(CarCouponDetailActivity.class, open).setup();
        CarCouponDetailActivity detail = back.get();
        waitFor(() -> "奥迪A4L".equals(text(detail, R.id.car_type_tv)));
        assertTrue(detail.findViewById(R.id.begin_ll).isShown());

        click(((ViewGroup) detail.findViewById(R.id.title_bar)).getChildAt(2));
        logIn(detail);
        back.pause().stop().restart().start().resume();
        waitFor(() -> detail.findViewById(R.id.successful_ll).isShown());
        assertFalse(detail.findViewById(R.id.begin_ll).isShown());
    }
}
