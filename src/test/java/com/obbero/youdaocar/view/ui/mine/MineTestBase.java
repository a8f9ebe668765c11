package com.obbero.youdaocar.view.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obbero.youdaocar.AppTestBase;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.app.App;
import com.obbero.youdaocar.view.ui.MainActivity;
import com.obbero.youdaocar.view.ui.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mine tab's jobs start from the main screen's fourth tab, most of them with a user logged in through the login
 * screen.
 */
abstract class MineTestBase extends AppTestBase {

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
