package com.obbero.youdaocar.view.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obbero.youdaocar.AppTestBase;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.view.ui.MainActivity;
import com.obbero.youdaocar.view.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mine tab's jobs start from the main screen's fourth tab, most of them with a user logged in through the login
 * screen.
 */
abstract class MineTestBase extends AppTestBase {
    private PrintStream mOut;
    private ByteArrayOutputStream mPrinted;

    /** The server stand-in prints the codes it "sends": keep a copy of what is printed. */
    @Before
    public void keepPrinted() throws Exception {
        mOut = System.out;
        mPrinted = new ByteArrayOutputStream();
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                mOut.write(b);
                mPrinted.write(b);
            }
        }, true, "UTF-8"));
    }

    @After
    public void restoreOut() {
        System.setOut(mOut);
    }

    /** The first group of the last printed line that matches, e.g. the last captcha. */
    String printed(String regex) throws Exception {
        Matcher m = Pattern.compile(regex).matcher(mPrinted.toString("UTF-8"));
        String last = null;
        while (m.find()) {
            last = m.group(1);
        }
        return last;
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    static <T extends Activity> T followTo(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return start(cls, next);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Clicks the shown text, or the nearest view around it that takes clicks. */
    static void clickText(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no " + text);
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    static View find(View root, String text) {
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

    /** Drags the list's spring view by dy pixels (negative pulls up for the next page) and lets go. */
    static void pull(View springView, RecyclerView list, int dy) {
        list.scrollToPosition(dy > 0 ? 0 : list.getAdapter().getItemCount() - 1);
        idle();
        float y = dy > 0 ? 20 : springView.getHeight() - 20;
        long t = SystemClock.uptimeMillis();
        springView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        springView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, y + Integer.signum(dy) * 30, 0));
        springView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50, y + dy, 0));
        springView.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 50, y + dy, 0));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in through the login screen and waits until it closes. */
    static void login(String phone, String password) throws InterruptedException {
        LoginActivity login = start(LoginActivity.class, null);
        ((TextView) login.findViewById(R.id.user_name_tv)).setText(phone);
        ((TextView) login.findViewById(R.id.pwd_et)).setText(password);
        click(login, R.id.login_btn);
        waitFor(login::isFinishing);
    }

    /** The main screen on its mine tab. */
    static MainActivity mineTab() {
        MainActivity main = start(MainActivity.class, null);
        click(((ViewGroup) main.findViewById(R.id.tl)).getChildAt(3));
        return main;
    }

    /** The mine tab's view. */
    static View mine(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no mine tab");
    }
}
