package com.obbero.youdaocar;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jalravex.common.base.app.AppManager;
import com.jalravex.common.helper.RetrofitCreateHelper;
import com.obbero.youdaocar.app.App;
import com.obbero.youdaocar.server.StubServer;
import com.obbero.youdaocar.view.ui.MainActivity;
import com.obbero.youdaocar.view.ui.login.LoginActivity;
import com.obbero.youdaocar.view.ui.mine.MineFragment;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that run the app: each test gets a fresh server stand-in (seed data) on a free port, and the
 * app's base URL points at it before the test starts any screen. What the server prints is kept for the codes it
 * "sends"; the helpers start screens, follow them, click and log in as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private final ByteArrayOutputStream mPrinted = new ByteArrayOutputStream();
    private PrintStream mOut;

    @Before
    public void startServer() throws Exception {
        mOut = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                mOut.write(b);
                mPrinted.write(b);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                mOut.write(b, off, len);
                mPrinted.write(b, off, len);
            }
        }, true, "UTF-8"));
        System.setProperty("youdaocar.baseUrl", "http://127.0.0.1:" + StubServer.start(0) + "/platform/");
        App.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Work the screens leave running must not land in the next test's looper: countdown timers are stopped, image
     * loads and calls to the server are let finish and their answers handled here.
     */
    @After
    public void stopServer() throws Exception {
        for (Object activity : (List<?>) field(AppManager.class, "mActivities").get(AppManager.getAppManager())) {
            for (Field timer : activity.getClass().getDeclaredFields()) {
                timer.setAccessible(true);
                if (timer.getType() == Timer.class && timer.get(activity) != null) {
                    ((Timer) timer.get(activity)).cancel();
                }
            }
        }
        Dispatcher calls = ((OkHttpClient) field(RetrofitCreateHelper.class, "CLIENT").get(null)).dispatcher();
        waitFor(() -> calls.runningCallsCount() == 0);
        idle();
        StubServer.stop();
        System.setOut(mOut);
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Runs the main looper until the condition holds (answers of the server arrive on it); fails after 20 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The first group of the last printed line that matches, e.g. the last captcha, once there is one. */
    protected String printed(String regex) throws InterruptedException {
        Pattern pattern = Pattern.compile(regex);
        String[] last = new String[1];
        waitFor(() -> {
            Matcher m = pattern.matcher(new String(mPrinted.toByteArray(), StandardCharsets.UTF_8));
            while (m.find()) {
                last[0] = m.group(1);
            }
            return last[0] != null;
        });
        return last[0];
    }

    /** The last code printed after the label, once there is one. */
    protected String printedCode(String label) throws InterruptedException {
        return printed(Pattern.quote(label) + "\\s*(\\w+)");
    }

    /** Fills the phone, sends for an SMS code and types both codes; answers the screen's countdown view. */
    protected TextView fillCodes(Activity activity, String phone) throws InterruptedException {
        ImageView captcha = activity.findViewById(R.id.v_code_iv);
        waitFor(() -> captcha.getDrawable() != null);
        ((TextView) activity.findViewById(R.id.v_code_et)).setText(printedCode("[图形验证码]"));
        ((TextView) activity.findViewById(R.id.phone_et)).setText(phone);
        click(activity, R.id.get_sm_code_tv);
        TextView countdown = activity.findViewById(R.id.get_sm_code_tv);
        waitFor(() -> countdown.getText().toString().equals("60s"));
        ((TextView) activity.findViewById(R.id.get_sm_code_et)).setText(printedCode(phone + " 验证码:"));
        return countdown;
    }

    /** Starts the server stand-in again, with its seed data, on the port the app points at, after a test stopped it. */
    protected static void restartServer() throws Exception {
        StubServer.start(URI.create(System.getProperty("youdaocar.baseUrl")).getPort());
    }

    /** The server stand-in's live data. */
    protected static JSONObject serverData() throws Exception {
        return (JSONObject) field(StubServer.class, "db").get(null);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** The intent of the screen the activity started last, which must be of the class. */
    protected static Intent next(Activity from, Class<? extends Activity> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertOpens(cls, intent);
        return intent;
    }

    protected static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** Starts the screen the last one started, with its intent. */
    protected static <T extends Activity> T followTo(Activity from, Class<T> cls) {
        return start(cls, next(from, cls));
    }

    /** Starts the screen the last one started, waits for the text to show there and clicks it; gives that screen. */
    protected static <T extends Activity> T followAndClick(Activity from, Class<T> cls, String text) throws InterruptedException {
        T screen = followTo(from, cls);
        waitFor(() -> find(screen.getWindow().getDecorView(), text) != null);
        clickText(screen.getWindow().getDecorView(), text);
        return screen;
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Clicks the view and gives the intent of the screen that the activity started, if any. */
    protected static Intent clickAndGetStarted(Activity activity, View view) {
        click(view);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Clicks the shown text, or the nearest view around it that takes clicks. */
    protected static void clickText(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no " + text);
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** The first shown view under root whose text is the given one. */
    protected static View find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the view with that id in each child of the group (the rows of a list), in order. */
    protected static List<String> texts(ViewGroup group, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            texts.add(text(group.getChildAt(i), id));
        }
        return texts;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Drags the list's spring view by dy pixels (negative pulls up for the next page) and lets go. */
    public static void pull(View springView, RecyclerView list, int dy) {
        int end = dy > 0 ? 0 : list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(end);
        idle();
        // rows grow as their pictures arrive: let the list settle at that end before the gesture
        for (int i = 0; i < 20 && list.canScrollVertically(dy > 0 ? -1 : 1); i++) {
            list.scrollToPosition(end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        float y = dy > 0 ? 20 : springView.getHeight() - 20;
        long t = SystemClock.uptimeMillis();
        springView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        springView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, y + Integer.signum(dy) * 30, 0));
        springView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50, y + dy, 0));
        springView.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 50, y + dy, 0));
    }

    /** Logs in through the login screen and waits until it closes. */
    protected static void login(String phone, String password) throws InterruptedException {
        login(start(LoginActivity.class, null), phone, password);
    }

    /** Logs in on this login screen and waits until it closes. */
    protected static void login(LoginActivity login, String phone, String password) throws InterruptedException {
        ((TextView) login.findViewById(R.id.user_name_tv)).setText(phone);
        ((TextView) login.findViewById(R.id.pwd_et)).setText(password);
        click(login, R.id.login_btn);
        waitFor(login::isFinishing);
    }

    /** The main screen on the tab at that index (0 home, 1 choose, 2 welfare, 3 mine). */
    protected static MainActivity mainOnTab(int tab) {
        MainActivity main = start(MainActivity.class, null);
        click(((ViewGroup) main.findViewById(R.id.tl)).getChildAt(tab));
        return main;
    }

    /** The main screen on its mine tab. */
    protected static MainActivity mineTab() {
        return mainOnTab(3);
    }

    /**
     * Starts the main screen and swipes its home tab to the page at that index (0 find, 1 quick reads, 2 test
     * drives, 3 coupon plaza); returns that page's view, whose context is the main screen.
     */
    protected static View homePage(int index) {
        MainActivity main = start(MainActivity.class, null);
        ViewPager pages = main.findViewById(R.id.vp_contentFastLib);
        pages.setCurrentItem(index);
        idle();
        return ((FragmentPagerAdapter) pages.getAdapter()).getItem(index).getView();
    }

    /** The view of the activity's fragment of that class. */
    protected static View page(FragmentActivity activity, Class<? extends Fragment> cls) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass() == cls) {
                return fragment.getView();
            }
        }
        throw new AssertionError(cls.getName());
    }

    /** The mine tab's view. */
    protected static View mine(MainActivity main) {
        return page(main, MineFragment.class);
    }
}
